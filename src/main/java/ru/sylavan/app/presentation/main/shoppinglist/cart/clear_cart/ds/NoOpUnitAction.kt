/*
 * A function object that does nothing, used for the preview's clear button.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.clear_cart.ds

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
