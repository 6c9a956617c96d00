package controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import theme.AppTheme

/**
 * A row with a title, an optional subtitle and a switch at the end; the divider under it is
 * drawn when [isDividerVisible] is set.
 */
@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    checked: Boolean,
    isDividerVisible: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppPaddings.regular),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
                subtitle?.let {
                    Text(text = it, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
                }
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
        if (isDividerVisible) HorizontalDivider()
    }
}
