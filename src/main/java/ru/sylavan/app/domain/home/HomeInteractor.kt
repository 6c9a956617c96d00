/*
 * Dismisses an info notification by passing its id to the Api as a suspending call.
 */
package ru.sylavan.app.domain.home

import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.store.StoresInteractor

class HomeInteractor(
    private val api: Api,
    storesInteractor: StoresInteractor
) {

    suspend fun ignoreInfoNotification(notificationId: Int) {
        api.ignoreInfoNotification(notificationId)
    }
}
