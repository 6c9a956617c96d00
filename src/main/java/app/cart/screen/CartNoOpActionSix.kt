/*
 * Action with no effect; CartScreenContent passes it as onCheckOutBonusAdded.
 */
package app.cart.screen

object CartNoOpActionSix : () -> Unit {
    override fun invoke() = Unit
}
