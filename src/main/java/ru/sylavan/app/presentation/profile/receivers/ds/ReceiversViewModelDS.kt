/*
 * Loads the receivers list and the profile limits for the receivers screen and keeps them in two
 * LiveData fields. Loading starts at construction and on refresh. Deleting a receiver runs the
 * delete request and then reloads both values.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Limits
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.receivers.ReceiverInteractor
import ru.sylavan.app.domain.user.UserInteractor

class ReceiversViewModelDS(
    private val receiverInteractor: ReceiverInteractor,
    private val userInteractor: UserInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    init {
        fetchReceivers()
    }

    val receivers = MutableLiveData<List<Receiver>?>()
    val limits = MutableLiveData<Limits>()

    fun deleteReceiver(id: String?) {
        // A null or blank id gets the unexpected error snackbar and sends no request.
        if (id == null || id.isBlank()) {
            showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
        } else {
            launchLoadingErrorJob {
                receiverInteractor.deleteReceiver(id)
                fetchReceivers()
            }
        }
    }

    fun fetchReceivers() {
        launchLoadingErrorJob {
            // Receivers load first; if that call throws, limits are not requested in this run.
            receivers.postValue(receiverInteractor.fetchReceivers())
            limits.postValue(userInteractor.getProfileLimits())
        }
    }

    override fun isFullscreenError(): () -> Boolean {
        return {
            val receiversCopy = receivers.value
            // A loaded but empty list or missing limits shows the fullscreen error; a null list
            // with limits set gives false.
            receiversCopy?.isEmpty() == true || limits.value == null
        }
    }

    override fun onRefreshClick() {
        fetchReceivers()
    }

    fun trackReceiversEvent(event: String) {
        analyticsInteractor.track(event, mapOf("screen" to EcomScreen.PROFILE_RECEIVERS.screenName))
    }
}
