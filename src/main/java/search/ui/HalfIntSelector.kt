/*
 * Halves an int, truncating toward zero: 7 gives 3 and -7 gives -3.
 */
package search.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object HalfIntSelector : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(value: Int): Int = value / 2
}
