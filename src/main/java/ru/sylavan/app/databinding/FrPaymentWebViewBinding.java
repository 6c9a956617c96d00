/*
 * Wraps a layout whose root is itself a WebView: inflate builds it and bind casts that root, with
 * no child lookups.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.sylavan.app.R;

public final class FrPaymentWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webView;

  /**
   * When built through bind, both arguments are the same WebView.
   */
  public FrPaymentWebViewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrPaymentWebViewBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, so a null root fails with the message rootView rather than
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the webView field; a root of any other class raises ClassCastException.
    WebView webView = (WebView) rootView;

    return new FrPaymentWebViewBinding((WebView) rootView, webView);
  }
}
