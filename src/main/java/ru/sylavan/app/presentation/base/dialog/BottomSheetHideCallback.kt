/*
 * Dismisses the owning fragment once the sheet reaches STATE_HIDDEN, first reporting
 * "pop_up_close" through scrollHiddenCallback; slide offsets are ignored.
 */
package ru.sylavan.app.presentation.base.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetHideCallback(
    private val fragment: BaseBottomSheetFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.scrollHiddenCallback?.invoke("pop_up_close")
            fragment.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // do nothing
    }
}
