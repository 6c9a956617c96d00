/*
 * A shared callback taking no arguments that does nothing when invoked.
 */
package ru.sylavan.app.presentation.stores.tenant.ds

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
