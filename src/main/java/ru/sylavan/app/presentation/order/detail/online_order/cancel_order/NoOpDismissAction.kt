/*
 * Stateless function object whose invoke does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
