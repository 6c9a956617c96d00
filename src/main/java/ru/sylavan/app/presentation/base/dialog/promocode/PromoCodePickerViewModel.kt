package ru.sylavan.app.presentation.base.dialog.promocode

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.data.model.response.PromoCodesResponse
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.order.UpdateOrderFlowViewModel
import ru.sylavan.app.util.SingleLiveEvent

/**
There can be two different cases for applying a promo code via this view model:

 1 - No order id is given: the promo codes are applied directly to the basket.

 2 - An order id is given: the promo codes are applied as a step in the order update flow,
     using the parameters held by [UpdateOrderFlowViewModel].
 */
class PromoCodePickerViewModel(
    private val catalogInteractor: CatalogInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val orderInteractor: OrderInteractor,
    private val orderFlowViewModel: UpdateOrderFlowViewModel,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    private var promoCodesJob: Job? = null

    val promoCodesData = MutableLiveData<PromoCodesResponse>()

    val dismissEvent = SingleLiveEvent<Unit>()
    val noPromoCodeExistError = MutableLiveData<Boolean>()
    val clearEditTextEvent = SingleLiveEvent<Unit>()

    val showEditTextLoader = MutableLiveData<Boolean>()
    val showMainLoader = MutableLiveData<Boolean>()

    fun applyPromoCode(
        promoCodes: List<String>,
        successEvent: () -> Unit,
        checkLast: Boolean = false,
        navigateToMain: Boolean,
        orderId: String? = null,
        screenNameFromOpened: String?
    ) {
        // With an order id, successEvent and navigateToMain are not passed on to the order path.
        if(orderId != null){
            promoCodesJob?.cancel()
            promoCodesJob = launchLoadingErrorJob {
                applyOrderPromoCodes(checkLast, promoCodes, orderId, screenNameFromOpened)
            }
        }else{
            promoCodesJob?.cancel()
            promoCodesJob = launchLoadingErrorJob {
                applyPromoCodes(
                    onlyUnchecked = checkLast,
                    promoCodes = promoCodes,
                    navigateToMain = navigateToMain,
                    successEvent = successEvent,
                    screenNameFromOpened = screenNameFromOpened)
            }
        }

    }

    fun checkPromoCode(orderId: String? = null) {
        // Cancelling first keeps a slower earlier apply or check from overwriting this result.
        promoCodesJob?.cancel()
        promoCodesJob = launchLoadingErrorJob {
            // Only codes currently marked as applied are checked; with no data loaded the list is
            // empty.
            val promoCodes =
                promoCodesData.value?.promoCodes
                        ?.filter { it.isApplied }
                        ?.map { it.name }
                        .orEmpty()

            if (orderId == null) {
                val response = catalogInteractor.checkPromoCodes(promoCodes)
                when {
                    // Only a failed check is reported; a successful one leaves the error flag
                    // unchanged.
                    !response.possibleToUse -> noPromoCodeExistError.value = true
                }
            } else {
                // The order check reads the codes from the shared order-flow parameters, so they
                // must be set before the request is made.
                orderFlowViewModel.updatedParameters.promosForCheck = promoCodes
                val response = orderInteractor.checkOrderPromoCodes(
                    orderId,
                    orderFlowViewModel.updatedParameters
                )
                // The shared parameters are cleared after the check so later order-flow requests
                // do not carry these promo codes as codes to check.
                orderFlowViewModel.updatedParameters.promosForCheck = null
                // Every code returned by the order check is shown as applied; disclaimer and max
                // count are kept from the previous data, with max count 0 if none was loaded.
                promoCodesData.postValue(PromoCodesResponse(
                    response.promoCodes?.map { PromoCodeEntity(it, true) },
                    promoCodesData.value?.disclaimer,
                    promoCodesData.value?.maxCount ?: 0))
            }
        }
    }

    fun onViewCreated(orderId: String?) {
        // Promo codes are loaded only for registered users; otherwise the data stays empty.
        if (authTokenInteractor.isRegistered) {
            launchLoadingErrorJob {
                // With an order id the order's codes are loaded using the order-flow parameters;
                // otherwise the basket codes are loaded.
                promoCodesData.value =
                    orderId?.let { orderInteractor.getOrderPromoCodes(orderId, orderFlowViewModel.updatedParameters) }
                        ?: catalogInteractor.getPromocodes()
            }
        }
    }

    fun trackOrderCouponApply(
        event: String,
        promoCodes: List<String>? = null,
        screen: String? = EcomScreen.CART.screenName
    ) {
        analyticsInteractor.track(
            eventName = event,
            params = mutableMapOf<String, String>().also {
                // A null screen falls back to the cart screen name even when passed explicitly.
                it["screen"] = screen ?: EcomScreen.CART.screenName
                if (promoCodes != null)
                    // Several codes are sent as one value, e.g. ["A", "B"] becomes "A, B".
                    it["promocode"] =
                        promoCodes.joinToString(separator = ", ")
            })
    }

    /**
     * The story the picker was opened over, if any: its progress pauses while the picker is used.
     */
    var storyViewModel: StoryViewModel? = null

    /**
     * Applies the codes to the basket. With [onlyUnchecked] the codes are checked first, and an
     * unusable one marks the input instead; with [navigateToMain] the cart is told and the sheet
     * closes.
     */
    private suspend fun applyPromoCodes(
        onlyUnchecked: Boolean,
        promoCodes: List<String>,
        navigateToMain: Boolean,
        successEvent: () -> Unit,
        screenNameFromOpened: String?
    ) {
        if (onlyUnchecked && !catalogInteractor.checkPromoCodes(promoCodes).possibleToUse) {
            noPromoCodeExistError.value = true
            return
        }
        catalogInteractor.applyPromocodes(promoCodes)
        if (navigateToMain) {
            successEvent()
            if (promoCodes.isNotEmpty()) trackOrderCouponApply("order_coupon_apply", promoCodes, screenNameFromOpened)
            dismissEvent.call()
        }
    }

    /**
     * Applies the codes to the order being changed, checking them first with [checkLast], and
     * recalculates the step the picker was opened from.
     */
    private suspend fun applyOrderPromoCodes(
        checkLast: Boolean,
        promoCodes: List<String>,
        orderId: String,
        screenNameFromOpened: String?
    ) {
        if (checkLast) {
            orderFlowViewModel.updatedParameters.promosForCheck = promoCodes
            val result = orderInteractor.checkOrderPromoCodes(orderId, orderFlowViewModel.updatedParameters)
            orderFlowViewModel.updatedParameters.promosForCheck = null
            if (result.result == false) {
                noPromoCodeExistError.value = true
                return
            }
        }
        orderFlowViewModel.updatedParameters.appliedPromos = promoCodes
        when (screenNameFromOpened) {
            EcomScreen.СHECKOUT_UPDATE_ORDER_DETAILS.screenName -> orderFlowViewModel.recalculateOrderParameters()
            EcomScreen.CHECKOUT_UPDATE_PARAMS_PRODUCTS.screenName -> orderFlowViewModel.recalculateOrderProducts()
        }
        if (promoCodes.isNotEmpty()) trackOrderCouponApply("order_coupon_apply", promoCodes, screenNameFromOpened)
        dismissEvent.call()
    }
}

/**
 * A story shown under the picker: the picker pauses its progress while in use, resumes it, and
 * ends it on back.
 */
interface StoryViewModel {
    fun pauseProgress()
    fun resumeProgress()
    fun clear()
}
