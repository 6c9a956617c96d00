/*
 * Draws a row of up to five circles centred on the canvas around the current item. Each circle's
 * offset comes from its distance to the progress index. Its radius and color depend on how far it
 * sits from the centre.
 */
package app.ui

import android.view.animation.DecelerateInterpolator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.absoluteValue

internal class TickCanvasLambda(
    private val itemProgress: Int,
    private val itemSpacing: Int,
    private val count: Int,
    private val canvasWidth: Int,
    private val tickWidth: Float,
    private val offsetX: Float,
    private val minLineLen: Float,
    private val maxLineLen: Float,
    private val lineLenDiff: Float,
    private val decelerate: DecelerateInterpolator,
    private val minAlpha: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val centerX = drawScope.size.width / 2
        val centerY = drawScope.size.height / 2
        // Shifts the window once progress passes twice the spacing. For example, itemProgress 5
        // and itemSpacing 1 give 3.
        val leftNeighbourOffset = 0.coerceAtLeast(itemProgress - (itemSpacing * 2))
        for (position in 0 until count) {
            // Using those numbers, relative equals position minus 3, so positions 1 to 5 map to -2
            // through 2 and position 6 falls outside the window.
            val relative = position - (itemProgress + itemSpacing) + leftNeighbourOffset

            // If it's dots at edges or not on visible
            if (position == 0
                || position == count - 1
                || relative.absoluteValue > 2
                || (itemProgress + relative) >= canvasWidth
            ) continue
            // With tickWidth 10 and offsetX 0, relative -2 through 2 lands at -20, -10, 0, 10 and
            // 20 pixels from the centre.
            val offsetPixels = relative * tickWidth + offsetX
            val fraction = offsetPixels.absoluteValue
            // Within half a tick, the radius is minLineLen. Up to maxLineLen it is lineLenDiff.
            // Beyond that, (1 - (fraction - maxLineLen) / maxLineLen) is decelerated, scaled by
            // lineLenDiff, offset by minAlpha and capped at lineLenDiff; with maxLineLen 20 and
            // fraction 30 the input is 0.5.
            val height =
                if (fraction < tickWidth / 2F) {
                    minLineLen
                } else if (fraction <= maxLineLen) {
                    lineLenDiff
                    // Others would change according to its position
                } else {
                    ((1 - (fraction - maxLineLen) / maxLineLen).let(decelerate::getInterpolation)
                        * lineLenDiff + minAlpha
                            ).coerceAtMost(lineLenDiff)
                }
            // Uses the same half-tick test as the radius, so only the circle nearest the centre
            // gets activeColor.
            val color = if (fraction < tickWidth / 2F) activeColor else inactiveColor

            // Radius shrinks with distance from the centre
            drawScope.drawCircle(color = color, radius = height, center = Offset(centerX + offsetPixels, centerY.toFloat()))
        }
    }
}
