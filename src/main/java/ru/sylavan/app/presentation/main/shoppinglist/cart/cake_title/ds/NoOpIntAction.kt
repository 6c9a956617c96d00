/*
 * Callback taking an index that ignores it and does nothing when invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

object NoOpIntAction : (Int) -> Unit {
    override fun invoke(index: Int) {

    }
}
