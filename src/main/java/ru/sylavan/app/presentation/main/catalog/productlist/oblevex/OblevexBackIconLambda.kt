/*
 * Renders the orange back-arrow drawable as an icon, tinted from the app theme, and is called like
 * a composable function through its invoke operator.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

class OblevexBackIconLambda {

    @Composable
    operator fun invoke() {
        // The null content description marks the icon as decorative for accessibility, and reading
        // the theme local's current value here makes the tint follow theme changes on
        // recomposition.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_orange),
            contentDescription = null,
            tint = AppThemeLocal.AppColorsKey.current.regularOrange
        )
    }
}
