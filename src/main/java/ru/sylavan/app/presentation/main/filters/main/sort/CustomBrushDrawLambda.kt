/*
 * Builds a content-draw lambda that draws the content, then paints the brush only where that
 * content is opaque.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

private fun CustomBrushDrawLambda(customBrush: Brush): CustomBrushDrawLambda =
    {
        drawContent()
        drawRect(customBrush, blendMode = BlendMode.SrcIn)
    }
