package ru.sylavan.app.presentation.chat.ds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MessagesUpdateDS(
    val messages: ImmutableList<ChatItemDS>,
    /**
     * Если true, значит это полные данные
     *
     * Если false, значит это неполные данные
     * */
    val isFullData: Boolean,
) {
    companion object {
        /**
         * Starting value before any update arrives: no messages, and isFullData is false, so it is
         * never taken as complete data.
         */
        val EMPTY = MessagesUpdateDS(
            messages = persistentListOf(),
            isFullData = false
        )
    }
}
