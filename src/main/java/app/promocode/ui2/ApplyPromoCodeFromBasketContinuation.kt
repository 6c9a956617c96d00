package app.promocode.ui2

import kotlinx.coroutines.delay
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.base.dialog.promocode.ds.PromoCodePickerViewModelDS

/**
 * Применение промокодов из корзины: после короткой паузы при необходимости проверяет,
 * можно ли их использовать, применяет и при [dismissAfterSuccess] закрывает шторку.
 */
internal suspend fun applyPromoCodeFromBasketContinuation(
    isFromBasket: Boolean,
    viewModel: PromoCodePickerViewModelDS,
    promoCodes: List<String>,
    dismissAfterSuccess: Boolean,
    onSuccess: () -> Unit,
    analyticsSource: String,
) {
    // Suspends 300 ms first; cancelling the calling coroutine during this wait skips checking and
    // applying.
    delay(300)
    // Only the basket flow is checked; unusable codes stop here, with nothing applied, tracked or
    // navigated.
    if (isFromBasket && !viewModel.catalogInteractor.checkPromoCodes(promoCodes).possibleToUse) return
    viewModel.catalogInteractor.applyPromocodes(promoCodes)

    if (dismissAfterSuccess) {
        // onSuccess runs before tracking and navigating back.
        onSuccess.invoke()
        // An empty list still closes the sheet but sends no analytics event.
        if (promoCodes.isNotEmpty()) {
            viewModel.trackOrderCouponApply("order_coupon_apply", promoCodes, analyticsSource)
        }
        viewModel.navigateTo(CommonNavigation.Back)
    }
}
