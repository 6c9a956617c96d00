/*
 * A shared callback that takes a Boolean and ignores it, doing nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

internal object EmptyBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
