/*
 * Action with no effect; CartScreenContent passes it as onNavigateToSplitOrderDetails.
 */
package app.cart.screen

object CartNoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
