/*
 * Orange bodyB4 label scoped to RowScope so it can only sit in row content such as a TextButton
 * body; ClickableTextButton uses it.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun RowScope.TextButtonLabel(text: String) {
    Text(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.regularOrange,
        style = LocalAppTheme.current.bodyB4
    )
}
