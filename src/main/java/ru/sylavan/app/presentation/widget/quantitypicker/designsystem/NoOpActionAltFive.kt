/*
 * Parameterless callback that does nothing when invoked; no state.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object NoOpActionAltFive : () -> Unit {
    override fun invoke() = Unit
}
