/*
 * Builds a Compose outline from a rounded rectangle on the left joined to a plain rectangle that
 * fills the rest of the width. createOutline puts both pieces into one Path and returns it as
 * Outline.Generic.
 */
package app.infobanner

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shape with a rounded part of width 2 * [radius] on the left and a plain
 * rectangle covering the rest of the width.
 */
class CornerRadiusShape(val radius: Float) : Shape {

    /**
     * layoutDirection and density are not used, so the rounded part stays on the left in
     * right-to-left layouts and radius is taken as pixels.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ) = Outline.Generic(
        Path().apply {
            // Example: radius 8f on a 100 x 40 size gives a 16 x 40 rounded block with 8px
            // corners.
            val roundedRectSize = Size(radius * 2, size.height)
            addRoundRect(
                roundRect = RoundRect(
                    rect = Rect(
                        offset = Offset.Zero,
                        size = roundedRectSize,
                    ),
                    cornerRadius = CornerRadius(radius),
                )
            )
            // Starts at the rounded block's right edge, so in the example it covers x 16 to 100 at
            // full height.
            addRect(
                rect = Rect(
                    left = roundedRectSize.width,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                )
            )
        }
    )
}
