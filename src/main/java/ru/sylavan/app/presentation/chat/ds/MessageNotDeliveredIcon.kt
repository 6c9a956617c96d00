/*
 * Draws the not-delivered drawable, padded by AppDimens.iconPadding, as a decorative icon for
 * messages that failed to deliver.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppDimens

/**
 * A null contentDescription marks it decorative, so accessibility services skip it and any meaning
 * must come from nearby content.
 */
internal val MessageNotDeliveredIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_message_not_delivered),
        contentDescription = null,
        modifier = Modifier.padding(AppDimens.iconPadding),
    )
}
