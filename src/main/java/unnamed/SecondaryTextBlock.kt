/*
 * Shows the given text in regular dark grey with the bodyB3 style, with no modifier or click
 * handling.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun SecondaryTextBlock(text: String) {
    Text(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.regularDarkGrey,
        style = LocalAppTheme.current.bodyB3
    )
}
