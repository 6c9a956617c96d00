/*
 * A single shared zero-argument function whose invoke has no effect.
 */
package search.ui

import kotlin.jvm.internal.Lambda

object EmptyUnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
