/*
 * Measure policy that gets a packed Long size from scope.f, given constraints, layout direction,
 * measurer, measurables and id, then lays out at that size with a ConstraintLayoutLambda2_1 block
 * that calls scope.e on the same list.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class ConstraintLayoutLambda2(
    val stateA: MutableState<Any?>,
    val scope: x4.x_2,
    val measurer: x4.o_2,
    val id: Int,
    val stateE: MutableState<Any?>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading stateA here and stateE below registers them as measure-time reads, so a later
        // write to either triggers remeasurement.
        stateA.value

        val layoutDirection: LayoutDirection = this.layoutDirection
        val size = scope.f(
            constraints, layoutDirection, measurer, list, id
        )

        stateE.value

        // Width is packed in the high 32 bits, height in the low 32 bits
        val width = (size shr 32).toInt()
        val height = (size and 4294967295L).toInt()

        return layout(
            width, height, emptyMap(),
            ConstraintLayoutLambda2_1(scope, list)
        )
    }
}
