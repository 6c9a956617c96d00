/*
 * Reads the shared counter state on each call and reports whether it is under six, so 5 passes and
 * 6 fails.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsButtonCountBelowSixCheck(
    private val count: MutableState<Int>,
) : () -> Boolean {
    override fun invoke(): Boolean = count.value < 6
}
