/*
 * A zero-argument action that does nothing, shared through the single INSTANCE.
 */
package storescreen

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
