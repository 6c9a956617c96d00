/*
 * Handles OK by tracking the click, then having the view model apply the sheet's scenario, with
 * SendResultAction taking the result.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

class OkClickAction(private val bottomSheet: ReplaceablesManagementBottomSheetBS) : Function0<Unit> {
    override fun invoke() {
        bottomSheet.viewModel.trackOkBtnClick(bottomSheet.screenId)
        bottomSheet.viewModel.onApplyClick(
            bottomSheet.scenario!!,
            SendResultAction(bottomSheet)
        )
    }
}
