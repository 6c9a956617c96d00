/*
 * Activity that loads a URL from its launching intent into a WebView with JavaScript and DOM
 * storage on, with an up arrow and a loading indicator shown from page start to page finish.
 * Whether a title extra is present picks one of two WebViewClient setups. With a title, the client
 * only drives the indicator. Without one, it also sends the first main-frame HTTP error to the
 * external browser and hands certain links to other apps. Content draws edge to edge, so insets
 * are applied on every resume.
 */
package ru.sylavan.app.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import ru.sylavan.app.R
import ru.sylavan.app.databinding.AcWebviewBinding
import ru.sylavan.app.extension.android.app.openByBrowser
import ru.sylavan.app.extension.java.getColorFromRes
import ru.sylavan.app.util.applyRootWindowInsets

class WebViewActivity : AppCompatActivity() {

    /**
     * Intent extra keys, each prefixed with this class's name so they cannot collide with other
     * components' extras.
     */
    companion object {
        val EXTRA_TITLE = WebViewActivity::class.java.name + ".EXTRA_TITLE"

        val EXTRA_URL = WebViewActivity::class.java.name + ".EXTRA_URL"

        val EXTRA_USE_FALLBACK_URL = WebViewActivity::class.java.name + ".EXTRA_USE_FALLBACK_URL"

        val EXTRA_USE_PAYMENT_SETTINGS =
            WebViewActivity::class.java.name + ".EXTRA_USE_PAYMENT_SETTINGS"
    }

    private lateinit var binding: AcWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        with(window) {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.WHITE
            navigationBarColor = getColorFromRes(R.color.lvl1)
        }
        binding = AcWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra(EXTRA_TITLE)
        val url = intent.getStringExtra(EXTRA_URL)
        // Defaults to true, so the browser fallback stays on unless the caller passes false
        // explicitly.
        val useFallbackUrl = intent.getBooleanExtra(EXTRA_USE_FALLBACK_URL, true)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // With a title extra the URL becomes the subtitle; without one the URL is shown as the
            // title.
            if (title != null) {
                setTitle(title)
                setSubtitle(url)
            } else {
                setTitle(url)
            }
        }

        url?.let(binding.webView::loadUrl)
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.setWebChromeClient(WebChromeClient())

        if (title != null) {
            binding.webView.setWebViewClient(object : WebViewClient() {
                // In this mode any HTTP error hides the indicator, including one for an image or a
                // script.
                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    binding.loadingView.visibility = View.GONE
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.loadingView.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.loadingView.visibility = View.GONE
                }
            })
        } else {
            // Captured by the client below, so it lasts as long as this activity instance and
            // starts false again on recreation.
            var errorOpened = false
            binding.webView.setWebViewClient(object : WebViewClient() {

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?) {

                    // Errors for sub-resources are ignored entirely, so a failing image leaves
                    // both the indicator and the browser untouched.
                    if (request != null && request.isForMainFrame) {
                        binding.loadingView.visibility = View.GONE

                        // The failed page is opened in the browser only once
                        if (!errorOpened && useFallbackUrl) {
                            // The browser gets the failing page's own URL, for example a main page
                            // that answered 404, not the URL the activity was launched with.
                            val fallbackUrl = request?.url ?: "https://shop.example"
                            openByBrowser(fallbackUrl.toString())
                            errorOpened = true
                        }

                        super.onReceivedHttpError(view, request, errorResponse)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.loadingView.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.loadingView.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {

                    // A null request turns into the string "null", which never matches, so the
                    // WebView loads the request normally.
                    val url = request?.url.toString()
                    // Matching is a case-sensitive substring test on the whole URL, so the host
                    // text also matches when it appears in a path or query.
                    return if (url.contains("shop-links.example", false)) {
                        // The new Intent also replaces this activity's intent, so later getIntent
                        // calls see it instead of the launch extras; returning true stops the
                        // WebView from loading the link.
                        intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                        startActivity(intent)
                        true
                    } else {
                        false
                    }
                }
            })
        }
    }

    /**
     * The toolbar up arrow closes the activity rather than stepping back through the WebView
     * history.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        finish()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        binding.root.applyRootWindowInsets()
    }


}
