/*
 * Factory lambda that ignores the given Context and always returns the same prebuilt WebView.
 */
package ru.sylavan.app.presentation.auth.sso

import android.content.Context
import android.webkit.WebView

class WebViewContextHandler(
    private val webView: WebView,
) : (Context) -> WebView {
    override fun invoke(c: Context) = webView
}
