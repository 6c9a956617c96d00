/*
 * Binds a list index to an index callback, for no-argument click slots.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

internal class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
