/*
 * Wraps a Boolean callback as a no-argument action that always passes the checked value fixed at
 * construction.
 */
package app.orderdatetime.ui

class BooleanCallbackAction(
    private val callback: Function1<Boolean, Unit>,
    private val checked: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        callback.invoke(checked)
    }
}
