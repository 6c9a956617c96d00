/*
 * Converts rotated bounds into an upright size by swapping width and height for quarter turns. Any
 * other angle throws.
 */
package camera.geometry

import android.util.Size
import camera.bounds.RotationBounds

object RotationSizeCalculator {

    fun computeSize(rect: RotationBounds): Size = with(rect) {
        when (rotation) {
            // For example, left 0, right 640, top 0 and bottom 480 at 90 degrees gives a size of
            // 480 by 640.
            90, 270 -> Size(bottom - top, right - left)
            0, 180 -> Size(right - left, bottom - top)
            else -> throw IllegalArgumentException("Invalid rotation degrees: $rotation")
        }
    }
}
