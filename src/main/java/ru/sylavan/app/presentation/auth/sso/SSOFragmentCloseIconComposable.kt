/*
 * Draws the close drawable as a decorative icon with no content description, tinted with the
 * theme's primaryBlack colour.
 */
package ru.sylavan.app.presentation.auth.sso

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal.AppColorsKey

@Composable
fun SSOFragmentCloseIconComposable() {
    Icon(
        painter = painterResource(R.drawable.ic_close_orange),
        contentDescription = null,
        tint = AppColorsKey.current.primaryBlack,
    )
}
