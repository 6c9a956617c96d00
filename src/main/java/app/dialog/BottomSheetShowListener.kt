/*
 * Sets up a bottom-sheet dialog each time it is shown. The sheet is expanded, and it is first
 * resized to the fragment's dialogLayoutHeight when one is set. Its behavior then gets a
 * BaseBottomSheetCallback and the fragment's skipCollapsed flag. The behavior and the callback are
 * stored back on the fragment, and a fragment with a transparent background also turns off the
 * window dim.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetCallback
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

private class BottomSheetShowListener(
    private val fragment: BaseBottomSheetFragment,
    private val dialog: Dialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val height = fragment.dialogLayoutHeight
        // A null height keeps the sheet's inflated layout height and only expands it. This branch
        // needs the design_bottom_sheet view to exist, because the cast to View rejects null.
        if (height == null) {
            BottomSheetBehavior.from(
                dialog.findViewById<View>(R.id.design_bottom_sheet) as View
            ).state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // a fixed height was requested: apply it to the sheet before expanding
            (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = height
                    // Assigning the params back is what applies the new height, since changing the
                    // object alone requests no layout.
                    bottomSheet.layoutParams = layoutParams
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }


        (di as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                fragment.apply {
                    BottomSheetBehavior.from(bottomSheet).let { behavior ->
                        val callback = BaseBottomSheetCallback(this)
                        bottomSheetCallback = callback
                        behavior.addBottomSheetCallback(callback)
                        behavior.skipCollapsed = skipCollapsed
                        bottomSheetBehavior = behavior
                        if (isBackgroundTransparent) {
                            di.window?.setDimAmount(0f)
                        }
                    }
                }
            }
    }
}
