/*
 * Serves a consent stub: the view asks for the agreement link, reports a refusal, or accepts,
 * which logs an event and saves the freshly loaded user with both advertisement flags on. Results
 * return as one-shot Event values on LiveData, and two Job fields stop a repeat call while its
 * request still runs.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.toUser
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.fromDomainModel
import ru.sylavan.app.domain.model.getScreenParam
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

/**
 * Drives the communication-permission stub: opens the agreement link, records refusals and
 * acceptances, and turns on both advertising consents in the profile.
 */
class JalsaNexViewModel(
    private val urlsInteractor: UrlsInteractor,
    private val userInteractor: UserInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    private val updateIsReadyMutable = MutableLiveData<Event<Unit>>()
    val updateIsReadySignal: LiveData<Event<Unit>> get() = updateIsReadyMutable

    private val showAgreementMutable = MutableLiveData<Event<String>>()
    val showAgreement: LiveData<Event<String>> get() = showAgreementMutable

    private var updateProfileJob: Job? = null
    private var agreementJob: Job? = null

    /**
     * Filled only by a successful fetch; once set, fetchAgreementURL posts it at once without a
     * network call.
     */
    private var agreementUrl: String? = null

    fun fetchAgreementURL() {
        agreementUrl?.let { url ->
            showAgreementMutable.postValue(Event(url))
            return
        }
        // False only while an earlier load is still running; with no job yet or a finished one, a
        // new load starts.
        if (agreementJob?.isCompleted == false) return
        // If fetching fails, the view still gets a link: the DUMMY_URL constant is posted and the
        // cache stays empty, so the next call tries again.
        agreementJob = launchLoadingErrorJob(
            exceptionBlock = {
                showAgreementMutable.postValue(Event(DUMMY_URL))
                true
            }
        ) {
            val urls = urlsInteractor.fetchUrls()
            agreementUrl = urls.agreementPl
            showAgreementMutable.postValue(Event(urls.agreementPl))
        }
    }

    fun setJalsaNexLastDisplayDate() {
        userInteractor.setJalsaNexLastDisplayDate()
    }

    fun trackRefuse(isSecondScreen: Boolean) {
        // A refusal on the second screen is not tracked.
        if (!isSecondScreen) {
            analyticsInteractor.track(
                eventName = "Stub_Communication_Permission_Refuse",
                params = mapOf(getScreenParam(EcomScreen.STUB_COMMUNICATION_PERMISSION.screenName))
            )
        }
    }

    fun updateProfile() {
        analyticsInteractor.track(
            eventName = "Stub_Communication_Permission_Allow",
            params = mapOf(getScreenParam(EcomScreen.STUB_COMMUNICATION_PERMISSION.screenName))
        )

        // Tracking comes before this guard, so every tap is logged even while an update is
        // running.
        if (updateProfileJob?.isCompleted == false) return
        updateProfileJob = launchLoadingErrorJob {
            val user = userInteractor.fetchNewUser().user!!
            // All other fields of the fresh user go back unchanged; only the two advertisement
            // flags are forced on.
            val request =
                user.toUser().fromDomainModel().copy(isLoyaltyAdvertisementAllowed = true, isOtherAdvertisementAllowed = true)
            userInteractor.updateUser(request)
            // Posted only after updateUser returns, so the view hears of success alone.
            updateIsReadyMutable.postValue(Event(Unit))
        }
    }

    companion object {
        const val DUMMY_URL = "https://retail.example"
    }
}
