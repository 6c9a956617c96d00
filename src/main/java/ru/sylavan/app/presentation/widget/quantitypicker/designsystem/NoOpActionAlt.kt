/*
 * Parameterless callback that does nothing; fills any () -> Unit slot.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object NoOpActionAlt : () -> Unit {
    override fun invoke() = Unit
}
