/*
 * Callable that asks the cart fragment to track a screen open manually, the same call as code 0 in
 * CartScreenActionDispatcher.
 */
package app.cart.screen

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartFragmentDS

class ManualScreenOpenTracker(
    private val fragment: CartFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
