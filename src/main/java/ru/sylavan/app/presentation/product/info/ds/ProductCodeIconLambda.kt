/*
 * Draws one drawable as a Compose Icon, tinted from the theme, with no content description.
 */
package ru.sylavan.app.presentation.product.info.ds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal.AppColorsKey

@Composable
internal fun ProductCodeIcon() {
    // The tint comes from the AppColorsKey composition local, so it follows whichever theme colors
    // are provided.
    Icon(
        painterResource(R.drawable.ic_copy_product_code),
        contentDescription = null,
        tint = AppColorsKey.current.regularOrange
    )
}
