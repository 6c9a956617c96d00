/*
 * Saves the sheet's edited inscriptions through its view model, then dismisses the sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

internal class ApplyInscriptionAction(
    private val sheet: CakeTitleBottomSheetDS
) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.applyInscription(onItemChanged = sheet.onItemChanged)
        sheet.dismiss()
    }
}
