package app.counter

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class IntSizeMeasureLambda(
    val density: Density
) : Function1<IntSize, Unit> {
    /**
     * Matches the size-change signature but sends the height nowhere.
     */
    override fun invoke(size: IntSize) {
        // The height is converted but not reported
        with(density) { size.height.toDp() }
    }
}
