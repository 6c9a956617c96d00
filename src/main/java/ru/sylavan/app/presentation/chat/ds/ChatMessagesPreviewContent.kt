/*
 * Renders ChatMessages over SampleChatMessages on a light grey rectangular background, with every
 * click and attachment callback a no-op and the loading indicator hidden.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import theme.AppTheme

/**
 * The list state comes from rememberLazyListState, so the scroll position is kept across
 * recompositions of this preview instead of being reset each time.
 */
internal val ChatMessagesPreviewContent: @Composable () -> Unit = {
    val colors = AppTheme.colors
    val modifier = Modifier.background(colors.primaryBgLightGrey, RectangleShape)
    val messages = SampleChatMessages
    val listState = rememberLazyListState()

    ChatMessages(
        modifier = modifier,
        messages = messages,
        attachmentHandler = {},
        onImageClicked = {},
        onClientImageClicked = {},
        onDocumentClicked = {},
        onClientDocumentClicked = {},
        onClientUnknownFileClicked = {},
        listState = listState,
        loadingIndicatorVisible = false,
        onMessageRetained = {},
    )
}
