/*
 * Reports whether the shared count state is positive, so a zero or negative count gives false.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class HasItemsCheck(

    private val countState: MutableState<Int>
) : Function0<Boolean>

{
    override fun invoke(): Boolean {
        return countState.value > 0
    }
}
