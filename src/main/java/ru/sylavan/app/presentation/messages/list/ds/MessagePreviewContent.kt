/*
 * Shows one message row, built from a fixed unread Message stamped with the current time, in its
 * edit-state form with every listener left as a no-op.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import java.time.LocalDateTime
import ru.sylavan.app.domain.model.Message

@Composable
fun MessagePreviewContent() {
    Column {
        val now = LocalDateTime.now()
        // The clock is read separately for timestamp and date, so the two can differ slightly.
        val message =
            Message(
                id = "1",
                title = "titleasdsdsd",
                text = "text",
                timestamp = now,
                date = LocalDateTime.now(),
                isRead = false,
                category = "category",
            )

        MessageComposable(
            item = MessageListItem.MessageWithEditState(message, true, true, true),
            deleteListener = {},
            markReadListener = {},
            clickListener = { _, _ -> },
            longClickListener = {},
            messageOpenClosedStateListener = { _, _ -> },
        )
    }
}
