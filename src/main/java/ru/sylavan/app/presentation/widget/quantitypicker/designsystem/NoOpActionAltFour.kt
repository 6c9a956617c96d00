/*
 * Parameterless callback whose invoke returns Unit without any effect.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object NoOpActionAltFour : () -> Unit {
    override fun invoke() = Unit
}
