/*
 * Sends the checked items back to the caller as a fragment result, then closes the sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.replacablegoods

import android.os.Bundle
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest

class SendResultAction(private val bottomSheet: ReplaceablesManagementBottomSheetBS) :
    Function1<ArrayList<NonReplaceableSettingsItemRequest>, Unit> {
    override fun invoke(checkedList: ArrayList<NonReplaceableSettingsItemRequest>) {
        // Cleared before dismissal so that closing here is not also tracked as a plain close.
        bottomSheet.isTrackingBottomsSheetClosed = false
        Bundle()
            .apply {
                putParcelableArrayList("ReplaceablesManagementBottomSheetBSResultItems", checkedList)
            }
            .also {
                // A listener registered on the parent fragment manager for this result key
                // receives the bundle, with the list under the items key.
                bottomSheet.parentFragmentManager.setFragmentResult("ReplaceablesManagementBottomSheetBSResult", it)
            }
        bottomSheet.dismissAllowingStateLoss()
    }
}
