/*
 * A singleton callback that dismisses whichever bottom sheet dialog fragment is passed to it.
 */
package ru.sylavan.app.presentation.order.order_change_params

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object DismissBottomSheetLambda : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(sheet: BottomSheetDialogFragment) {
        sheet.dismiss()
    }
}
