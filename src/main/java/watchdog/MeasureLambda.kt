package watchdog

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

public object MeasureLambda : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        p1: MeasureScope,
        p2: Measurable,
        p3: Constraints,
    ): MeasureResult {
        val placeable = p2.measure(p3)
        // For a placeable 40 high, content is placed 20 down while the reported height stays 40,
        // so the lower half spills outside the layout.
        val verticalShift = placeable.height / 2

        return p1.layout(placeable.width, placeable.height) {
            placeable.place(0, verticalShift)
        }
    }
}
