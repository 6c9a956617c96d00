/*
 * Forwards each entered promo code string to the view model, which stores it in state.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

class EnteredPromoCodeHandler(
    private val ds: PromoCodePickerBottomSheetDS,
) : (String) -> Unit {
    override fun invoke(enteredPromoCode: String) {
        ds.viewModel.onEnteredPromocode(enteredPromoCode)
    }
}
