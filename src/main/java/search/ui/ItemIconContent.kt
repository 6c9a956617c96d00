package search.ui

import androidx.compose.runtime.Composable
import app.theme.AppThemeLocal
import d2.c2_2
import y3.e_2

/**
 * Icon is decorative, so contentDescription is null and the tint always comes from the theme's
 * regularGrey.
 */
@Composable
fun ItemIconContent(iconRes: Int) {
    c2_2.b(
        painter = e_2.b(iconRes),
        contentDescription = null,
        tint = AppThemeLocal.AppColorsKey.current.regularGrey
    )
}
