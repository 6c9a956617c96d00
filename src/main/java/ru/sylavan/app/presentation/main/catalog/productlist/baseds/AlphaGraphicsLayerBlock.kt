/*
 * Sets a graphics layer's alpha to 1 when visible and 0 otherwise, leaving layout untouched.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaGraphicsLayerBlock(
    private val visible: Boolean
) : (GraphicsLayerScope) -> Unit {
    override operator fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = if (visible) 1f else 0f
    }
}
