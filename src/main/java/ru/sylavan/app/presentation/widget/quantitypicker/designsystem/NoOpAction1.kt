/*
 * Action that does nothing when invoked and returns Unit.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
