/*
 * A shared singleton no-op action for callers that need a callback that does nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.functions.Function0

internal object EmptyAction3 : Function0<Unit> {
    override fun invoke() = Unit
}
