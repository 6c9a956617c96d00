package unnamed

import androidx.compose.runtime.Composable
import d2.b
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

/**
 * Renders the text in dark grey using body B3, for secondary lines.
 */
@Composable
fun SecondaryTextBlock(text: String) {
    b(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.regularDarkGrey,
        style = LocalAppTheme.current.bodyB3
    )
}
