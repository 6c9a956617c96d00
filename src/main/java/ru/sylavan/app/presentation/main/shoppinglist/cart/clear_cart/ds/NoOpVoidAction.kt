/*
 * Does nothing when invoked; the preview passes it as the cancel action.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds

internal object NoOpVoidAction : () -> Unit {
    override fun invoke() {}
}
