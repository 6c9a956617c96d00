/*
 * Supplies a no-argument callback that does nothing when it is invoked.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

object NoOpUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
