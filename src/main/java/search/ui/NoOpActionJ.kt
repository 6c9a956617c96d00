/*
 * Shared zero-argument action whose invoke does nothing, usable as an empty callback.
 */
package search.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NoOpActionJ : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
