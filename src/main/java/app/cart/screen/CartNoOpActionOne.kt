/*
 * Action with no effect; CartScreenContent passes it as onNavigateToOrderDetails.
 */
package app.cart.screen

object CartNoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
