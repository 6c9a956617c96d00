/*
 * Draws the toolbar's back arrow from a vector drawable, reached through one shared instance
 * because the constructor is private.
 */
package ru.sylavan.app.presentation.stores.store.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.theme.AppThemeLocal
import androidx.compose.material3.Icon
import ru.sylavan.app.R

// Back arrow icon tinted with the theme's orange color.
internal class StoreToolbarBackIconContent private constructor() {

    /**
     * A null content description makes accessibility services treat the icon as decorative, and
     * the tint follows the current theme colors.
     */
    @Composable
    operator fun invoke() =
        Icon(
            ImageVector.vectorResource(R.drawable.ic_arrow_back_orange),
            contentDescription = null,
            tint = AppThemeLocal.AppColorsKey.current.regularOrange
        )

    companion object {
        val instance = StoreToolbarBackIconContent()
    }
}
