/*
 * Defines the row content for a send-again button: a decorative send-again icon, a themed gap,
 * then the localized send-again label in the button style and primary black.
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
 * Unlike the delete content this value is public; its RowScope receiver still requires a Row-like
 * caller, and ContentScale.Crop fills the image bounds, clipping any overflow.
 */
val SendAgainTextButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(ru.sylavan.app.R.drawable.ic_send_again),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
    HorizontalSpacer(width = AppPaddings.iconTextGap)
    Text(
        text = stringResource(id = ru.sylavan.app.R.string.send_message_again),
        color = AppTheme.colors.primaryBlack,
        style = AppTheme.typography.button,
        overflow = TextOverflow.Ellipsis,
    )
}
