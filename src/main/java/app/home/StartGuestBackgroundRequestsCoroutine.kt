/*
 * Suspend block that refreshes the unread message count. For a locally stored user, it then starts
 * fetching store messages and store status for the favorite store in parallel, and posts the
 * status to the shared event.
 */
package app.home

import kotlinx.coroutines.async
import ru.sylavan.app.presentation.main.general.home.HomeViewModel

class StartGuestBackgroundRequestsCoroutine(
    @JvmField val viewModel: HomeViewModel
) : suspend () -> Unit {
    public override suspend fun invoke() {
        viewModel.messagesInteractor.updateAndGetUnreadCount()
        // With no local user, only the unread count refresh runs.
        val user = viewModel.userInteractor.getLocalUser() ?: return
        // The result of this job is never awaited, and only the status result below is used.
        viewModel.async {
            viewModel.storesInteractor.fetchStoreMessages(user.favoriteStoreId.toInt())
        }
        val storeStatusDef = viewModel.async {
            viewModel.storesInteractor.fetchStoreStatusByStoreId(user.favoriteStoreId.toInt())
        }
        // await suspends until the status fetch finishes and rethrows its failure, if any.
        val status = storeStatusDef.await()
        viewModel.sharedEvents.storeStatusEvent.postValue(status)
    }

}
