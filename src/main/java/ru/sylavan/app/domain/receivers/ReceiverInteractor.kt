/*
 * Forwards receiver add, update, delete and fetch calls to Api; fetchReceivers calls the Api's
 * fetchRecipients.
 */
package ru.sylavan.app.domain.receivers

class ReceiverInteractor(
    private val api: ru.sylavan.app.domain.repository.Api
) {
    /**
     * Only the id from the response's data reaches the caller.
     */
    suspend fun addReceiver(receiver: ru.sylavan.app.domain.model.Receiver): String = api.addReceiver(receiver).data.id

    suspend fun updateReceiver(id: String, receiver: ru.sylavan.app.domain.model.Receiver) = api.updateReceiver(id, receiver)

    suspend fun deleteReceiver(id: String) = api.deleteReceiver(id)

    suspend fun fetchReceivers() = api.fetchRecipients()
}
