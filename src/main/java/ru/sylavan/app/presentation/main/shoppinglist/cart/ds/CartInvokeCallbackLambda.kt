/*
 * Wraps another no-argument callback and forwards each invocation to it unchanged.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

internal class CartInvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
