/*
 * Forwards an edited inscription and its index to the sheet's view model for storing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

internal class InscriptionUpdateAction(
    private val sheet: CakeTitleBottomSheetDS
) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        sheet.viewModel.updateInscription(index, value)
    }
}
