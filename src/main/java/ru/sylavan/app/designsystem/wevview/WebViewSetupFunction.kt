package ru.sylavan.app.designsystem.wevview

import android.webkit.WebView

/**
 * Stored as a value so it can serve as the default setup parameter.
 */
val WebViewSetupFunction = { view: WebView, isLocalInspection: Boolean ->
    view.basicWebViewSetup(
        isLocalInspection
    )
}
