/*
 * Maps its parameters onto AppSelectableCardExample under different names, adding no logic of its
 * own.
 */
package unnamed

import androidx.compose.runtime.Composable
import app.ui.card.AppSelectableCardExample

@Composable
fun StatusBlock(
    titleText: String?,
    subtitle: String?,
    description: String?,
    footer: String?,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    enabled: Boolean
) {
    AppSelectableCardExample(
        headline = titleText,
        supporting = subtitle,
        footer = description,
        trailing = footer,
        selected = onClick,
        onSelect = onDismiss,
        enabled = enabled
    )
}
