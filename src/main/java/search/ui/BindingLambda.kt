/*
 * A one-argument function that passes each target, together with the stored binder, to another
 * call.
 */
package search.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BindingLambda(
    private val binder: x4.x_2
) : Lambda<Unit>(1), Function1<a4.c0_2, Unit> {
    override fun invoke(target: a4.c0_2) {
        x4.b0_2.a(target, binder)
    }
}
