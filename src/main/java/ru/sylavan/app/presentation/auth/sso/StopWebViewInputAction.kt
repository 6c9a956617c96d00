/*
 * Callable that runs stopWebViewInput on the shared Compose states, the fragment and an optional
 * WebView, then notifies onStopped.
 */
package ru.sylavan.app.presentation.auth.sso

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class StopWebViewInputAction(
    private val webView: WebView?,
    private val onStopped: () -> Unit,
    private val inputEnabled: MutableState<Boolean>,
    private val pendingAction: MutableState<Runnable?>,
    private val fragment: SSOFragmentDS,
) : () -> Unit {
    override fun invoke() {
        stopWebViewInput(inputEnabled, pendingAction, fragment, webView)
        // Runs only after stopWebViewInput returns; an exception thrown there skips it.
        onStopped()
    }
}
