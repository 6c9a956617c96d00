/*
 * Graphics layer block that clips content to a rounded rectangle with AppDimens.small corners;
 * Barcode applies it through graphicsLayer.
 */
package ru.sylavan.app.presentation.card.ds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.theme.AppDimens

internal object GraphicsLayerBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope): Unit = with(graphicsLayer) {
        clip = true
        shape = RoundedCornerShape(AppDimens.small)
    }
}
