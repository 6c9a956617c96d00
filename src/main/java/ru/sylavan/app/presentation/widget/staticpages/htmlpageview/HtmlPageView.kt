/*
 * Shows a server-supplied HTML page in a WebView, with an optional title above it. The constructor
 * sets up the WebView once: it hands link navigation to the optional `urlLoadingBlock`, fits pages
 * to the view width, and autosizes text with a floor tied to the app's medium text size. On
 * Android 10 and later it also makes dark rendering follow the system night mode. `bind` strips a
 * white background rule from the HTML and turns U+2028 line separators into the `&nbsp` text. It
 * then loads the result against a fixed base URL and shows or hides the title.
 */
package ru.sylavan.app.presentation.widget.staticpages.htmlpageview

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import ru.sylavan.app.R
import ru.sylavan.app.databinding.WHtmlPageBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO

class HtmlPageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	urlLoadingBlock: ((url: String) -> Boolean)? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

	private val binding = WHtmlPageBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		binding.content.apply {
			webViewClient = object : WebViewClient() {
				override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
					// Returning true cancels the WebView's own navigation, so the block decides
					// whether a link is handled elsewhere. With no block, every link opens inside
					// the WebView.
					return if (urlLoadingBlock != null)
						urlLoadingBlock.invoke(request.url.toString())
					else
						false
				}
			}

			webChromeClient = WebChromeClient()
			setInitialScale(1)
			setBackgroundColor(0)
			settings.apply {
				layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
				useWideViewPort = true
				// `getDimension` returns device pixels, and dividing by density gives the size in
				// dp; for example, 32 px at density 2.0 gives 16.
				minimumFontSize = (this@HtmlPageView.resources.getDimension(R.dimen.text_size_medium) / this@HtmlPageView.resources.displayMetrics.density).toInt()
				loadsImagesAutomatically = true
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// `forceDark` is set only for an explicit day or night mode. An undefined
					// night mode keeps the WebView default.
					when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
						Configuration.UI_MODE_NIGHT_NO -> {
							forceDark = WebSettings.FORCE_DARK_OFF
						}
						Configuration.UI_MODE_NIGHT_YES -> {
							forceDark = WebSettings.FORCE_DARK_ON
						}
					}
					val isSupported = WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
					if (isSupported) {
						WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
					}
				}
			}
		}
	}

	fun bind(page: HTMLPageVO, isTitled: Boolean = true) {
		with(binding) {
			val content = page.content
				.replace("background-color: #ffffff;", "")
				.replace("\u2028", "&nbsp")

			content.apply {
				binding.content.loadDataWithBaseURL(
					"https://api.shop.example/v1",
					this,
					"text/html",
					"utf-8",
					"https://api.shop.example/v1"
				)
			}

			if (isTitled && !page.name.isNullOrBlank()) {
				titleText.visibleOrGone(true)
				titleText.text = page.name
			} else {
				titleText.visibleOrGone(false)
			}
		}
	}
}
