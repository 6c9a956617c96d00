package darkmode

import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Dark-mode setup of a WebView's settings beyond forceDark: lets the installed WebView darken
 * pages itself where it supports that.
 */
object WebSettingsDarkMode {

    fun configure(settings: WebSettings) {
        // Support depends on the installed WebView package, so it is checked at runtime.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
        }
    }
}
