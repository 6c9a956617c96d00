/*
 * Wraps a no-argument callback so that each invocation forwards to it.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

class CallbackInvokerLambda(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
