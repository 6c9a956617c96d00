/*
 * Singleton no-argument action whose invoke simply returns Unit.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

private object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
