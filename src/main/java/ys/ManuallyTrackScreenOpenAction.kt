/*
 * Zero-argument callback that calls manuallyTrackScreenOpen on the fragment it captured.
 */
package ys

import ru.sylavan.app.presentation.main.shoppinglist.cart.ShoppingListMainFragmentDS

class ManuallyTrackScreenOpenAction(private val fragment: ShoppingListMainFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
