/*
 * Hands measuring and placing to a ConstraintLayout Measurer. The policy reads two states so that
 * their changes trigger a remeasure, has the measurer solve the constraint set into a size, then
 * reports that size and places the children through the same measurer.
 */
package search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class SearchMeasurePolicy(
    val widthState: MutableState<*>,
    val constraintSolver: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val sectionIndex: Int,
    val heightState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states subscribes this measurement to their changes.
        widthState.value
        val layoutDirection: LayoutDirection = this.layoutDirection
        // performMeasure must run before performLayout, because the placement step uses the
        // positions computed by this solve.
        val size: IntSize = constraintSolver.performMeasure(constraints, layoutDirection, constraintSet, measurables, sectionIndex)
        heightState.value
        // No alignment lines are reported to the parent.
        return layout(size.width, size.height, emptyMap()) {
            with(constraintSolver) { performLayout(measurables) }
        }
    }
}
