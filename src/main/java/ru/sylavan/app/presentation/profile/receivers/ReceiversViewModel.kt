/*
 * Loads and deletes the user's receivers and records analytics for the receivers screen, exposing
 * results as LiveData that ReceiversFragment observes. Each operation runs its interactor calls
 * inside launchLoadingErrorJob and posts a result only after those calls return.
 */
package ru.sylavan.app.presentation.profile.receivers

import androidx.lifecycle.MutableLiveData

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.receivers.ReceiverInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class ReceiversViewModel(
    private val receiverInteractor: ReceiverInteractor,
    private val userInteractor: UserInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {
    val receiverDeleted = MutableLiveData<String>()
    val receiverUpdated = MutableLiveData<Receiver>()
    val fullscreenInternetErrorEvent = SingleLiveEvent<Boolean>()
    val receivers = MutableLiveData<List<Receiver>>()
    val limits = MutableLiveData<Limits>()

    fun deleteReceiver(id: String) {
        launchLoadingErrorJob {
            receiverInteractor.deleteReceiver(id)
            // receiverDeleted gets the id only when deleteReceiver returned without throwing.
            receiverDeleted.postValue(id)
        }
    }

    fun fetchReceivers() {
        // A lost-connection failure raises the fullscreen error event, and any other failure goes
        // to error; the block returns true to launchLoadingErrorJob in both cases.
        launchLoadingErrorJob(exceptionBlock = {
            if (it.isLostInternet()) fullscreenInternetErrorEvent.postValue(true)
            else error.postValue(it)
            true
        }) {
            // Limits are requested only after receivers arrive, so a failure while loading
            // receivers also skips limits; posting false at the end clears the fullscreen error
            // once both calls succeed.
            receivers.postValue(receiverInteractor.fetchReceivers())
            limits.postValue(userInteractor.getProfileLimits())
            fullscreenInternetErrorEvent.postValue(false)
        }
    }

    fun trackReceiversEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.PROFILE_RECEIVERS.screenName))
    }
}
