/*
 * Shows the given text in primary black using the titleH1 style, with default wrapping and no
 * modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun TextBlock(text: String) {
    Text(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.primaryBlack,
        style = LocalAppTheme.current.titleH1
    )
}
