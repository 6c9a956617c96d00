package app.ui.clicks

import android.view.View
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment

/**
 * Shared click listener.
 * kind 0: navigate back from the calendar picker
 * kind 1: check and create the order from the current cart state
 * other: invoke the edit text's click callback
 */
class ActivityOrderClickRouter(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The target must match the kind: a CalendarDatePickerFragment for 0, an
     * OrderBottomSheetFragment for 1, otherwise a no-argument function.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CalendarDatePickerFragment
                // Does nothing if the fragment is not attached to an activity.
                fragment.activity?.onBackPressed()
            }
            1 -> {
                val fragment = target as OrderBottomSheetFragment
                // The cart state is read at the moment of the click, so later changes are not
                // included.
                val state = fragment.cartViewModel.uiState.value
                fragment.viewModel.checkAndCreateOrder(state)
            }
            else -> {
                val listener = target as () -> Unit
                listener()
            }
        }
    }
}
