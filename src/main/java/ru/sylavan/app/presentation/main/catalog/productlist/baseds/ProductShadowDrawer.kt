/*
 * Draws an optional circle near the top-right corner of a component, then draws the component's
 * own content over it.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ProductShadowDrawer(
    private val hasShadow: Boolean,
    private val shadowColor: Color,
    private val shadowRadius: Float,
    private val shadowOffset: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        if (hasShadow) {
            val shadowPadding = 2f
            val centerX = drawScope.center.x
            val rightX = drawScope.size.width / shadowPadding

            val bottomY = drawScope.center.y
            val topY = drawScope.size.height / shadowPadding

            // Both added terms are half the width, so offsetX = width - radius + offset and
            // offsetY = radius - offset. For example, size 100x80, radius 10 and offset 2 give the
            // center (92, 8).
            val offsetX = centerX + rightX - shadowRadius + shadowOffset
            val offsetY = bottomY - topY + shadowRadius - shadowOffset

            drawScope.drawCircle(
                color = shadowColor,
                radius = shadowRadius,
                center = Offset(offsetX, offsetY)
            )
        }
        drawScope.drawContent()
    }
}
