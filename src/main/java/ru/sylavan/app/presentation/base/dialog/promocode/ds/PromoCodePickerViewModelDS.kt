/*
 * Holds the promo code picker's state and turns user actions into requests. A StateFlow of
 * PromoCodeUiState is the shared state: loading fills the list, toggles flip isApplied flags by
 * name, typed text is stored, and applying either checks the codes against an order or applies
 * them through the catalog. Whether an order id is present picks the order or the catalog path.
 * Toggles and applies share one loadingJob slot, so a new request cancels the one still running.
 * Their failures go through one handler that routes each error to inline text, a fullscreen error
 * or a snackbar.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel

class PromoCodePickerViewModelDS(
    internal val orderFlowViewModel: UpdateOrderFlowViewModel,
    private val orderId: String?,
    private val authTokenInteractor: AuthTokenInteractor,
    internal val orderInteractor: OrderInteractor,
    internal val catalogInteractor: CatalogInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    /**
     * Latest check or apply coroutine; it is cancelled before a replacement is launched, so only
     * one runs at a time.
     */
    private var loadingJob: Job? = null

    internal val mutableUiState = MutableStateFlow(PromoCodeUiState())
    val uiState: StateFlow<PromoCodeUiState> = mutableUiState.asStateFlow()
    /**
     * Loading flag for the edit field; the error handler resets it to false after any failure.
     */
    val loadingEditFieldLiveData = MutableLiveData(false)

    /**
     * Runs each failure through a fresh ComposeErrorHandler. Message errors become inline
     * validation text in state, link and tracking errors show fullscreen, and anything else shows
     * a snackbar. The loading flag is cleared in every branch, and the function returns true in
     * every case.
     */
    private val errorHandlingFunction: (Throwable) -> Boolean = { throwable ->
        val composeErrorHandler = ComposeErrorHandler().apply {
            needToIntercept = true
            handleErrorCode = ErrorMessageMapper
        }

        when (val error = composeErrorHandler.handleError(throwable)) {
            is AppError.LinkError.DefaultMessageError -> showFullscreenError(error)
            is AppError.MessageError -> {
                mutableUiState.update { it.copy(promoCodeValidationError = error.message) }
            }

            is AppError.TrackingError -> showFullscreenError(error)
            else -> showSnackbar(CommonSideEffect.SnackBar.error(error))
        }
        loadingEditFieldLiveData.postValue(false)
        true
    }

    fun trackOrderCouponApply(
        event: String,
        promoCodes: List<String>? = null,
        screen: String? = EcomScreen.CART.screenName,
    ) {
        // The default value covers only an omitted argument, so an explicit null is mapped back to
        // the cart screen name here.
        val screen = screen ?: EcomScreen.CART.screenName
        analyticsInteractor.track(
            eventName = event,
            params = mutableMapOf<String, String>(
                "screen" to screen,
            ).apply {
                // The code list is added only when one is given, joined as, for example, [A, B] to
                // "A, B".
                if (promoCodes != null) {
                    this["promocode"] = promoCodes.joinToString(", ")
                }
            }
        )
    }

    override fun onRefreshClick() {
        getPromoCodes()
    }

    fun getPromoCodes() {
        // Logged-out users get no request, and the state stays as it is.
        if (authTokenInteractor.isUserLoggedIn) {
            launchLoadingErrorJob {
                // With an order id, the order's codes are requested along with the flow's current
                // parameters; otherwise the catalog list is used.
                val promoCodesResponse = orderId?.let { orderIdToRequest ->
                    orderInteractor.getOrderPromoCodes(
                        orderIdToRequest,
                        orderFlowViewModel.updatedParameters
                    )
                } ?: catalogInteractor.getPromocodes()
                // Builds a fresh state rather than a copy, so the entered text and any validation
                // error are dropped.
                mutableUiState.update {
                    PromoCodeUiState(
                        promoCodes = promoCodesResponse.promoCodes,
                        disclaimer = promoCodesResponse.disclaimer,
                        maxCount = promoCodesResponse.maxCount,
                    )
                }
            }
        }
    }

    /**
     * Returns a lambda that reads the state when it is called; with the shown PromoCodeUiState it
     * always yields false.
     */
    override fun isFullscreenError(): () -> Boolean = {
            mutableUiState.value.isInconsistent()
        }

    override fun onCleared() {
        super.onCleared()
        // Resets to an empty state so that no list or entered text outlives the view model.
        mutableUiState.update {
            PromoCodeUiState()
        }
    }

    fun onEnteredPromocode(enteredPromoCode: String) {
        mutableUiState.update {
            it.copy(enteredPromoCode = enteredPromoCode)
        }
    }

    fun onPromoCheckedClicked(
        promoItem: PromoCodeEntity,
        isApplied: Boolean,
        screenNameFromOpened: String?
    ) {
        if (isApplied) {
            loadingJob?.cancel()
            // The eligibility check is launched before the limit test below, so it is started even
            // when the toggle is then refused.
            loadingJob = launchLoadingErrorJob(errorHandlingFunction) {
                checkPromoEligibility(orderId)
            }

            // A null maxCount counts as 0. For example, with maxCount 2 and two codes applied, a
            // third check shows the snackbar, tracks the limit and leaves the list unchanged; with
            // no maxCount, every check is refused.
            if (uiState.value.appliedPromoCodesCount >= (uiState.value.maxCount ?: 0)) {
                showSnackbar(CommonSideEffect.SnackBar.notification(ru.sylavan.app.R.string.validation_number_of_promocodes))
                trackOrderCouponApply(
                    "order_coupon_limit",
                    screen = screenNameFromOpened
                )
                return
            }
            mutableUiState.update { currentState ->
                currentState.copy(
                    promoCodes = mutableUiState.value.promoCodes?.map {
                        // Items are matched by name, so every entry sharing that name is marked.
                        if (it.name == promoItem.name) {
                            it.copy(isApplied = true)
                        } else {
                            it
                        }
                    }
                )
            }
        } else {
            mutableUiState.update { currentState ->
                currentState.copy(
                    promoCodes = mutableUiState.value.promoCodes?.map {
                        if (it.name == promoItem.name) {
                            it.copy(isApplied = false)
                        } else {
                            it
                        }
                    }
                )
            }
        }
    }

    fun applyPromoCode(
        successEvent: () -> Unit,
        navigateToMain: Boolean,
        screenNameFromOpened: String?
    ) {
        // Example: A applied, B not, and "C" typed gives [A, C]; with nothing typed, the blank
        // entry is dropped and the list is [A].
        val allPromoCodes =
            uiState.value.promoCodes?.filter { it.isApplied }?.map { it.name } ?: emptyList()
        // Checked codes plus the typed one, blank entries dropped
        val newPromoCodeList = (allPromoCodes + uiState.value.enteredPromoCode)
            .filterNot { it.isBlank() }
        // Whitespace-only input counts as empty and is not tracked.
        val enteredPromoIsNotEmpty = !uiState.value.enteredPromoCode.isBlank()

        // With an order, the codes are only checked, and the response replaces the list; without
        // one, they are applied through the catalog interactor.
        if (orderId != null) {
            loadingJob?.cancel()
            if (enteredPromoIsNotEmpty) {
                trackOrderCouponApply("coupon_apply_enter_cart")
            }
            loadingJob =
                launchLoadingErrorJob(
                    exceptionBlock = errorHandlingFunction,
                ) {
                    checkPromoEligibility(
                        orderId = orderId,
                        promoCodes = newPromoCodeList
                    )
                }
        } else {
            loadingJob?.cancel()
            if (enteredPromoIsNotEmpty) {
                trackOrderCouponApply("coupon_apply_enter_cart")
            }
            loadingJob =
                launchLoadingErrorJob(exceptionBlock = errorHandlingFunction) {
                    // When navigateToMain is true, only successEvent runs and no success event is
                    // tracked; otherwise the success is tracked with the list that was sent.
                    catalogInteractor.applyPromocodes(newPromoCodeList)
                    if (navigateToMain) {
                        successEvent.invoke()
                    } else {
                        trackOrderCouponApply(
                            "order_coupon_apply_success",
                            promoCodes = newPromoCodeList,
                            screen = screenNameFromOpened
                        )

                    }
                }
        }
    }

    /**
     * Checks the given codes against the order; every code the order accepts is shown as applied.
     * Without an order there is nothing to check against.
     */
    private suspend fun checkPromoEligibility(
        orderId: String?,
        promoCodes: List<String> = uiState.value.promoCodes?.filter { it.isApplied }?.map { it.name }.orEmpty()
    ) {
        // With no order there is no request, and the state is left untouched.
        if (orderId == null) return
        // The codes are attached to the shared flow parameters only for this request and cleared
        // afterwards, so later calls that pass updatedParameters do not carry them.
        orderFlowViewModel.updatedParameters.promosForCheck = promoCodes
        val response = orderInteractor.checkOrderPromoCodes(orderId, orderFlowViewModel.updatedParameters)
        orderFlowViewModel.updatedParameters.promosForCheck = null
        // The list is replaced by the response, so codes the order rejects drop out, and a null
        // response list leaves the state list null.
        mutableUiState.update { state ->
            state.copy(promoCodes = response.promoCodes?.map { PromoCodeEntity(it, true) })
        }
    }
}
