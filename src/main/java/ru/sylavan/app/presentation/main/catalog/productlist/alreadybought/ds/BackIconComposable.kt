/*
 * Draws the back-arrow icon tinted with the theme's regular orange; with no content description,
 * Compose treats it as decorative for accessibility.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import theme.LocalAppColors

@Composable
fun BackIconComposable() {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
        tint = LocalAppColors.current.regularOrange,
        contentDescription = null,
    )
}
