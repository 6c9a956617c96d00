package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import d2.c2_2
import app.theme.AppThemeLocal.AppColorsKey

/**
 * iconResId must name a drawable that painterResource can load.
 */
class ProductIconComposable(private val iconResId: Int) {
    @Composable
    operator fun invoke() {
        // The null argument sits in the content description slot, and the icon is tinted with the
        // theme orange.
        c2_2.b(
            painterResource(iconResId),
            null,
            tint = AppColorsKey.current.regularOrange
        )
    }
}
