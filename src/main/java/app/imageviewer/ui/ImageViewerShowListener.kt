/*
 * Reacts to a dialog being shown, picking by kind between starting the image viewer's open
 * transition and expanding a bottom sheet fragment's sheet. For the sheet it finds the
 * design_bottom_sheet view, forces it expanded, keeps its BottomSheetBehavior on the fragment and
 * registers a SheetStateCallback built from that fragment. Target and dialog must be of the types
 * the kind implies, or a cast fails.
 */
package app.imageviewer.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import ru.sylavan.app.presentation.base.dialog.SheetStateCallback
import ru.sylavan.app.util.imageviewer.viewer.dialog.ImageViewerDialog

// kind 0 opens the image viewer, any other kind expands the fragment's bottom sheet
class ImageViewerShowListener(val target: Any, val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface): Unit = when (kind) {
        0 -> showImageViewerListener(target as ImageViewerDialog<Any>)
        else -> showBottomSheetListener(target as BaseScrollHiddenBottomSheetDialogFragment, dialog)
    }

    private fun showImageViewerListener(dialog: ImageViewerDialog<Any>): Unit {
        dialog.viewer.open(dialog.dialogView.transitionView, dialog.transitionData)
    }

    private fun showBottomSheetListener(fragment: BaseScrollHiddenBottomSheetDialogFragment, dialog: DialogInterface): Unit {
        val dialogBottomSheet: View? = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        // Without the sheet view nothing is set, so the fragment keeps its earlier bottomSheet and
        // bottomSheetCallback.
        if (dialogBottomSheet != null) {
            BottomSheetBehavior.from(dialogBottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            fragment.bottomSheet = BottomSheetBehavior.from(dialogBottomSheet)
            // Stored before registering, so the !! on the next line reads a non-null callback.
            fragment.bottomSheetCallback = SheetStateCallback(fragment)
            fragment.bottomSheet?.addBottomSheetCallback(fragment.bottomSheetCallback!!)
        }
    }
}
