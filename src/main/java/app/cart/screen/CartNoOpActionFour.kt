/*
 * Action with no effect; CartScreenContent passes it as onCheckoutAction.
 */
package app.cart.screen

object CartNoOpActionFour : () -> Unit {
    override fun invoke() = Unit
}
