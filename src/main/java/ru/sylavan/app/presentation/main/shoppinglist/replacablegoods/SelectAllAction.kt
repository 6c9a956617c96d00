/*
 * Select-all handler that asks the view model to check all products, then tracks the select-all
 * button for the screen.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

class SelectAllAction(private val bottomSheet: ReplaceablesManagementBottomSheetBS) : Function0<Unit> {
    override fun invoke() {
        bottomSheet.viewModel.checkAllProduct()
        bottomSheet.viewModel.trackActionButtonSelectAll(bottomSheet.screenId)
    }
}
