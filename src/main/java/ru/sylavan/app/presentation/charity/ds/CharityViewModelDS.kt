/*
 * Backs a screen for donating bonuses to a charity: on creation it loads the charity config and
 * refreshes the balance, then builds an amount validator from the config's minimum. A transfer
 * validates the amount locally, calls donate, refreshes the balance, posts a success message and
 * navigates back. Server errors about the amount go into an observable error field instead of a
 * snackbar. Config loads and transfers share one job slot, so only one runs at a time, and the
 * last request type decides what refresh repeats.
 */
package ru.sylavan.app.presentation.charity.ds

import android.content.Context
import androidx.lifecycle.LiveData
import app.deeplink.AppError
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.charity.CharityInteractor
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.CharityConfig
import ru.sylavan.app.domain.model.Validator
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.BackMessage

class CharityViewModelDS(
    internal val appViewModel: AppActivityViewModel,
    private val validationInteractor: ValidationInteractor,
    internal val charityInteractor: CharityInteractor,
    internal val balanceInteractor: BalanceInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Exposes the interactor's balance stream as is, so any balance fetch below updates it.
     */
    val balanceLiveData: LiveData<Balance?> = balanceInteractor.getBalanceLiveData()

    /**
     * Stays null until a config load finishes, and is reset to null at the start of each load.
     */
    private val charityConfigState = mutableStateOf<CharityConfig?>(null)
    val charityConfig: CharityConfig?
        get() = charityConfigState.value

    /**
     * Holds the amount message shown under the input, from local validation or from server errors.
     */
    private val amountErrorState = mutableStateOf<String?>(null)
    val amountError: String?
        get() = amountErrorState.value

    fun clearAmountError() {
        amountErrorState.value = null
    }

    /**
     * Shared by config loads and transfers; a new request is dropped while this job is still
     * running.
     */
    private var loadJob: Job? = null
    /**
     * Stays null until a config is loaded, so amounts are not checked locally before that.
     */
    private var amountValidator: Validator<String>? = null
    /**
     * Remembers the last request so that refresh can repeat it.
     */
    private var requestType: RequestType? = null
    internal var charityId: String = ""
    internal var lastAmount: String = ""
    /**
     * A full-screen error is chosen only while no config has been loaded.
     */
    override fun isFullscreenError(): () -> Boolean = { charityConfig == null }

    init {
        loadCharityConfig()
    }

    /**
     * Загрузка конфигурации благотворительности и актуального баланса.
     */
    fun loadCharityConfig() {
        // The type is set before the busy check, so a dropped call still makes refresh reload the
        // config.
        requestType = RequestType.Config
        loadJob?.takeIf { !it.isCompleted }?.let { return }
        loadJob = launchLoadingErrorJob {
            charityConfigState.value = null
            // A null config throws here, so the later steps are skipped and the config state stays
            // null.
            val config = charityInteractor.getCharityConfig()!!
            charityId = config.id
            try {
                balanceInteractor.fetchBalance()
            } catch (e: Exception) {
                // ошибка обновления баланса не прерывает загрузку конфигурации
            }
            // The validator is built before the config is published, so the screen never shows a
            // config without a validator.
            amountValidator = validationInteractor.createIsBonuses(config.minAmount)
            charityConfigState.value = config
        }
    }

    /**
     * Maps an "amount" error or a "not_enough_bonuses" code to the field error and returns no
     * AppError. "universal_error" becomes a full-screen error, and any other key or code becomes a
     * snackbar with a link. It always returns true.
     */
    private val charityErrorHandler: (Throwable) -> Boolean = { error ->
        val handler = ComposeErrorHandler()
        handler.needToIntercept = true
        handler.handleErrorCode = { errorKey, error, errorTrackingData ->
            when (errorKey) {
                "amount" -> {
                    amountErrorState.value = error.message
                    null
                }

                "non_field_errors" -> when (error.code) {
                    "universal_error" -> AppError.TrackingError.ImportTrackingError.DEFAULT
                    "not_enough_bonuses" -> {
                        amountErrorState.value = error.message
                        null
                    }

                    else -> AppError.ResolvableError.ResolvableLinkError(error.message, error.linkOrUrl)
                }

                else -> AppError.ResolvableError.ResolvableLinkError(error.message, error.linkOrUrl)
            }
        }
        when (val appError = handler.handleError(error)) {
            is AppError.TrackingError -> showFullscreenError(appError)
            is AppError.ResolvableError -> showSnackbar(CommonSideEffect.SnackBar.error(appError))
            is AppError.MessageError -> showSnackbar(CommonSideEffect.SnackBar.error(appError))
            null -> Unit
            else -> showSnackbar(CommonSideEffect.SnackBar.error(appError))
        }
        true
    }

    /**
     * Перевод бонусов и сообщение об успехе при возврате с экрана.
     */
    fun onTransferClick(amount: String, context: Context) {
        // Set before validation, so refresh after a failed transfer repeats the transfer, not the
        // config load.
        requestType = RequestType.Transfer
        amountErrorState.value = null
        // A local validation failure stops the transfer before any network call.
        validateAmount(amount, context)?.let { error ->
            amountErrorState.value = error
            return
        }
        loadJob?.takeIf { !it.isCompleted }?.let { return }
        // The amount is stored only once the transfer is about to start, so refresh retries with
        // it.
        lastAmount = amount

        loadJob = launchLoadingErrorJob(charityErrorHandler) {
            charityInteractor.donate(amount, charityId)
            // A failed balance refresh is ignored because the donation has already gone through.
            try {
                balanceInteractor.fetchBalance()
            } catch (e: Exception) {
            }
            // If posting the message or navigating fails, an auth failure is rethrown to the job's
            // error handling. Any other failure repeats both calls once.
            runCatching {
                appViewModel.postBackMessage(
                    BackMessage(true, R.string.transfer_bonuses_success_msg)
                )
                navigateTo(CommonNavigation.Back)
            }.onFailure {
                // ошибку авторизации пробрасываем, иначе закрываем экран
                if (it.isAuthFail) {
                    throw it
                } else {
                    appViewModel.postBackMessage(
                        BackMessage(true, R.string.transfer_bonuses_success_msg)
                    )
                    navigateTo(CommonNavigation.Back)
                }
            }
        }
    }

    override fun onRefreshClick() {
        when(requestType) {
            // Retries only with a stored amount and only when no job exists or the previous one
            // has completed, so a running request is never doubled.
            RequestType.Transfer -> if (lastAmount.isNotBlank() && loadJob?.isCompleted != false) {
                loadJob = launchLoadingErrorJob(charityErrorHandler) {
                    charityInteractor.donate(lastAmount, charityId)
                    try {
                        balanceInteractor.fetchBalance()
                    } catch (e: Exception) {
                    }
                    runCatching {
                        appViewModel.postBackMessage(
                            BackMessage(true, R.string.transfer_bonuses_success_msg)
                        )
                        navigateTo(CommonNavigation.Back)
                    }.onFailure {
                        if (it.isAuthFail) {
                            throw it
                        } else {
                            appViewModel.postBackMessage(
                                BackMessage(true, R.string.transfer_bonuses_success_msg)
                            )
                            navigateTo(CommonNavigation.Back)
                        }
                    }
                }
            }

            else -> loadCharityConfig()
        }
    }

    /**
     * Returns the validator's error text, or null when the amount passes or no config has loaded
     * yet.
     */
    fun validateAmount(amount: String, context: Context): String? {
        return amountValidator?.let { validator ->
            if (!validator.criteria(amount)) validator.getErrorString(context) else null
        }
    }

    /**
     * Sends an input click event for the bonus amount field on the given screen.
     */
    fun trackCharityClick(screenId: EcomScreen) {
        analyticsInteractor.track(
            "input_click",
            mapOf("input_id" to "bonuses_amount"),
            screenId = screenId
        )
    }

    /**
     * Sends the "find_more" button event with the block id and the link that was opened.
     */
    fun trackCharityKnowMore(link: String, optionalFunctBlockId: String, screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "find_more",
                "button_name" to "Узнать больше",
                "funct_block_id" to optionalFunctBlockId,
                "link" to link
            ),
            screenId = screenId
        )
    }

    /**
     * Sends the confirm button event for the transfer button.
     */
    fun trackCharityTransferClick(screenId: EcomScreen) {
        analyticsInteractor.track(
            "button_click",
            mapOf(
                "button_id" to "confirm",
                "button_name" to "Перевести"
            ),
            screenId = screenId
        )
    }

    /**
     * Only two kinds of request exist, and refresh branches on them.
     */
    sealed class RequestType {
        object Config : RequestType()
        object Transfer : RequestType()
    }
}
