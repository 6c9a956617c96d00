/*
 * Clears the inscription at the given index by setting it to an empty string.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

internal class InscriptionClearAction(
    private val sheet: CakeTitleBottomSheetDS
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        sheet.viewModel.updateInscription(index, "")
    }
}
