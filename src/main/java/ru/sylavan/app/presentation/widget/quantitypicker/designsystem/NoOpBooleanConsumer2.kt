/*
 * Boolean consumer that ignores its value and has no effect.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

object NoOpBooleanConsumer2 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
