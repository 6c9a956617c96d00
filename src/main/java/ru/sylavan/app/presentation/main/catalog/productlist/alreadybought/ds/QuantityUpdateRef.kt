/*
 * A one-argument function reference bound to a view model: invoking it with a string calls
 * updateQuantityAndRefreshSequentially on the receiver and returns the result.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import kotlin.jvm.internal.FunctionReferenceImpl

class QuantityUpdateRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(value: String): Any? {
        // Throws ClassCastException if the bound receiver is not an AlreadyBoughtViewModelDS.
        return (receiver as AlreadyBoughtViewModelDS).updateQuantityAndRefreshSequentially(value)
    }
}
