/*
 * Wraps another no-argument action and runs it when invoked.
 */
package app.orderdatetime.ui

class UnitCallbackAction(
    private val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
