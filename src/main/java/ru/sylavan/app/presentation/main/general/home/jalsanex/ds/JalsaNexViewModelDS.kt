/*
 * Backs a consent dialog that starts on modalAlert and, once the user allows communication, saves
 * a profile with both advertisement flags turned on. updateProfile logs the allow event, refetches
 * and updates the user, then either posts updateIsReadySignal when there is no success alert or
 * moves to a second screen showing successModalAlert. fetchAgreementURL emits the agreement link
 * as a one-shot Event and caches it after the first successful fetch. trackRefuse checks the
 * screen and ending state so that refusal is logged only from the first screen.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.model.getScreenParam
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.postCall
import ru.sylavan.app.presentation.main.general.home.jalsanex.JalsaNexAlertInfo

class JalsaNexViewModelDS(
    private val alertInfo: JalsaNexAlertInfo,
    private val urlsInteractor: UrlsInteractor,
    private val userInteractor: UserInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {
    companion object {
        const val DUMMY_URL = "https://shop.example"
    }

    /**
     * Null until a fetch succeeds; after that, fetchAgreementURL re-emits it without a new
     * request.
     */
    private var agreementUrl: String? = null

    private var agreementJob: Job? = null

    private var profileUpdateJob: Job? = null

    /**
     * Set when the flow ends with no success screen, or by the caller; it suppresses refusal
     * tracking.
     */
    private var successfulEndingConfirmed: Boolean = false

    private val showAgreementData = MutableLiveData<Event<String>>()
    val showAgreement: LiveData<Event<String>> = showAgreementData

    private val updateIsReadyData = MutableLiveData<Event<Unit>>()
    val updateIsReadySignal: LiveData<Event<Unit>> = updateIsReadyData

    private val isSecondScreenState = mutableStateOf(false)
    val isSecondScreen by isSecondScreenState

    private val screenDataState = mutableStateOf(alertInfo.modalAlert)

    val screenData by screenDataState

    fun confirmSuccessfulEnding() {
        successfulEndingConfirmed = true
    }

    fun fetchAgreementURL() {
        agreementUrl?.let {
            showAgreementData.postValue(Event(it))
            return
        }
        // A request is still running
        if (agreementJob?.isCompleted == false) return

        // On failure the agreement is still shown with DUMMY_URL, which is not cached, so the next
        // call retries the fetch.
        agreementJob = launchLoadingErrorJob(
            {
                showAgreementData.postValue(Event(DUMMY_URL))
                true
            }
        ) {
            val urls = urlsInteractor.fetchUrls()
            agreementUrl = urls.agreementPl
            showAgreementData.postValue(Event(urls.agreementPl))
        }
    }

    override fun isFullscreenError(): () -> Boolean = { false }
    override fun onRefreshClick() = Unit

    fun setJalsaNexLastDisplayDate() {
        userInteractor.setJalsaNexLastDisplayDate()
    }

    fun trackRefuse() {
        // Refusal counts only before the success screen appears and before the ending is
        // confirmed.
        if (!isSecondScreen && !successfulEndingConfirmed) {
            val analytics = mapOf(
                getScreenParam(EcomScreen.STUB_COMMUNICATION_PERMISSION.screenName)
            )
            analyticsInteractor.track("Stub_Communication_Permission_Refuse", analytics)
        }
    }

    /**
     * The allow event is tracked before the in-flight check, so repeated taps log it even when no
     * new request starts.
     */
    fun updateProfile() {
        val analytics = mapOf(
            getScreenParam(EcomScreen.STUB_COMMUNICATION_PERMISSION.screenName)
        )
        analyticsInteractor.track("Stub_Communication_Permission_Allow", analytics)
        // A request is still running
        if (profileUpdateJob?.isCompleted == false) return

        profileUpdateJob = launchLoadingErrorJob {
            // A null user from fetchNewUser throws inside the job.
            val user = userInteractor.fetchNewUser().user!!.toUser()
                .fromDomainModel()
                .copy(
                    isLoyaltyAdvertisementAllowed = true,
                    isOtherAdvertisementAllowed = true
                )

            userInteractor.updateUser(user)

            // Without a success alert the flow ends here; otherwise the same dialog switches its
            // state to the success content.
            if (alertInfo.successModalAlert == null) {
                confirmSuccessfulEnding()
                updateIsReadyData.postCall()
            } else {
                isSecondScreenState.value = true
                screenDataState.value = alertInfo.successModalAlert
            }
        }
    }
}
