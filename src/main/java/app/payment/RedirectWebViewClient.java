/*
 * Web view client for a RedirectActivity: for each URL load whose request carries a URI it builds
 * a PaymentRedirectHandler and runs a RedirectAction with that URI, the host and the activity,
 * then leaves the load decision to TrustedWebViewClient.
 */
package app.payment;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import spay.sdk.RedirectActivity;

public final class RedirectWebViewClient extends TrustedWebViewClient {
    public final RedirectActivity activity;
    public final ScreenHost redirectHandler;

    public RedirectWebViewClient(RedirectActivity activity, ScreenHost redirectHandler) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        super(activity);
        this.activity = activity;
        this.redirectHandler = redirectHandler;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request or URI skips redirect handling but still defers to the superclass.
        if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                new PaymentRedirectHandler(uri, redirectHandler, activity);
                // RedirectAction runs before the superclass is asked, and its outcome does not
                // change the returned value.
                new RedirectAction(uri, redirectHandler, activity).invoke();
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
