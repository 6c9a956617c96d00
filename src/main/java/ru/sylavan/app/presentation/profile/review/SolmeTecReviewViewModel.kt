/*
 * Backs the profile review form. Four LocalInputWatcher fields, plus gender, phone and a
 * communication flag, are checked and packed into a NewUser. onProceedClick registers that user
 * and then runs the authorization, push-token and analytics steps. Config URLs and card and
 * balance data are fetched separately through launchLoadingErrorJob, and results leave through
 * SingleLiveEvent fields. The birthday bounds are computed once from dateProvider at construction,
 * so they stay fixed for the ViewModel's lifetime.
 */
package ru.sylavan.app.presentation.profile.review

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.R
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.extension.java.util.replaceIfEmpty
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent
import java.time.ZoneId

class SolmeTecReviewViewModel(
    validationInteractor: ValidationInteractor,
    private val registerInteractor: RegisterInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val dateProvider: CurrentDateProvider,
    private val appViewModel: AppActivityViewModel,
    private val urlsInteractor: UrlsInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    cardsInteractor: CardsInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    /**
     * The two requests that retryRequests can map back to: Config goes to fetchConfig and Register
     * goes to onProceedClick.
     */
    sealed class RequestType {
        object Config : RequestType()
        object Register : RequestType()
    }

    val config = SingleLiveEvent<ConfigUrls>()
    var isCommunicationAllowed = true

    /**
     * Midnight in the system zone at the start of the day exactly 18 years before today, in epoch
     * milliseconds. It serves as the age threshold and as the later bound of the date range.
     */
    private val eighteenYearsAgoMillis = dateProvider.localDate()
        .minusYears(18)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    /**
     * The same calculation 109 years back, passed first to createIsValidDateRange, so it is the
     * earlier bound.
     */
    private val maxBirthdateMillis = dateProvider.localDate()
        .minusYears(109)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()

    val nameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_name_error))
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))
        .addCriteria(validationInteractor.createIsName())

    val lastnameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))
        .addCriteria(validationInteractor.createIsLastName(R.string.empty_last_name_error))

    val emailWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_your_email_error))
        .addCriteria(validationInteractor.createIsEmail())

    val birthdayWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsValidDate())
        .addCriteria(validationInteractor.createIsGreater18(eighteenYearsAgoMillis))
        .addCriteria(validationInteractor.createIsValidDateRange(maxBirthdateMillis, eighteenYearsAgoMillis))

    val proceedLiveData = SingleLiveEvent<Boolean>()

    /**
     * Posts the throwable to error and returns true.
     */
    val errorHandler: (Throwable) -> Boolean = {
        error.postValue(it)
        true
    }

    /**
     * Set from outside before onProceedClick. phone goes straight into NewUser, and an empty
     * gender falls back to "N" through replaceIfEmpty.
     */
    var gender = ""
    var phone = ""

    fun fetchConfig() {
        launchLoadingErrorJob(
            exceptionBlock = ErrorAlwaysHandled,
        ) {
            config.postValue(urlsInteractor.fetchUrls())
        }
    }

    /**
     * The balance fetch starts only after fetchCard returns, and it runs on Dispatchers.IO.
     */
    fun fetchInfo() {
        launchLoadingErrorJob {
            appViewModel.fetchCard()
            withContext(Dispatchers.IO) {
                balanceInteractor.fetchBalance()
            }
        }
    }

    fun onProceedClick(areNotificationsEnabled: Boolean): Boolean {
        // Every watcher is checked without short-circuiting, so each field gets validated
        var isFormValid = lastnameWatcher.isValid()
        // The watcher call sits to the left of &&, so it runs even when isFormValid is already
        // false; swapping the operands would skip the remaining watchers.
        isFormValid = nameWatcher.isValid() && isFormValid
        isFormValid = emailWatcher.isValid() && isFormValid
        isFormValid = birthdayWatcher.isValid() && isFormValid
        if (isFormValid) {
            val newUser = NewUser(phone)
            // Optional fields are set only when the watcher holds a value: email is trimmed, and
            // an empty birthday leaves birthdate unset.
            nameWatcher.value?.let { newUser.firstName = it }
            lastnameWatcher.value?.let { newUser.lastName = it }
            emailWatcher.value?.let { newUser.email = it.trim() }
            birthdayWatcher.value?.let {
                if (it.isNotEmpty()) {
                    newUser.birthdate = it
                }
            }
            // One flag drives both settings.
            newUser.jalsaNexPl = isCommunicationAllowed
            newUser.jalsaNexIm = isCommunicationAllowed
            newUser.sex = gender.replaceIfEmpty("N")
            // The steps run in order inside one job, so an exception from register, for example,
            // stops every token, analytics and proceed step after it.
            launchLoadingErrorJob {
                appViewModel.patchContext()

                registerInteractor.register(newUser)
                authTokenInteractor.refreshUserUuidFromToken()
                appViewModel.contextAuthorize(EcomScreen.PROFILE_FILLING_REVIEW)
                authTokenInteractor.setIsRegistered()
                sendPushToken(areNotificationsEnabled)

                analyticsInteractor.track(
                    "registration_success",
                    mapOf(
                        "screen" to EcomScreen.PROFILE_FILLING_REVIEW.screenName
                    )
                )

                proceedLiveData.postValue(true)
            }
            // True means the form passed and the job was started, not that registration succeeded;
            // success arrives through proceedLiveData.
            return true
        }
        return false
    }

    private fun sendPushToken(areNotificationsEnabled: Boolean) {
        // Its exceptionBlock returns true for any throwable.
        launchLoadingErrorJob(
            exceptionBlock = { true },
        ) {
            pushTokenInteractor.sendPushToken(areNotificationsEnabled)
        }
    }

    fun retryRequests(areNotificationsEnabled: Boolean) {
        // No request type is tracked, so nothing gets retried
        val requestType: RequestType? = null
        when (requestType) {
            RequestType.Config -> fetchConfig()
            RequestType.Register -> onProceedClick(areNotificationsEnabled)
            null -> Unit
        }
    }

    fun trackRegistrationMistakeEvent(mistakeMessage: String?) {
        // A null message tracks nothing, while an empty string is still sent.
        mistakeMessage ?: return
        analyticsInteractor.track(
            "registration_mistakes",
            mapOf(
                "mistakes" to mistakeMessage,
                "screen" to EcomScreen.PROFILE_FILLING_REVIEW.screenName
            )
        )
    }
}
