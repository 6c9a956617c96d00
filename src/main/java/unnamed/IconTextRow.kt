/*
 * Lays out one row, vertically centred: a regular green titleH3 text, a gap of the theme's
 * spacing, then a plus-bonus icon tinted the same green.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.ui.compose.HorizontalSpacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun IconTextRow(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = AppThemeLocal.AppColorsKey.current.regularGreen,
            style = LocalAppTheme.current.titleH3
        )

        HorizontalSpacer(AppDimens.spacing)

        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the preceding text.
        Icon(
            painter = painterResource(R.drawable.ic_plus_bonus),
            contentDescription = null,
            tint = AppThemeLocal.AppColorsKey.current.regularGreen
        )
    }
}
