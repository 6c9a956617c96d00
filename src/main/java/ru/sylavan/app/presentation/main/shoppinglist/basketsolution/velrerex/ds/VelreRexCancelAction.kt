/*
 * A function object that passes a cancel tap to the sheet's view model through onCancelClicked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

class VelreRexCancelAction(
    private val sheet: VelreRexBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        with(sheet.viewModel) {
            onCancelClicked()
        }
    }
}
