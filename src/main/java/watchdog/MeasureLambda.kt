/*
 * Measures the single child with the incoming constraints and reports the child's own size, but
 * places it shifted down by half its height.
 */
package watchdog

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

public object MeasureLambda : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Integer division: a height of 101 gives a shift of 50.
        val verticalShift = placeable.height / 2

        return measureScope.layout(placeable.width, placeable.height) {
            placeable.place(0, verticalShift)
        }
    }
}
