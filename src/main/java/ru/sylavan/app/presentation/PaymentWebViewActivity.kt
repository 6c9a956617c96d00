/*
 * Opens the URL from the intent in a WebView with JavaScript and DOM storage enabled, showing the
 * title and URL in the action bar. When no title extra is given, a custom client is installed with
 * two behaviours. On the first main-frame HTTP error, it switches once to a fixed fallback page,
 * unless the fallback extra is false. Links containing a fixed host fragment are handed to an
 * external ACTION_VIEW activity. When a title is given, no custom client is set.
 */
package ru.sylavan.app.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ru.sylavan.app.databinding.AcWebviewBinding

class PaymentWebViewActivity : AppCompatActivity() {

    private lateinit var webViewBinding: AcWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewBinding = AcWebviewBinding.inflate(layoutInflater)
        setContentView(webViewBinding.root)

        val title = intent.getStringExtra(EXTRA_TITLE)
        val url = intent.getStringExtra(EXTRA_URL)
        // The fallback is on when the extra is absent.
        val isUseFallbackUrl = intent.getBooleanExtra(EXTRA_USE_FALLBACK_URL, true)


        // supportActionBar may be null, hence the safe calls. With a title, the URL becomes the
        // subtitle; without one, the URL itself is the title.
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            if (title != null) {
                this?.title = title
                this?.subtitle = url
            } else {
                this?.title = url
            }
        }

        // Without a URL extra the WebView stays empty, but the fallback client below may still be
        // installed.
        if (url != null) {
            webViewBinding.webView.loadUrl(url)
        }

        with(webViewBinding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        webViewBinding.webView.webChromeClient = WebChromeClient()

        if (title == null) {
            webViewBinding.webView.webViewClient = object : WebViewClient() {
                // This flag allows only one switch, so an HTTP error on the fallback page itself
                // does not trigger another reload.
                private var fallbackLoaded = false
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // Only an HTTP error on the main page triggers the switch; errors from
                    // sub-resources are ignored.
                    if (!fallbackLoaded && isUseFallbackUrl && request?.isForMainFrame == true) {
                        webViewBinding.webView.loadUrl("https://store.example")
                        fallbackLoaded = true
                    }
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // With a null request, this becomes the string "null", which matches nothing,
                    // and the WebView loads normally.
                    val webUrl = request?.url.toString()

                    // Returning true after starting the external activity stops the WebView from
                    // loading the link itself. Returning false lets the WebView load it.
                    return if (webUrl.contains("links.shop.example")) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(webUrl)
                        startActivity(intent)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action-bar up arrow simply closes this screen.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * The extra keys are built from WebViewActivity's class name, so callers must use these
     * constants rather than rebuilding the keys from this class's name.
     */
    companion object {

        val EXTRA_TITLE = WebViewActivity::class.java.name + ".EXTRA_TITLE"
        val EXTRA_URL = WebViewActivity::class.java.name + ".EXTRA_URL"
        val EXTRA_USE_FALLBACK_URL =
            WebViewActivity::class.java.name + ".EXTRA_USE_FALLBACK_URL"

    }
}
