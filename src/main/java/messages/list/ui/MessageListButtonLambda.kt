/*
 * Wraps a text button whose label is an icon above text. Click, enabled state and both colors are
 * passed straight through.
 */
package messages.list.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun RowScope.Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    @DrawableRes iconRes: Int,
    enabled: Boolean,
    iconColor: Color,
    textColor: Color,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // The content lambda of TextButton supplies the RowScope receiver that the label
        // composable needs.
        TextButtonLabelContent(
            iconRes = iconRes,
            iconColor = iconColor,
            text = text,
            textColor = textColor,
        )
    }
}
