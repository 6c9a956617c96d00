/*
 * Holds one shared rectangle spanning minus one to one on both axes.
 */
package camera.geometry

import android.graphics.RectF

object NormalizedRects {
    val normalizedRect = RectF(-1f, -1f, 1f, 1f)
}
