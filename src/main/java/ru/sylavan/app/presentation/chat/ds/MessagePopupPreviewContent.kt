/*
 * Previews MessagePopup inside a full-size box, with the dismiss, send-again and delete actions as
 * no-ops.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The full-size Box gives the popup the whole preview area as its parent bounds.
 */
internal val MessagePopupPreviewContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        MessagePopup(
            onDismissRequest = {},
            sendAgainBlock = {},
            deleteMessageBlock = {},
        )
    }
}
