/*
 * Loads a URL into the WebView but ignores null or blank URLs.
 */
package ru.sylavan.app.presentation.auth.sso

import android.webkit.WebView

fun loadUrl(url: String?, webView: WebView) {
    if (url == null || url.isBlank()) return
    webView.loadUrl(url)
}
