/*
 * Public singleton no-argument action that does nothing when invoked and returns Unit.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
