/*
 * Wraps a no-argument callback so that each invocation forwards straight to it.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

internal class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
