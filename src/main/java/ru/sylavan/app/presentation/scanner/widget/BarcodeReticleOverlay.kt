/*
 * Draws a dim shade over the whole canvas, leaving a centered square hole with rounded corners,
 * and outlines that hole with a thin stroke. calculateReticleRect works out the square from the
 * canvas size. It is public, so other code can get the same bounds from the same size. The shade
 * is drawn before the outline, so the stroke sits on top of it.
 */
package ru.sylavan.app.presentation.scanner.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import theme.AppTheme
import theme.LocalAppColors
import kotlin.math.min

/**
 * boxOffset is the square's edge as a fraction of the shorter canvas side. The default colors read
 * LocalAppColors, so they resolve only inside a composition that supplies it.
 */
@Composable
fun BarcodeReticleOverlay(
    modifier: Modifier = Modifier,
    boxOffset: Float = 0.8f,
    shadeColor: Color = LocalAppColors.current.regularBlack.copy(alpha = 0.6f),
    strokeColor: Color = LocalAppColors.current.regularBlack.copy(alpha = 0.25f),
    cornerRadius: Dp = AppDimens.cornerRadius,
    strokeWidth: Dp = AppDimens.strokeWidth,
) {
    Canvas(
        modifier = modifier
    ) {
        // This is worked out again on every draw from the current size, so the square stays
        // centered after a resize.
        val reticleRect = calculateReticleRect(size.width, size.height, boxOffset)

        val cornerRadiusPx = cornerRadius.toPx()
        val strokeWidthPx = strokeWidth.toPx()

        // Even-odd fill leaves the reticle area uncovered by the shade
        val shadePath = Path().apply {
            fillType = PathFillType.EvenOdd
            // The outer rectangle covers the canvas and the rounded rectangle lies inside it.
            // Under EvenOdd, the area inside both counts twice and is left unfilled.
            addRect(Rect(offset = Offset.Zero, size = size))
            addRoundRect(
                RoundRect(
                    left = reticleRect.left,
                    top = reticleRect.top,
                    right = reticleRect.right,
                    bottom = reticleRect.bottom,
                    cornerRadius = CornerRadius(cornerRadiusPx)
                )
            )
        }

        drawPath(path = shadePath, color = shadeColor)

        // A Stroke is centered on the rectangle's edge, so half its width lies inside the hole and
        // half lies over the shade.
        drawRoundRect(
            color = strokeColor,
            topLeft = Offset(
                x = reticleRect.left,
                y = reticleRect.top
            ),
            size = Size(
                width = reticleRect.width,
                height = reticleRect.height
            ),
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(width = strokeWidthPx)
        )
    }
}

/**
 * Renders the overlay at full size inside AppTheme(false), with every other parameter left at its
 * default.
 */
@Composable
internal fun BarcodeReticleOverlayPreview() {
    AppTheme(false) {
        BarcodeReticleOverlay(
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Example: width 1080, height 1920, boxOffset 0.8 gives side 864, half 432 and center (540, 960).
 * That makes left 108, top 528, right 972, bottom 1392. A boxOffset above 1 spills past the
 * shorter side, and 0 gives an empty rect at the center.
 */
fun calculateReticleRect(width: Float, height: Float, boxOffset: Float = 0.8f): Rect {
    val maxSize = min(width, height)
    val reticleSize = maxSize * boxOffset

    val reticleHalfOfSize = reticleSize / 2
    val centerX = width / 2
    val centerY = height / 2

    return Rect(
        left = centerX - reticleHalfOfSize,
        top = centerY - reticleHalfOfSize,
        right = centerX + reticleHalfOfSize,
        bottom = centerY + reticleHalfOfSize
    )
}
