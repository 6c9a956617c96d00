/*
 * Adapts a content/header pair onto OrderTotalRow's left and right slots.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScaffoldWrapper(
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
    header: (@Composable () -> Unit)?
) {
    OrderTotalRow(
        modifier = modifier,
        visible = enabled,
        left = content,
        right = { header?.invoke() }
    )
}
