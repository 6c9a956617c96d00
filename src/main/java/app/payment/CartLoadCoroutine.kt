/*
 * Collects the cart flow into the cart screen whenever the owner is at least in the given
 * lifecycle state, and restarts collection each time it returns to that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun cartLoadCoroutine(
    owner: CartScreen,
    minActiveState: Lifecycle.State,
    cartFlow: kk.g1_2<*>,
    collector: CartScreen
) {
    owner.repeatOnLifecycle(minActiveState) {
        cartFlow.collect(collector)
    }
}
