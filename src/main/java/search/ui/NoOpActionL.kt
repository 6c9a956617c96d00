/*
 * Stateless empty action; invoking it has no effect and returns Unit.
 */
package search.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object NoOpActionL : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
