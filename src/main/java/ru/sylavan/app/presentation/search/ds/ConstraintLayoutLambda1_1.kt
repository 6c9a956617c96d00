/*
 * Remembered block from ConstraintLayoutLambda1: each run builds a new x4.y_2 from
 * measurer.a.F_2(), stores it in both states while either is null, so both hold one instance, and
 * otherwise passes it to measurePolicy.b.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ConstraintLayoutLambda1_1(
    val measurer: x4.l_2,
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val measurePolicy: jk.h_2
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        run {
            val holder = x4.y_2(measurer.a.F_2())
            val start = stateA.value
            // The first run fills both states; later runs pass the new value on
            if (start == null || stateB.value == null) {
                stateA.value = holder
                stateB.value = stateA.value
            } else {
                measurePolicy.b(holder)
            }
        }
    }
}
