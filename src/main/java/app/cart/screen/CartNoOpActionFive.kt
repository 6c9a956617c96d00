/*
 * Action with no effect; CartScreenContent passes it as onContinueShoppingAction.
 */
package app.cart.screen

object CartNoOpActionFive : () -> Unit {
    override fun invoke() = Unit
}
