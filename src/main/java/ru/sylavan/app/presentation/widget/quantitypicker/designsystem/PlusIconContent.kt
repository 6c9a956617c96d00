/*
 * Draws the small plus drawable as an icon tinted with the theme's regularGrey colour, matching
 * MinusIconContent.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppThemeLocal

@Composable
internal fun PlusIconContent() {
    // The null contentDescription leaves the icon unannounced by accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_plus_small_ds),
        contentDescription = null,
        tint = AppThemeLocal.AppColorsKey.current.regularGrey,
    )
}
