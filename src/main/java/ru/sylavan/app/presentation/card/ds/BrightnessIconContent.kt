/*
 * Draws the brightness icon, choosing a vector by flag and tinting it with the theme's orange.
 */
package ru.sylavan.app.presentation.card.ds

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import theme.AppTheme

@Composable
fun BrightnessIconContent(brightnessHigh: Boolean) {
    // true picks the high-brightness vector, false the default one; no other state affects the
    // choice.
    val iconRes = if (brightnessHigh) {
        R.drawable.ic_brightness_high
    } else {
        R.drawable.ic_brigthness_default
    }
    val icon = ImageVector.vectorResource(iconRes)
    Icon(
        icon,
        contentDescription = null,
        tint = AppTheme.colors.regularOrange
    )
}
