/*
 * Orange bodyB4 label whose RowScope receiver means it can only be called inside row content, such
 * as a button body.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun RowScope.OutlinedTextButtonLabel(text: String) {
    Text(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.regularOrange,
        style = LocalAppTheme.current.bodyB4
    )
}
