/*
 * Callback for a toggled list item that passes the item, its new applied flag and the sheet's
 * screen name to the view model.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import ru.sylavan.app.data.model.response.PromoCodeEntity

class PromoCheckedClickHandler(
    private val ds: PromoCodePickerBottomSheetDS,
) : (PromoCodeEntity, Boolean) -> Unit {
    override fun invoke(promoItem: PromoCodeEntity, isApplied: Boolean) {
        ds.viewModel.onPromoCheckedClicked(promoItem, isApplied, ds.screenName)
    }
}
