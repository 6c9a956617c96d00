/*
 * Defines the row content for a delete-message button: a decorative delete icon, a themed gap,
 * then the localized delete label in the theme's button style and primary black.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.HorizontalSpacer

/**
 * The RowScope receiver means this can only be placed inside a Row-like scope; Ellipsis truncates
 * the label with an ellipsis when it does not fit beside the icon.
 */
internal val DeleteMessageTextButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(ru.sylavan.app.R.drawable.ic_delete_message),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
    HorizontalSpacer(width = AppPaddings.iconTextGap)
    Text(
        text = stringResource(id = ru.sylavan.app.R.string.delete_message),
        color = AppTheme.colors.primaryBlack,
        style = AppTheme.typography.button,
        overflow = TextOverflow.Ellipsis,
    )
}
