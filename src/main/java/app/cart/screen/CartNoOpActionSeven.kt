/*
 * Action with no effect; CartScreenContent passes it as onPromoCodeVerifyAction.
 */
package app.cart.screen

object CartNoOpActionSeven : () -> Unit {
    override fun invoke() = Unit
}
