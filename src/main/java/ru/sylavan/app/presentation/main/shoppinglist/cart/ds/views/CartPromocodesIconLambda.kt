/*
 * Draws the ic_brand_icon drawable as an Icon tinted with the theme's regularGrey colour.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppThemeLocal
import ru.sylavan.app.R

internal object CartPromocodesIconLambda {

    @Composable
    operator fun invoke() = Icon(
        painter = painterResource(
            id = R.drawable.ic_brand_icon
        ), contentDescription = null,
        tint = AppThemeLocal.AppColorsKey.current.regularGrey
    )
}
