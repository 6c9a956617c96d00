package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppThemeLocal
import app.ui.compose.withTestTag

/**
 * A section header: one text in the theme's header style, tagged for tests when a tag is given.
 */
@Composable
fun HeaderText(modifier: Modifier, text: String, testTag: String?) {
    Text(
        text = text,
        modifier = if (testTag != null) modifier.withTestTag(testTag) else modifier,
        color = AppThemeLocal.colors.textPrimary,
        style = AppThemeLocal.typography.header,
    )
}
