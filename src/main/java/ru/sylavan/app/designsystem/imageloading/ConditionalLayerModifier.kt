package ru.sylavan.app.designsystem.imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import app.theme.AppDimens

// Blurs the content it is applied to
internal val ConditionalLayerModifier: @Composable Modifier.() -> Modifier = {
    blur(AppDimens.blurRadius)
}
