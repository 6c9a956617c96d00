/*
 * Invoking this action only records an auth-tracker event with a null first argument and a fixed
 * label.
 */
package app.payment

/**
 * Авторизация по refresh
 */
class AuthByRefreshAction(
    private val presenter: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        presenter.authTracker.track(null, "Auth by refresh")
    }
}
