/*
 * A function reference that forwards an error string to showErrorMessage on its bound receiver,
 * which must be a ShoppingListMainFragmentDS or the cast in invoke throws.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class ShowErrorMessageReference(
    arity: Int,
    owner: Any,
    klass: Class<*>,
    name: String,
    sig: String,
    flags: Int
) : FunctionReference(arity, owner, klass, name, sig, flags), Function1<String, Unit> {
    override fun invoke(error: String) {
        (receiver as ShoppingListMainFragmentDS).showErrorMessage(error)
    }
}
