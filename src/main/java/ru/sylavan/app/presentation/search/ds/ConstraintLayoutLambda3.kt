/*
 * Flips the Boolean in stateE, then sets measurer.d to true; a null or non-Boolean stateE value
 * makes the cast throw.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ConstraintLayoutLambda3(
    val stateE: MutableState<Any?>,
    val measurer: x4.o_2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        run {
            stateE.value = !(stateE.value as Boolean)
            measurer.d = true
        }
    }
}
