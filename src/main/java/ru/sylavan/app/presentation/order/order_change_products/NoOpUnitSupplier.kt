/*
 * Shared callback object whose invoke returns Unit and has no effect.
 */
package ru.sylavan.app.presentation.order.order_change_products


/**
 * No-op callback.
 */
object NoOpUnitSupplier : Function0<Unit> {
    override fun invoke() = Unit
}
