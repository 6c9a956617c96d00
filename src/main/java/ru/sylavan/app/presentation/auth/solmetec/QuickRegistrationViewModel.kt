/*
 * Drives the quick registration screen. Name and email input watchers must both pass before a
 * NewUser is built from them and from phone, gender and the communication flag. One loading job
 * then patches the app context, registers the user, refreshes the user uuid from the token,
 * authorizes the context and sends the push token. Results reach the screen through the config and
 * navigateBack events, and errors through the base error value.
 */
package ru.sylavan.app.presentation.auth.solmetec

import kotlinx.coroutines.Job
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class QuickRegistrationViewModel(
    validationInteractor: ValidationInteractor,
    private val registerInteractor: RegisterInteractor,
    configInteractor: ConfigInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val dateProvider: CurrentDateProvider,
    private val appViewModel: AppActivityViewModel,
    private val pushTokenInteractor: PushTokenInteractor,
    private val urlsInteractor: UrlsInteractor,
    cardsInteractor: CardsInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    private var loadingJob: Job? = null

    var phone = ""

    var isCommunicationAllowed = true

    val config = SingleLiveEvent<ConfigUrls>()

    /**
     * Epoch milliseconds of local midnight in the system zone, UPPER_VALIDATION_OFFSET_YEARS years
     * before the provider's current date; both bounds are fixed once, when the view model is
     * created.
     */
    private val maxDate = dateProvider.localDate()
        .minusYears(ValidationInteractor.UPPER_VALIDATION_OFFSET_YEARS)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    /**
     * Same derivation as maxDate, but with LOWER_VALIDATION_OFFSET_YEARS as the offset.
     */
    private val minDate = dateProvider.localDate()
        .minusYears(ValidationInteractor.LOWER_VALIDATION_OFFSET_YEARS)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    /**
     * Criteria are added in this order: not empty, Cyrillic only, then the name format check.
     */
    val nameWatcher = LocalInputWatcher()
        .addCriteria(
            validationInteractor.createIsNotEmpty(
                R.string.empty_name_error
            )
        )
        .addCriteria(
            validationInteractor.createIsCyrillic(
                R.string.field_may_contain_only_cyrillic
            )
        )
        .addCriteria(validationInteractor.createIsName())

    val emailWatcher = LocalInputWatcher()
        .addCriteria(
            validationInteractor.createIsNotEmpty(
                R.string.empty_your_email_error
            )
        )
        .addCriteria(validationInteractor.createIsEmail())

    val navigateBack = SingleLiveEvent<Boolean>()

    /**
     * Defaults to "N" and is copied into NewUser.sex when the user proceeds.
     */
    var gender = "N"

    /**
     * Posts every throwable to error and returns true for it.
     */
    val errorHandler: (Throwable) -> Boolean = { t ->
        error.postValue(t)
        true
    }

    /**
     * Ignores its isNeedToTransferCards flag; each call tracks the success event in its own
     * loading job.
     */
    private val authorizeCallback: (isNeedToTransferCards: Boolean) -> Unit = {
        launchLoadingErrorJob {
            trackSuccessRegistration()
        }
    }

    fun onProceedClick(
        notificationsEnabled: Boolean
    ) {
        // Both results are computed before the check, so isValid runs on each watcher even when
        // the other fails.
        val isFirstNameValid = nameWatcher.isValid()
        val isEmailValid = emailWatcher.isValid()
        if (!isEmailValid || !isFirstNameValid)
            return

        val newUser = NewUser(phone).apply {
            nameWatcher.value?.let { firstName = it }
            // The email is trimmed before it is stored; the name is stored as entered.
            emailWatcher.value?.let { email = it.trim() }
            // A single consent flag sets both communication fields.
            jalsaNexPl = isCommunicationAllowed
            jalsaNexIm = isCommunicationAllowed
            sex = gender
        }

        launchLoadingErrorJob {
            appViewModel.patchContext()

            // Registration runs after patchContext and before the user uuid is refreshed from the
            // token.
            registerInteractor.register(newUser)

            authTokenInteractor.refreshUserUuidFromToken()

            appViewModel.contextAuthorize(
                EcomScreen.HOME,
                authorizeCallback
            )

            // The push token is sent in a separate job, started only after authorization has been
            // requested.
            sendPushToken(notificationsEnabled)
        }
    }

    private fun sendPushToken(notificationsEnabled: Boolean) {
        // This job's handler returns true for any throwable without posting to error.
        launchLoadingErrorJob({ true }) {
            pushTokenInteractor.sendPushToken(notificationsEnabled)
        }
    }

    private fun trackSuccessRegistration() {
        analyticsInteractor.track(
            "registration_success_quick",
            mapOf("screen" to EcomScreen.QUICK_REGISTRATION.screenName)
        )
    }

    sealed class RequestType {
        object Config : RequestType()
        object Register : RequestType()
    }

    private val lastRequestType: RequestType? = null

    /**
     * Config repeats getConfig, Register repeats onProceedClick with the given flag, and null does
     * nothing.
     */
    fun retryRequests(areNotificationsEnabled: Boolean) {
        when (lastRequestType) {
            RequestType.Config -> getConfig()
            RequestType.Register -> onProceedClick(areNotificationsEnabled)
            null -> Unit
        }
    }

    fun trackEvent(event: String, bottomSheet: EventsBottomSheet? = null) {
        // The "bottomsheet" key is added only when a bottom sheet is passed; "screen" is always
        // set.
        val data = mutableMapOf<String, String>().apply {
            put("screen", EcomScreen.QUICK_REGISTRATION.screenName)
            bottomSheet?.let { put("bottomsheet", it.value) }
        }
        analyticsInteractor.track(event, data)
    }

    fun getConfig() {
        launchLoadingErrorJob {
            // Fetched URLs are posted to config for the screen to observe.
            config.postValue(urlsInteractor.fetchUrls())
        }
    }

    fun clearAuthToken() = authTokenInteractor.clearAuthToken()

    /** Set from the personal-data consent box; registration is sent only once it is given. */
    var allowPersonalData = false

    fun personalDataRequest() {
        // Sends registration with notifications disabled, and only when consent is set; otherwise
        // it does nothing.
        if (allowPersonalData) onProceedClick(notificationsEnabled = false)
    }

    /**
     * Leaves the registration: an abort clears the unfinished registration's token, a skip keeps
     * it; either way the user context is reloaded before the screen closes.
     */
    fun loadUser(skipUserProfileRegistration: Boolean = false) {
        launchLoadingErrorJob {
            // A skip keeps the token; in both cases the user context is fetched before
            // navigateBack fires.
            if (!skipUserProfileRegistration) clearAuthToken()
            appViewModel.fetchUserContext()
            navigateBack.postValue(true)
        }
    }
}
