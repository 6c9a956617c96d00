/*
 * A zero-argument function reference bound to a view model: invoking it calls checkOpenedProduct
 * on the receiver and returns its result.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import kotlin.jvm.internal.FunctionReferenceImpl

class CheckOpenedProductRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Throws ClassCastException if the bound receiver is not an AlreadyBoughtViewModelDS.
        return (receiver as AlreadyBoughtViewModelDS).checkOpenedProduct()
    }
}
