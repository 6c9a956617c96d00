/*
 * Reset handler that asks the view model to uncheck all products, then tracks the reset button for
 * the screen.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

class ResetAllAction(private val bottomSheet: ReplaceablesManagementBottomSheetBS) : Function0<Unit> {
    override fun invoke() {
        bottomSheet.viewModel.uncheckAllProduct()
        bottomSheet.viewModel.trackActionButtonReset(bottomSheet.screenId)
    }
}
