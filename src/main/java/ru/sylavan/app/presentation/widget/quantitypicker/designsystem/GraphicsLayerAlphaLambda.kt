package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.graphics.c_2

/**
 * Applies the fixed alpha to each graphics layer it is given.
 */
internal class GraphicsLayerAlphaLambda(
    private val alpha: Float,
) : c_2.() -> Unit {
    override fun invoke(layerScope: c_2) {
        layerScope.b(alpha)
    }
}
