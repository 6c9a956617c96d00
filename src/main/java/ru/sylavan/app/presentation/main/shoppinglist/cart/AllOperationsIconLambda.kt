/*
 * Keeps one reusable composable that draws the all-operations icon, tinted with the regularOrange
 * colour of the current app theme.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

object AllOperationsIconLambda {

    /**
     * The content description is null, so accessibility services treat the icon as decorative.
     */
    val instance: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_all_operations), null, tint = AppThemeLocal.AppColorsKey.current.regularOrange)
    }
}
