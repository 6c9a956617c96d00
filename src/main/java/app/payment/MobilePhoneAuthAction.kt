/*
 * Callback that, when invoked, calls j on authType with null and "Mobile phone auth".
 */
package app.payment

class MobilePhoneAuthAction(
    val viewState: PaymentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewState.authType.j(null, "Mobile phone auth")
    }
}
