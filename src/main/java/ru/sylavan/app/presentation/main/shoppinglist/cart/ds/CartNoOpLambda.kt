/*
 * A stateless no-argument callback whose invoke has no side effects.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal object CartNoOpLambda : () -> Unit {
    override fun invoke() {}
}
