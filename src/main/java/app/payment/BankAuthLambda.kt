/*
 * Zero-argument callable that runs the owner view model's bank auth handler with a null value.
 */
package app.payment

class BankAuthLambda(val owner: PaymentViewModel): () -> Unit {
    override fun invoke() { owner.bankAuthHandler.handle(null, "Bank auth") }

}
