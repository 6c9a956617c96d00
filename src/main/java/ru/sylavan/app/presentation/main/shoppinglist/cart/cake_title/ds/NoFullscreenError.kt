/*
 * Fullscreen-error check that answers false every time it is invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

object NoFullscreenError : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
