/*
 * Configures a bottom sheet dialog when it is shown. It expands the sheet, optionally forcing its
 * height from the fragment's dialogLayoutHeight. It then attaches a state callback and copies the
 * fragment's collapse, drag and transparency settings onto the sheet's behaviour. The callback and
 * the behaviour are both stored back on the fragment, so the fragment can reach them only after
 * this listener has run.
 */
package sideeffect

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BottomSheetStateCallback

class BottomSheetShowListener(
    private val fragment: BaseBottomSheetFragmentDS,
    private val dialog: Dialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // Setup flexible height
        val layoutHeightPx = fragment.dialogLayoutHeight
        // Without a set height the sheet keeps its layout height, and the cast throws if the
        // design_bottom_sheet view is missing.
        if (layoutHeightPx == null) {
            val bottomSheet = dialog.findViewById<View?>(R.id.design_bottom_sheet) as View
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        } else {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
            bottomSheet?.let { view ->
                val behavior = BottomSheetBehavior.from(view)
                // The changed params are assigned back so the view lays out again at the given
                // height.
                view.layoutParams.apply {
                    height = layoutHeightPx
                }.also {
                    view.layoutParams = it
                }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Bind state callback
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
        sheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            val callback = BottomSheetStateCallback(fragment)
            fragment.bottomSheetCallback = callback
            behaviour.run {
                addBottomSheetCallback(callback)
                skipCollapsed = fragment.skipCollapsed
                isDraggable = fragment.isDraggable.invoke()
                fragment.bottomSheetBehavior = this
                // A transparent background also removes the dim behind the sheet.
                if (fragment.isBackgroundTransparent) {
                    bottomSheetDialog.window?.setDimAmount(0f)
                }
            }
        }
    }

}
