/*
 * Zero-argument function object that performs no work when called.
 */
package search.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NoOpActionM : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
