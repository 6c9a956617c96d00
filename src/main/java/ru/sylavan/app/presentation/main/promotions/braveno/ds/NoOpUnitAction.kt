/*
 * Supplies a no-argument action that does nothing when it is invoked.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
