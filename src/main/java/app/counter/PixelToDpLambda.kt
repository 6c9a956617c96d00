/*
 * A size callback that converts a measured pixel height to dp and forwards it to
 * onPositionChanged.
 */
package app.counter

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class PixelToDpLambda(
    val onPositionChanged: (Dp) -> Unit,
    val density: Density
    ) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        // Width is ignored; for example, 300 px at density 2.0 becomes 150 dp.
        val heightDp = with(density) { size.height.toDp() }
        onPositionChanged.invoke(heightDp)
    }
}
