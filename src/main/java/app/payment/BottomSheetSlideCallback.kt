/*
 * Bottom sheet callback that snaps the sheet back to expanded when it slides below its collapsed
 * position without the user dragging it.
 */
package app.payment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetSlideCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val stateGuard: StateGuard,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // A negative offset means the sheet lies between collapsed and hidden; slides during a
        // drag or while the guard is active are left alone.
        if (slideOffset < 0.0f &&
            behavior.state != BottomSheetBehavior.STATE_DRAGGING &&
            !stateGuard.isGuarded()
        ) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
}
