package ru.sylavan.app.designsystem.wevview

import android.webkit.WebView as AndroidWebView

/**
 * Stored as a value so it can serve as the default setup parameter.
 */
val WebViewSetupFunction = { view: AndroidWebView, isLocalInspection: Boolean ->
    view.basicWebViewSetup(
        isLocalInspection
    )
}
