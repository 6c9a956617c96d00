/*
 * Zero-argument lambda that forwards each call to onAction and adds nothing else.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InvokeCallbackAction(private val onAction: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAction.invoke()
    }
}
