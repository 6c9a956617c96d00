/*
 * Supplies a no-argument listener that does nothing when it is invoked.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

object NoOpUnitListener : () -> Unit {
    override fun invoke() = Unit
}
