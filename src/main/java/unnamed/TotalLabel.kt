/*
 * Primary black titleH2 text whose modifier is tagged through withIndexedTag using the fixed name
 * "total" plus the caller-supplied tag.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.withIndexedTag
import androidx.compose.material3.Text
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun TotalLabel(
    tag: String,
    text: String
) {
    Text(
        modifier = Modifier
            .withIndexedTag("total", tag),
        text = text,
        color = AppThemeLocal.AppColorsKey.current.primaryBlack,
        style = LocalAppTheme.current.titleH2
    )
}
