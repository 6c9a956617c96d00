/*
 * Copies each slide offset into the fragment for the close-reason calculation. When the sheet is
 * hidden, it reports "pop_up_close" and dismisses the fragment.
 */
package ru.sylavan.app.designsystem.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(
    private val fragment: BaseBottomSheetFragmentDS,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.slideOffset = slideOffset
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.scrollHiddenCallback?.invoke("pop_up_close")
                // The fragment's onDismiss then sends its closed event once.
                fragment.dismiss()
            }
        }
    }
}
