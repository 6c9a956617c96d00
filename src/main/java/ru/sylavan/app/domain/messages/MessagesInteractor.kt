/*
 * Fronts the messages repository and keeps no state of its own: most methods hand their arguments
 * straight through and return the repository's result. Its own decisions are two. It skips the
 * refresh of the unread count when the user is logged out, and it sets a fixed page size and an
 * optional category filter for message pages.
 */
package ru.sylavan.app.domain.messages

import kotlinx.coroutines.flow.StateFlow
import ru.sylavan.app.data.model.request.MessagesFilter
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.ReadMessagesResponse
import ru.sylavan.app.domain.repository.MessagesRepository

class MessagesInteractor(
    private val messagesRepository: MessagesRepository,
    private val authTokenInteractor: AuthTokenInteractor
) {

    suspend fun markRead(messageIds: List<String>): ReadMessagesResponse =
        messagesRepository.markRead(messageIds)

    suspend fun updateAndGetUnreadCount(): Int {
        // For a logged-out user there is no repository refresh: the local counter is cleared and
        // the result of clearMsgNotifications is returned as the count.
        if (!authTokenInteractor.isUserLoggedIn) {
            return clearMsgNotifications()
        }
        return messagesRepository.updateAndGetUnreadCount()
    }

    /**
     * Unlike updateAndGetUnreadCount, this path makes no login check.
     */
    fun updateInMemoryNotifications(function: (Int) -> Int) =
        messagesRepository.updateInMemoryNotifications(function)

    suspend fun getMessages(
        page: Int,
        category: String? = null
    ): MessagesResponse {
        // A null category sends a null filter, while an empty string still builds a
        // MessagesFilter.
        val messagesFilter = category?.let { MessagesFilter(category = it) }
        // Pages are fixed at ten messages.
        return messagesRepository.getMessages(
            page = page,
            perPage = 10,
            filter = messagesFilter
        )
    }

    fun unreadCountStateFlow(): StateFlow<Int> =
        messagesRepository.unreadCountStateFlow()

    fun notificationCounterAnimationStateFlow(): StateFlow<Boolean> = messagesRepository.notificationCounterAnimationStateFlow()

    fun clearMsgNotifications(): Int = messagesRepository.clearMsgNotifications()

    suspend fun deleteMessages(
        messageIds: List<String>
    ): DeletedMessagesResponse =
        messagesRepository.deleteMessages(messageIds = messageIds)

    fun setNotificationCounterAnimation(canShow: Boolean) =
        messagesRepository.setNotificationCounterAnimation(canShow)
}
