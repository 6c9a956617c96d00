/*
 * Reports, on each call, whether second's current value is below third's.
 */
package storescreen

import androidx.compose.runtime.State

class PageIndexLessThan(
	val second: State<Int>,
	val third: State<Int>,
) : Function0<Boolean> {
	override fun invoke() = second.value < third.value
}
