/*
 * Supplies one shared callback, instance, which takes no arguments and does nothing when called.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    // Intentionally does nothing
    override fun invoke() {
    }

    companion object {
        /**
         * Exposed as a static field.
         */
        @JvmField
        val instance: NoOpAction = NoOpAction(0)
    }
}
