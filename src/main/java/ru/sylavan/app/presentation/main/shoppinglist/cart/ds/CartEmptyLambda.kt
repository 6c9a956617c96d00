/*
 * A shared stateless callback whose invoke does nothing and returns immediately.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal object CartEmptyLambda : () -> Unit {
    override fun invoke() {}
}
