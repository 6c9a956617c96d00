package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import d2.b
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

/**
 * Needs a RowScope receiver, so it can only be called inside a row.
 */
@Composable
fun RowScope.TextButtonLabel(text: String) {
    b(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.regularOrange,
        style = LocalAppTheme.current.bodyB4
    )
}
