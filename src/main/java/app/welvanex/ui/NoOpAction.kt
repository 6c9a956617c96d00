/*
 * A zero-argument callback whose invoke does nothing. Callers share the single NO_OP instance,
 * built with arity 0.
 */
package app.welvanex.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke(): Unit = Unit

    companion object {
        /** Shared instance. */
        @JvmField
        val NO_OP: NoOpAction = NoOpAction(0)
    }
}
