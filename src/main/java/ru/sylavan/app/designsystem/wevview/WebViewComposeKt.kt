/*
 * Hosts an Android WebView inside Compose and supplies its settings and clients. WebViewCompose
 * builds the view once through AndroidView's factory, attaches the given clients and then calls
 * setup, whose default is basicWebViewSetup. Its default update step loads the url parameter as
 * HTML placed after a fixed viewport header and image style. basicWebViewSetup fixes scale,
 * background and layout, and outside preview mode tunes text sizing and dark rendering.
 * createClientForStaticPages builds a client that reports page start and, after each load, enables
 * JavaScript and runs a restyling script along with the finish callback.
 */
package ru.sylavan.app.designsystem.wevview

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.text.PageFinishedCallback
import timber.log.Timber

/**
 * factory runs only when the view is created, so later changes to webViewClient, webChromeClient
 * or setup never reach an existing WebView, while AndroidView calls update again on recomposition.
 */
@Composable
fun WebViewCompose(
    modifier: Modifier = Modifier.fillMaxSize(),
    url: String,
    shouldOverrideUrl: (String) -> Boolean = FalseUrlPredicate,
    update: (WebView) -> Unit = { view ->
        view.loadDataWithBaseURL(
            "https://content.example/v1",
            (
                "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><style>img{display: inline;height: auto;max-width: 100%;}</style>" +
                url
            ),
            "text/html",
            "utf-8",
            "https://content.example/v1"
        )
    },
    setup: (WebView, Boolean) -> Unit = WebViewSetupFunction,
    webChromeClient: WebChromeClient = WebChromeClient(),
    webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Any non-null URL is handed to shouldOverrideUrl and the load is then cancelled by
            // returning true, whatever the predicate answers; only a null URL lets the WebView
            // navigate.
            if (url != null) {
                shouldOverrideUrl(
                    url
                )
                return true
            }
            return false
        }
    },
) {
    // Read here because the factory lambda is not composable; it is true in Compose previews,
    // where setup skips the settings block.
    val isLocalInspection = LocalInspectionMode.current
    AndroidView(
        factory = { context ->
            WebView(
                context
            ).apply {
                this.webViewClient = webViewClient
                this.webChromeClient = webChromeClient
                setup(
                    this, isLocalInspection
                )
            }
        },
        modifier = modifier,
        update = { update(it) },
    )
}

fun WebView.basicWebViewSetup(
    isLocalInspection: Boolean,
) {
    // minimum scale
    setInitialScale(1)
    // transparent background
    setBackgroundColor(0)
    // fit width and height
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    if (!isLocalInspection) {
        // Example for minimumFontSize: a 42 px dimension at density 2.625 gives 16; a quotient
        // such as 16.8 truncates to 16.
        settings.apply {
            // Overview mode with a wide viewport follows the page's viewport meta tag and fits
            // content to the screen width.
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            useWideViewPort = true
            // Converted from the dimension resource to CSS pixels (device pixels / density),
            // truncated.
            minimumFontSize = (resources
                .getDimension(ru.sylavan.app.R.dimen.text_size_medium) / resources.displayMetrics.density)
                .toInt()
            loadsImagesAutomatically = true
            // forceDark exists from API 29; uiMode is masked to its night bits, and an undefined
            // night mode leaves forceDark as it was.
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        forceDark = WebSettings.FORCE_DARK_ON
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        forceDark = WebSettings.FORCE_DARK_OFF
                    }
                }
                // Uses the compat library, and only when the installed WebView reports the
                // feature.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, true)
                }
            }
        }
    }
}

/**
 * The returned client hands each navigation to onOpenUrl; true stops the WebView loading it, so
 * the default predicate lets every link load in place.
 */
fun createClientForStaticPages(
    onOpenUrl: (String) -> Boolean = NeverMatchingUrlPredicate,
    onPageStarted: () -> Unit,
    onPageFinished: () -> Unit,
) = object : WebViewClient() {
    // A null url reaches onOpenUrl as the text "null", since toString on a null reference yields
    // that.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return onOpenUrl(
            url.toString()
        )
    }

    // onPageStarted fires before the superclass hook, while onPageFinished fires after it.
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onPageStarted.invoke()
        super.onPageStarted(view, url, favicon)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Set after every finished load: JavaScript so the script can run, a minimum font size of
        // 12 replacing any earlier value, and textZoom 100 so system font scaling does not resize
        // text.
        view?.settings?.apply {
            javaScriptEnabled = true
            minimumFontSize = 12
            textZoom = 100
        }
        val callback = onPageFinished
        // With a null view neither script nor callback runs. The script styles top-level document
        // nodes at 16px with 16px side margins, h1 and h2 at 20px, and h3 and h4 at 16px.
        view?.let {
            // restyle the text of the loaded page
            val script = """
                              const rootElement = document.documentElement;
                              const firstTier = rootElement.childNodes;
                              for (const child of firstTier) {
                              child.style.lineHeight = "20px";
                              child.style.fontSize = "16px";
                              child.style.fontWeight = "400";
                              child.style.marginLeft = "16px";
                              child.style.marginRight = "16px";
                              }

                              const parentH2Nodes = document.getElementsByTagName('h2');
                              for (const child of parentH2Nodes) {
                              child.style.lineHeight = "24px";
                              child.style.fontSize = "20px";
                              child.style.fontWeight = "450";
                              }

                              const parentH1Nodes = document.getElementsByTagName('h1');
                              for (const child of parentH1Nodes) {
                              child.style.lineHeight = "24px";
                              child.style.fontSize = "20px";
                              child.style.fontWeight = "450";
                              }

                              const parentH3Nodes = document.getElementsByTagName('h3');
                              for (const child of parentH3Nodes) {
                              child.style.lineHeight = "20px";
                              child.style.fontSize = "16px";
                              child.style.fontWeight = "500";
                              }

                              const parentH4Nodes = document.getElementsByTagName('h4');
                              for (const child of parentH4Nodes) {
                              child.style.lineHeight = "20px";
                              child.style.fontSize = "16px";
                              child.style.fontWeight = "400";
                              }
                    """.trimIndent()
            // If evaluateJavascript throws, the error is logged and callback is called directly,
            // so the caller still learns the page finished.
            try {
                it.evaluateJavascript(script, PageFinishedCallback(callback))
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                callback()
            }
        }
    }
}
