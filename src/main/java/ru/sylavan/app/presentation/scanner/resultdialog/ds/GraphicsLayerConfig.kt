/*
 * Graphics-layer block that clips content to a rounded rectangle with the theme corner radius.
 * Setting clip to true makes the shape actually cut the drawing.
 */
package ru.sylavan.app.presentation.scanner.resultdialog.ds

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.AppDimens

private object GraphicsLayerConfig : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.run {
            clip = true
            shape = RoundedCornerShape(AppDimens.cornerRadius)
        }
    }
}
