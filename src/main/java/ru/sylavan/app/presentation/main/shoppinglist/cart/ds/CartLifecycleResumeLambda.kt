/*
 * The cart's resume effect. On every resume it reloads initial data, and it may continue checkout
 * after an authorization round trip. The pause/dispose handler is empty.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffectScope

internal class CartLifecycleResumeLambda(private val fragment: CartFragmentDS) : LifecycleResumeEffectScope.() -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumeEffectScope): LifecyclePauseOrDisposeEffectResult {
        fragment.viewModel.getInitialData()
        // Continue checkout once after coming back from authorization
        if (fragment.isRegistered.not() && fragment.viewModel.getIsRegistered() && fragment.viewModel.isReturnFromAuthorize) {
            fragment.onCheckoutClicked.invoke()
            fragment.isRegistered = true
        } else fragment.viewModel.isReturnFromAuthorize = false
        return scope.onPauseOrDispose { }
    }
}
