/*
 * Dismisses whatever bottom sheet it is handed; one shared object serves every caller.
 */
package dornebex

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object BottomSheetDismissLambda : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(bottomSheet: BottomSheetDialogFragment) {
        bottomSheet.dismiss()
    }
}
