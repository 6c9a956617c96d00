/*
 * Zero-argument callback that applies the picked codes through the view model, always with
 * navigation to main and no success action.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

class ApplyPromoCodeAction(
    private val ds: PromoCodePickerBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        val viewModel = ds.viewModel
        viewModel.applyPromoCode(
                successEvent = NoOpAction,
                navigateToMain = true,
                screenNameFromOpened = ds.screenName
        )
    }
}
