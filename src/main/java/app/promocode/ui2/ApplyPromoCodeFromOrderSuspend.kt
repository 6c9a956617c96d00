/*
 * After a short delay, optionally checks the chosen codes against the order, then stores them as
 * the order's applied promos, recalculates according to screenName, tracks the apply and navigates
 * back. The shared updatedParameters carries both the codes being checked and the applied codes.
 */
package app.promocode.ui2

import kotlinx.coroutines.delay
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal suspend fun applyPromoCodeFromOrderSuspend(
    editFieldLoading: Boolean,
    viewModel: PromoCodePickerViewModelDS,
    promoCodes: ArrayList<String>,
    orderId: String,
    screenName: String,
) {
    delay(300L)
    if (editFieldLoading) {
        viewModel.orderFlowViewModel.updatedParameters.promosForCheck = promoCodes
        val promoCodeCheckResult = viewModel.orderInteractor.checkOrderPromoCodes(
            orderId, viewModel.orderFlowViewModel.updatedParameters,
        )
        viewModel.orderFlowViewModel.updatedParameters.promosForCheck = null
        // A false result returns with appliedPromos unchanged and no navigation, while null or
        // true continues.
        if (promoCodeCheckResult.result == false) return
    }
    viewModel.orderFlowViewModel.updatedParameters.appliedPromos = promoCodes
    // Any other screen name skips recalculation.
    when (screenName) {
        EcomScreen.СHECKOUT_UPDATE_ORDER_DETAILS.screenName -> {
            viewModel.orderFlowViewModel.recalculateOrderParameters()
        }
        EcomScreen.CHECKOUT_UPDATE_PARAMS_PRODUCTS.screenName -> {
            viewModel.orderFlowViewModel.recalculateOrderProducts()
        }
    }
    // An empty list is still applied but sends no tracking event.
    if (promoCodes.isNotEmpty())
        viewModel.trackOrderCouponApply(
            "order_coupon_apply",
            promoCodes,
            screenName
        )
    viewModel.navigateTo(CommonNavigation.Back)
}
