/*
 * Backs the add-card screen. It holds validators for the card number and code, and it runs one add
 * request at a time through the base class's loading job. On success it posts a message id and
 * signals the close channel. On failure it routes the error to a field error, a fullscreen error
 * or a snackbar. The remaining methods check the platform type and send analytics events for
 * button clicks and input fields.
 */
package ru.sylavan.app.presentation.auth.addcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.platform.PlatformType
import app.platform.ServiceResolver
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.model.TextFieldValidator
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.util.SingleLiveEvent

class AddCardViewModelDS(
    private val cardsInteractor: CardsInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    validationInteractor: ValidationInteractor,
    private val platformProvider: ServiceResolver,
) : BaseComposeViewModelDS() {

    /**
     * Holds the most recent add request so that addCard can ignore new taps while that request is
     * still running.
     */
    private var addCardJob: Job? = null

    /**
     * Holds the string resource id of the success message, posted once after a card is added.
     */
    val backMessageEvent = SingleLiveEvent<Int>()

    /**
     * CONFLATED keeps only the newest value that has not been received yet, so send never suspends
     * and repeated signals collapse into one. receiveAsFlow hands each value to a single
     * collector.
     */
    val _closeNavigation: Channel<Boolean> by lazy { Channel<Boolean>(Channel.CONFLATED) }
    val closeNavigation: Flow<Boolean> by lazy { _closeNavigation.receiveAsFlow() }

    /**
     * Receives MessageError results from addCardErrorHandler, meant to be shown against the input
     * fields.
     */
    private val fieldValidationErrorMutableLiveData = MutableLiveData<AppError.MessageError>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError> = fieldValidationErrorMutableLiveData

    /**
     * The validators are listed with the empty check before the format check.
     */
    val bonusCardNumberValidator = TextFieldValidator(
        listOf(
            validationInteractor.createIsCardNumberEmpty(),
            validationInteractor.createIsCardNumber()
        )
    )

    val bonusCardCodeValidator = TextFieldValidator(
        listOf(
            validationInteractor.createIsCardCodeEmpty(),
            validationInteractor.createIsCardCode()
        )
    )

    /**
     * Builds a new ComposeErrorHandler on each failure, with an ErrorMapper bound to this view
     * model. MessageError goes to the field error LiveData through postValue, which can be called
     * from a background thread. TrackingError goes to the fullscreen error, and any other error
     * goes to the snackbar. The lambda always returns true.
     */
    private val addCardErrorHandler: ((Throwable) -> Boolean) = error@{ error ->
        val handler = ComposeErrorHandler()
        handler.needToIntercept = true
        handler.handleErrorCode = ErrorMapper(this)
        val appError = handler.handleError(error)
        if (appError is AppError.MessageError) {
            fieldValidationErrorMutableLiveData.postValue(appError)
        } else if (appError is AppError.TrackingError) {
            showFullscreenError(appError)
        } else {
            showSnackbar(CommonSideEffect.SnackBar.error(appError))
        }
        return@error true
    }

    fun addCard(number: String, code: String, isFromAuth: Boolean) {

        // Returns early only while the previous job is unfinished; a finished job, whether it
        // completed or failed, does not block a new request.
        addCardJob?.let {
            if (!it.isCompleted) return
        }

        addCardJob = launchLoadingErrorJob(exceptionBlock = addCardErrorHandler) {
            // If this call throws, the lines below are skipped, so no success message is posted
            // and no close signal is sent; the error goes to addCardErrorHandler.
            cardsInteractor.addCard(number, code)
            backMessageEvent.postValue(R.string.card_successfully_added)

            _closeNavigation.send(false)
        }
    }

    /**
     * Always reports false.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {}

    /**
     * Returns true only when the resolver's handler is PlatformType.HMS.
     */
    fun isHuawei(): Boolean {
        return platformProvider.getHandler() == PlatformType.HMS
    }

    /**
     * The three click trackers send the same "button_click" event and differ only in the button_id
     * and button_name values.
     */
    fun trackAddClick(screenId: EcomScreen) {
        val data = mapOf(
            Pair("button_id", "add"),
            Pair("button_name", "Добавить карту")
        )
        analyticsInteractor.track("button_click", data, screenId = screenId)
    }

    fun trackSkipClick(screenId: EcomScreen) {
        val data = mapOf(
            Pair("button_id", "skip"),
            Pair("button_name", "Пропустить")
        )
        analyticsInteractor.track("button_click", data, screenId = screenId)
    }

    fun trackInfoClick(screenId: EcomScreen) {
        val data = mapOf(
            Pair("button_id", "info"),
            Pair("button_name", "Инфо")
        )
        analyticsInteractor.track("button_click", data, screenId = screenId)
    }

    /**
     * Sends the field's id with the "input_click" event.
     */
    fun trackInputClick(screen: EcomScreen, inputId: String) {
        analyticsInteractor.track("input_click", mapOf(Pair("input_id", inputId)), screenId = screen)
    }

    /**
     * Sends both the field id and the error text that was shown.
     */
    fun trackInputErrorView(screen: EcomScreen, inputId: String, errorText: String) {
        analyticsInteractor.track("input_error_view", mapOf(
            Pair("input_id", inputId),
            Pair("error_text", errorText)
        ), screenId = screen)
    }

}
