/*
 * A single shared zero-argument callback that does nothing when invoked.
 */
package search.ui

import kotlin.jvm.internal.Lambda

object EmptyCallbackLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
