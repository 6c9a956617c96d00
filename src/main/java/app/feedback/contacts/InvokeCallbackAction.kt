/*
 * Forwards each no-argument call straight to the wrapped callback.
 */
package app.feedback.contacts

final class InvokeCallbackAction(val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        return callback()
    }
}
