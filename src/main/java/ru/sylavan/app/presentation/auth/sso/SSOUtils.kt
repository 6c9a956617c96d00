/*
 * Provides helpers for the sign-in WebView: its settings, wiping its stored web data, a sign-in
 * consent dialog, and a delayed focus task for the page.
 */
package ru.sylavan.app.presentation.auth.sso

import android.annotation.SuppressLint
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import ru.sylavan.app.presentation.base.dialog.MessageDialog
import app.webauth.CookieFlushCallback
import app.webauth.FocusWebViewRunnable

@SuppressLint("SetJavaScriptEnabled")
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
fun WebView.applySecuritySettings() {
    // Keeps JavaScript and DOM storage on. Turns off file and content access, mixed content,
    // caching, saved form data and passwords, extra windows, geolocation and zoom, and turns safe
    // browsing on.
    settings.apply {
        useWideViewPort = false
        javaScriptEnabled = true
        domStorageEnabled = true

        saveFormData = false
        databaseEnabled = false
        allowFileAccess = false
        allowContentAccess = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        cacheMode = WebSettings.LOAD_NO_CACHE
        setSupportMultipleWindows(false)

        javaScriptCanOpenWindowsAutomatically = false

        savePassword = false
        databaseEnabled = false
        @Suppress("DEPRECATION")
        setGeolocationEnabled(false)
        builtInZoomControls = false
        displayZoomControls = false
        setSupportZoom(false)
        loadsImagesAutomatically = true

        safeBrowsingEnabled = true
    }
}

/**
 * Clears this WebView's cache, history and form data. WebStorage and CookieManager are
 * process-wide, so all web storage and all cookies in the app are deleted too; cookie removal is
 * asynchronous and reports through the callback.
 */
fun WebView.clearWebViewData() {
    clearCache(true)
    clearHistory()
    clearFormData()
    WebStorage.getInstance().deleteAllData()

    val cookieManager = CookieManager.getInstance()
    cookieManager.removeAllCookies(CookieFlushCallback(cookieManager))
}

fun goToAuthAlert(
    fragmentManager: FragmentManager,
    onCancelResult: (() -> Unit)? = null,
    onOkResult: () -> Unit,
) {
    // The primary button runs onOkResult; the secondary button runs onCancelResult only when one
    // was given.
    val alertDialogParams = MessageDialog.Params(
        title = "Приложение Ромашка хочет использовать «Identity.romashka.example» для входа",
        message = "При этом приложению и сайту будет разрешено делиться информацией о Вас.",
        primary = "Продолжить",
        secondary = "Отмена",
        primaryButtonCallback = { onOkResult() },
        secondaryButtonCallback = { onCancelResult?.invoke() },
        false,
    )

    MessageDialog.show(fragmentManager, alertDialogParams)
}


fun WebView?.setFocusOnPhoneField(
    imm: InputMethodManager?,
    shouldFocus: () -> Boolean = DefaultFocusPredicate.instance
): java.lang.Runnable? {
    // A null WebView returns null without posting anything. Otherwise the task is posted with a
    // 300 ms delay and returned, so the caller can cancel it with removeCallbacks.
    val webView = this ?: return null
    val focusRunnable = FocusWebViewRunnable(
        webView,
        imm,
        shouldFocus,
    )

    webView.postDelayed(focusRunnable, 300)
    return focusRunnable
}
