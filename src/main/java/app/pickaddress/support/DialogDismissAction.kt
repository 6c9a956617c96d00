/*
 * Singleton function object that dismisses whichever bottom sheet dialog fragment it is handed.
 */
package app.pickaddress.support

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object DialogDismissAction : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(dialog: BottomSheetDialogFragment) {
        dialog.dismiss()
    }
}
