package modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.roundToInt

/**
 * Moves the element by [offsetPx] pixels in the layout (a negative value pulls it up) and shrinks
 * the height it takes by the same amount, so the elements after it move along.
 */
fun Modifier.verticalLayoutOffset(offsetPx: Float): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, (placeable.height + offsetPx).roundToInt().coerceAtLeast(0)) {
        placeable.place(0, offsetPx.roundToInt())
    }
}
