/*
 * A function reference that takes a message, casts its bound receiver to the shopping list
 * fragment, and shows the message as a copy success.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

private class CopySuccessMessageReference(
    arity: Int,
    owner: Any,
    klass: Class<*>,
    name: String,
    sig: String,
    flags: Int
) : FunctionReference(arity, owner, klass, name, sig, flags), Function1<String, Unit> {
    /**
     * The receiver bound at construction must be a ShoppingListMainFragmentDS, or this cast throws
     * ClassCastException.
     */
    override fun invoke(message: String) {
        (receiver as ShoppingListMainFragmentDS).showSuccessMessageOnCopy(message)
    }
}
