/*
 * Shared action that does nothing, for callbacks that must be supplied.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
