/*
 * A callback that ignores its call and returns Unit.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

// No-op action.
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
