/*
 * A shared callback that does nothing, for any place that needs a () -> Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
