/*
 * Callback taking an index and a text value that ignores both and does nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

object NoOpIndexedAction : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {

    }
}
