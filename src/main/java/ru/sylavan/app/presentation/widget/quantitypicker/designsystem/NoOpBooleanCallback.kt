/*
 * Singleton Boolean callback that discards the value it receives and has no effect.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

private object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(
        booleanVal: Boolean,
    ) {
        /* noop*/
    }
}
