/*
 * A function object that passes a submit tap to the sheet's view model through onSubmitClicked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds

class VelreRexSubmitAction(
    private val sheet: VelreRexBottomSheetDS,
) : () -> Unit {
    override fun invoke() {
        with(sheet.viewModel) {
            onSubmitClicked()
        }
    }
}
