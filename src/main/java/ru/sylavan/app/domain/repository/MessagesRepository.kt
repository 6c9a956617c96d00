/*
 * Declares paged message fetching, deletion and read marking by id. It also keeps an unread count
 * and a counter-animation flag, both exposed as StateFlows.
 */
package ru.sylavan.app.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.ReadMessagesResponse

interface MessagesRepository {

    /**
     * page and perPage default to 0, and filter to null, when omitted.
     */
    suspend fun getMessages(
        page: Int = 0,
        perPage: Int = 0,
        filter: MessagesFilter? = null
    ): MessagesResponse

    suspend fun deleteMessages(messageIds: List<String>): DeletedMessagesResponse

    suspend fun markRead(messageIds: List<String>): ReadMessagesResponse

    fun unreadCountStateFlow(): StateFlow<Int>

    fun notificationCounterAnimationStateFlow(): StateFlow<Boolean>

    suspend fun updateAndGetUnreadCount(): Int

    /**
     * The lambda receives the current count as its receiver and returns the new one, for example {
     * this - 1 }.
     */
    fun updateInMemoryNotifications(update: Int.() -> Int)

    fun setNotificationsCount(count: Int): Int

    fun setNotificationCounterAnimation(canShow: Boolean)

    fun clearMsgNotifications(): Int
}
