/*
 * Action with no effect; CartScreenContent passes it as openProfile.
 */
package app.cart.screen

object CartNoOpActionThree : () -> Unit {
    override fun invoke() = Unit
}
