/*
 * Callback that, when invoked, calls j on alertEvents with null and a new AlertAction.
 */
package app.payment

class ShowDefaultAlertAction(
    val navigator: AlertNavigator,
) : Function0<Unit> {
    override fun invoke() {
        navigator.alertEvents.j(null, AlertAction())
    }
}
