/*
 * Draws the given drawable resource as an icon tinted with the theme's regularGrey, without a
 * content description.
 */
package search.ui

import androidx.compose.runtime.Composable
import app.theme.AppThemeLocal
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource

@Composable
fun ItemIconContent(iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = AppThemeLocal.AppColorsKey.current.regularGrey
    )
}
