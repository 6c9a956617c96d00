/*
 * Loads the feedback configuration and converts the Api response to FeedbackData. Also sends
 * feedback messages and dismisses info notifications by id, all as suspending calls on the Api.
 */
package ru.sylavan.app.domain.feedback

import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.FeedbackData
import ru.sylavan.app.domain.repository.Api

class FeedbackInteractor(private val api: Api) {

    suspend fun fetchFeedbackConfig(): FeedbackData = api.fetchFeedbackConfig().toDomainModel()

    suspend fun sendFeedbackMessage(request: FeedbackMessageRequest) {
        api.sendFeedbackMessage(request)
    }

    suspend fun ignoreInfoNotification(notificationId: Int) {
        api.ignoreInfoNotification(notificationId)
    }
}
