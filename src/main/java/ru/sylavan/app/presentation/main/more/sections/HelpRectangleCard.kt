package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ClickableCard

/**
 * A help action card: the icon and its label, the whole card clickable.
 */
@Composable
internal fun HelpRectangleCard(
    modifier: Modifier = Modifier,
    icon: Int,
    text: String,
    onClickItem: () -> Unit
) {
    ClickableCard(
        modifier = modifier,
        title = text,
        subtitle = null,
        iconRes = icon,
        onClick = onClickItem
    )
}
