/*
 * No-argument callback whose invoke does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
