/*
 * Shows one grey body line made by putting the given date into the last_updated_pattern string
 * resource.
 */
package ys

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import theme.AppTheme

@Composable
fun LastUpdatedText(date: String) {
    // The date is a format argument, so it lands wherever the pattern puts its placeholder.
    val text = stringResource(R.string.last_updated_pattern, date)
    val typography = AppTheme.typography
    val colors = AppTheme.colors
    Text(
        text = text,
        color = colors.regularGrey,
        style = typography.bodyB2,
    )
}
