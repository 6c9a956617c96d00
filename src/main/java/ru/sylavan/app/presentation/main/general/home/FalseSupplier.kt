/*
 * Always-false supplier, the default last-item-visible check in ScrollableController.setUp.
 */
package ru.sylavan.app.presentation.main.general.home

/**
 * @suppress
 */
internal object FalseSupplier : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
