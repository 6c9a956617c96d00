/*
 * Composable that draws an icon from a given drawable resource id, tinted with the theme's
 * regularOrange color.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import app.theme.AppThemeLocal.AppColorsKey

class ProductIconComposable(private val iconResId: Int) {
    @Composable
    operator fun invoke() {
        // The null content description means accessibility services do not announce this icon.
        Icon(
            painterResource(iconResId),
            null,
            tint = AppColorsKey.current.regularOrange
        )
    }
}
