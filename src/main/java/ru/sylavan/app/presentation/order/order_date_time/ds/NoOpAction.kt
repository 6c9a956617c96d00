/*
 * Zero-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
