/*
 * Graphics-layer block that sets the layer scope's alpha to the fixed value captured at
 * construction.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerAlphaLambda(
    private val alpha: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.alpha = alpha
    }
}
