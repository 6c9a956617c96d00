/*
 * Stateless singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

private object NoOpCallback : () -> Unit {

    override fun invoke() = Unit
}
