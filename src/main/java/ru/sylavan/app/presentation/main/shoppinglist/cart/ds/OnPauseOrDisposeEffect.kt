package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Nothing to undo when the cart screen is paused or leaves the composition.
 */
private class OnPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Intentionally empty, because the cart screen registers nothing on resume that must be
     * released on pause or disposal.
     */
    override fun runPauseOrOnDisposeEffect() {}
}
