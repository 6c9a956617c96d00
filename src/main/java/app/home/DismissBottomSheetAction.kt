package app.home

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Dismisses [BottomSheetDialogFragment]
 * It is passed in to [ShowFavoritesErrorAction]
 */
object DismissBottomSheetAction : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Throws ClassCastException for anything other than a bottom sheet, so pass only the sheet
        // being closed.
        val fragment = value as BottomSheetDialogFragment
        fragment.dismiss()
    }
}
