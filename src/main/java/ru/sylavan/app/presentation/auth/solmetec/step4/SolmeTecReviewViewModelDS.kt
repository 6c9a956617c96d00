/*
 * Keeps the profile draft for the registration review step, loads config URLs when created, and on
 * proceed writes the form fields into the draft, registers the user and navigates to card adding.
 * The single NewUser snapshot in uiState is changed only through updateUser or by onCleared, and
 * registration reads it after the fields are copied in. Errors raised during registration go
 * through validationErrorHandler to a form field, the fullscreen error screen or a snackbar. The
 * tracking methods pass fixed event names and parameter maps, with the screen given by the caller,
 * to analyticsInteractor.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.auth.RegisterInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation

/**
 * All constructor dependencies are public vals. analyticsInteractor overrides a member of
 * BaseComposeViewModelDS.
 */
class SolmeTecReviewViewModelDS(
    val registerInteractor: RegisterInteractor,
    val authTokenInteractor: AuthTokenInteractor,
    val urlsInteractor: UrlsInteractor,
    val pushTokenInteractor: PushTokenInteractor,
    val balanceInteractor: BalanceInteractor,
    val appViewModel: AppActivityViewModel,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Starts as an empty NewUser() and is reset to one by clearUserState and onCleared.
     */
    private val _uiState: MutableStateFlow<NewUser> = MutableStateFlow(NewUser())
    val uiState: StateFlow<NewUser> = _uiState.asStateFlow()

    /**
     * Stays ConfigUrls.EMPTY until fetchUrls returns, and stays EMPTY if it throws, because the
     * assignment in init never runs. Being internal, other code in the module can also set it
     * directly.
     */
    internal val _urls: MutableStateFlow<ConfigUrls> = MutableStateFlow(ConfigUrls.EMPTY)
    val urls: StateFlow<ConfigUrls> = _urls.asStateFlow()

    /**
     * Fed only by validationErrorHandler. postValue lets the handler run on any thread; the
     * observer sees the latest value.
     */
    private val mutableFieldValidationErrorLiveData: MutableLiveData<AppError.MessageError> = MutableLiveData()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError> = mutableFieldValidationErrorLiveData

    // Field validation errors go to the form, fullscreen errors to the error screen, the rest to a snackbar
    private val validationErrorHandler: (Throwable) -> Boolean = { throwable ->
        val appError = ComposeErrorHandler().apply {
            needToIntercept = true
            handleErrorCode = ErrorMapper
        }.handleError(throwable)
        when (appError) {
            is AppError.MessageError ->
                mutableFieldValidationErrorLiveData.postValue(appError)

            is AppError.TrackingError ->
                showFullscreenError(appError)

            else -> showSnackbar(CommonSideEffect.SnackBar.error(appError))
        }
        true
    }

    init {
        // Passes a handler that returns true for every throwable, the same one sendPushToken uses.
        launchLoadingErrorJob({ true }) {
            _urls.value = urlsInteractor.fetchUrls()
        }
    }

    fun clearUserState() {
        updateUser { NewUser() }
    }

    /**
     * The card fetch and the balance fetch run one after the other in one job, so if fetchCard
     * throws, fetchBalance is not called.
     */
    fun fetchInfo() {
        launchLoadingErrorJob {
            appViewModel.fetchCard()

            withContext(Dispatchers.Default) {
                balanceInteractor.fetchBalance()
            }
        }
    }

    /**
     * Refresh does nothing, and isFullscreenError always answers false.
     */
    override fun onRefreshClick() {}

    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onCleared() {
        super.onCleared()
        // Resets the draft directly rather than through updateUser.
        _uiState.update { NewUser() }
    }

    /**
     * MutableStateFlow.update retries on concurrent writes, so the lambda may run more than once
     * and should only derive the new value from its argument.
     */
    fun updateUser(update: (NewUser) -> NewUser) {
        _uiState.update { update(it) }
    }

    fun onProceedClick(
        sendEnabled: Boolean,
        firstName: String,
        lastName: String,
        email: String,
        birthDate: String,
        genderValue: String
    ) {
        // The fields are copied in before the job starts, so register sees them. sendEnabled is
        // not stored in the draft and is passed straight to sendPushToken.
        updateUser {
            it.copy(
                firstName = firstName,
                lastName = lastName,
                email = email,
                birthdate = birthDate,
                sex = genderValue
            )
        }
        // The steps run in order inside one job: patch context, register, refresh the uuid from
        // the token, authorize the context, mark as registered, then send the push token. A throw
        // at any step skips the rest. For example, a failed register leaves the draft filled and
        // no navigation happens.
        launchLoadingErrorJob(validationErrorHandler) {
            appViewModel.patchContext()
            // Reads the snapshot at this moment, so any updateUser call made after the copy above
            // is included.
            registerInteractor.register(_uiState.value)
            authTokenInteractor.refreshUserUuidFromToken()
            appViewModel.contextAuthorize(EcomScreen.PROFILE_FILLING_REVIEW)
            authTokenInteractor.setIsRegistered()
            // Starts its own job and does not wait for it, so navigation happens even if sending
            // the token fails.
            sendPushToken(sendEnabled)
            // Captured before clearUserState, which would otherwise leave only the empty NewUser
            // value to pass. This local shadows the parameter of the same name.
            val firstName = _uiState.value.firstName
            // Clearing before navigating means that returning to this screen starts with an empty
            // draft.
            clearUserState()
            navigateTo(AuthNavigation.NavigateToAddCard(firstName))
        }
    }

    private fun sendPushToken(enabled: Boolean) {
        // The handler swallows any error, so the result of the push-permission call is never
        // reported to the user.
        launchLoadingErrorJob({ true }) {
            pushTokenInteractor.sendPushToken(enabled)
        }
    }

    // Analytics

    fun trackAbortClick(screen: EcomScreen) {
        // The button_name values are the visible button labels, sent as fixed text.
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "abort",
                "button_name" to "Прервать",
            ),
            screenId = screen
        )
    }

    /**
     * Sends the same event as trackOnClear(screen, "firstname").
     */
    fun trackOnClearFirstNameClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "clear",
                "input_id" to "firstname",
            ),
            screenId = screen
        )
    }

    /**
     * Sends the same event as trackInputClick(screen, "firstname").
     */
    fun trackInputFirstNameClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "input_click",
            mapOf(
                "input_id" to "firstname",
            ),
            screenId = screen
        )
    }

    fun trackOnClearLastNameClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "clear",
                "input_id" to "lastname",
            ),
            screenId = screen
        )
    }

    fun trackInputLastNameClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "input_click",
            mapOf(
                "input_id" to "lastname",
            ),
            screenId = screen
        )
    }

    /**
     * Builds the same event as trackOnClearClick, with the input id supplied by the caller.
     */
    fun trackOnClear(screen: EcomScreen, inputId: String) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "clear",
                "input_id" to inputId,
            ),
            screenId = screen
        )
    }

    fun trackOnClearClick(screen: EcomScreen, inputId: String) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "clear",
                "input_id" to inputId,
            ),
            screenId = screen
        )
    }

    /**
     * The generic form behind the per-field input_click methods below.
     */
    fun trackInputClick(screen: EcomScreen, inputId: String) {
        analyticsInteractor.track(
            "input_click",
            mapOf(
                "input_id" to inputId,
            ),
            screenId = screen
        )

    }

    fun trackInputEmailClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "input_click",
            mapOf(
                "input_id" to "email",
            ),
            screenId = screen
        )
    }

    fun trackOnClearEmailClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "clear",
                "input_id" to "email",
            ),
            screenId = screen
        )
    }

    fun trackInputBirthdateClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "input_click",
            mapOf(
                "input_id" to "birthdate",
            ),
            screenId = screen
        )
    }

    fun trackOnClearBirthDateClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "clear",
                "input_id" to "birthdate",
            ),
            screenId = screen
        )
    }

    /**
     * The flag maps to interaction_type: true gives switch_on and false gives switch_off, always
     * for the communication_permission checkbox.
     */
    fun trackSwitchClick(screenId: EcomScreen, isSwitch: Boolean) {
        analyticsInteractor.track(
            "checkbox_click",
            mapOf(
                "checkbox_id" to "communication_permission",
                "interaction_type" to if (isSwitch) "switch_on" else "switch_off",
            ),
            screenId = screenId
        )
    }

    fun trackOnNextClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "next",
                "button_name" to "Далее",
            ),
            screenId = screen
        )
    }

    /**
     * bubble_id gets the raw gender value and bubble_name its display text, under the sex block.
     */
    fun trackGenderClick(screen: EcomScreen, gender: String, genderName: String) {
        analyticsInteractor.track(
            "bubble_click",
            linkedMapOf(
                "funct_block_id" to "sex",
                "bubble_id" to gender,
                "bubble_name" to genderName,
            ),
            screenId = screen
        )
    }

    /**
     * The error text is sent exactly as given, so it carries whatever wording the screen displays.
     */
    fun trackInputErrorView(screen: EcomScreen, inputId: String, errorText: String) {
        analyticsInteractor.track(
            "input_error_view",
            mapOf(
                "input_id" to inputId,
                "error_text" to errorText,
            ),
            screenId = screen
        )
    }

    fun trackCancelClick(screen: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "cancel",
                "button_name" to "Отмена",
            ),
            screenId = screen
        )
    }

    fun trackRegisterClick(screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "register",
                "button_name" to "Зарегистрироваться",
            ),
            screenId = screenId
        )
    }

    /**
     * The full url string is sent as the only parameter.
     */
    fun trackOnLinkClick(screenId: EcomScreen, url: String) {
        analyticsInteractor.track(
            "link_click",
            mapOf(
                "link" to url,
            ),
            screenId = screenId
        )
    }
}
