/*
 * Tracks the replacement info event and then opens the replaceable-goods info sheet. The sheet
 * receives callbacks that show the replacement management sheet and record a manual cart
 * screen-open.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementInfoBottomSheetBS

internal class CartReplacementInfoLambda(private val fragment: CartFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackReplaceamentManagementInfo(fragment.screenId)
        ReplaceablesManagementInfoBottomSheetBS.show(
            fragment.childFragmentManager,
            CartShowReplacementLambda(fragment),
            CartManualScreenOpenLambda(fragment)
        )
    }
}
