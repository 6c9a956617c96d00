/*
 * Shared do-nothing callback, used by the warning sheet preview.
 */
package ru.sylavan.app.presentation.add_to_order.ds

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
