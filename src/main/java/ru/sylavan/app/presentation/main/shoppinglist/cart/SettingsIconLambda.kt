/*
 * Keeps one reusable composable that draws the settings icon, tinted with the regularOrange colour
 * of the current app theme.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

object SettingsIconLambda {

    /**
     * The content description is null, so the icon is announced as decorative.
     */
    val instance: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_settings), null, tint = AppThemeLocal.AppColorsKey.current.regularOrange)
    }
}
