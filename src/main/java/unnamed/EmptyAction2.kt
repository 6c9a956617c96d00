/*
 * A zero-argument function whose invoke does nothing; the caller supplies the arity.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class EmptyAction2(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {}
}
