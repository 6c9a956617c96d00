/*
 * When invoked, it logs "Seamless auth" through the owner's logger with a null first argument.
 */
package app.payment

class SeamlessAuthLogger(private val owner: PaymentViewModel) : () -> Unit {
    override fun invoke() {
        owner.logger.log(null, "Seamless auth")
    }
}
