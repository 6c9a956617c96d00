/*
 * Supplies a composable lambda that draws the ic_close_orange vector drawable as an Icon tinted
 * with the theme's regularOrange.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme.AppThemeLocal
import ru.sylavan.app.R

internal object FiltersMainToolbarLambda2 {

    val instance: @Composable () -> Unit = @Composable {
        // With contentDescription null, accessibility services get no label for this icon, and the
        // tint replaces the drawable's own colours.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_orange),
            contentDescription = null,
            tint = AppThemeLocal.current.regularOrange
        )
    }

}
