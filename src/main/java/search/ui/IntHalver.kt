/*
 * Returns half of an int, rounding toward zero, so 5 maps to 2.
 */
package search.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object IntHalver : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(value: Int): Int = value / 2
}
