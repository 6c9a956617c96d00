/*
 * Singleton no-argument callback with an empty body, so calling it has no effect.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

private object EmptyCallback : () -> Unit {

    override fun invoke() = Unit
}
