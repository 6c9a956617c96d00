package app.promocode.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.theme.AppDimens

// Draws a rounded rect in the given style, then the content on top of it
class PromoCodeGlowDrawLambda(
    val color: Color,
    val style: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // The corner radius is converted to pixels on every draw, so it follows the current
            // density.
            val radius = AppDimens.small.toPx()
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(radius, radius),
                style = style,
            )
            // Content is drawn after the rect, so the rect sits behind it.
            drawContent()
        }
    }
}
