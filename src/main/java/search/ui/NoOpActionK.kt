/*
 * Singleton no-argument callback that returns immediately with no side effects.
 */
package search.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NoOpActionK : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
