/*
 * A singleton string handler that ignores its argument, for call sites that require a callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function1

private object EmptyEventHandler : Function1<String, Unit> {
    override fun invoke(event: String) = Unit
}
