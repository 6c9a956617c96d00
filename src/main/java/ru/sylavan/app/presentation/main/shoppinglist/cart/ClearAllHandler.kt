/*
 * Handles the clear-all action in two steps: it first records a clear click with the fragment's
 * screen id, then calls the view model's onClearAllDone.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0

private class ClearAllHandler(
    private val fragment: ShoppingListMainFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.trackOnClearClick(fragment.screenId)
        fragment.viewModel.onClearAllDone()
    }
}
