package app.ui.clicks

import android.view.View
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningBottomSheetDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningVariant

/**
 * Shared click listener.
 * kind 0: clear the selected dates of the calendar picker
 * kind 1: show the bonuses warning when no bonus is available
 * other: invoke the service fee click callback
 */
class BonusesClickRouter(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Each kind casts target to a different type, so a router built with a mismatched pair throws
     * ClassCastException on the first click.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CalendarDatePickerFragment
                // Passing null for both ends clears the selection entirely.
                fragment.setDateRange(null, null)
            }
            1 -> {
                val fragment = target as OrderBottomSheetFragment
                // The child fragment manager ties the warning's lifetime to the order sheet.
                BonusesWarningBottomSheetDS.show(
                    fragment.childFragmentManager,
                    BonusesWarningVariant.NoBonusIsAvailable,
                )
            }
            else -> {
                val listener = target as () -> Unit
                listener()
            }
        }
    }
}
