package ru.sylavan.app.presentation.scanner.resultdialog.ds

import androidx.compose.ui.graphics.GraphicsLayerScope
import s1.h_2
import app.theme.AppDimens

/**
 * Clips the layer to a rounded shape using the app corner radius.
 */
private object GraphicsLayerConfig : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.run {
            clip = true
            shape = h_2.a(AppDimens.cornerRadius)
        }
    }
}
