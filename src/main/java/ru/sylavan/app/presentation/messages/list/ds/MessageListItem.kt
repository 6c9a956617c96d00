/*
 * Models the rows of the message list: date headers and messages carrying edit, selection and open
 * flags. Each row has a string key that the lazy list uses to identify it.
 */
package ru.sylavan.app.presentation.messages.list.ds

import java.time.LocalDate
import ru.sylavan.app.domain.model.Message

sealed interface MessageListItem {
    val key: String

    class Date(
        val date: LocalDate
    ) : MessageListItem {
        /**
         * The key is built from the date, so it stays the same for the same day across list
         * updates.
         */
        override val key = "MessageListItem_Date: $date"
    }

    data class MessageWithEditState(
        val message: Message,
        val isInEditMode: Boolean,
        val isSelected: Boolean,
        val isOpen: Boolean
    ) : MessageListItem {
        /**
         * The key is only the message id, so changing isInEditMode, isSelected or isOpen keeps the
         * same list key.
         */
        override val key: String = message.id
    }
}
