/*
 * Dispatches a click by kind. Kind 0 turns the calendar picker's start and end selections into a
 * DateRange and submits it. Kind 1 shows the bonuses warning with the unmet-condition variant. Any
 * other kind calls the target as a no-argument function. Each cast throws if the target's type
 * does not match its kind.
 */
package app.ui.clicks

import android.view.View
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment
import ru.sylavan.app.presentation.syvidor.model.DateRange
import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningBottomSheetDS
import ru.sylavan.app.presentation.order.root.dialog.bonuses_warning.BonusesWarningVariant

/**
 * Shared click listener.
 * kind 0: submit the selected date range of the calendar picker
 * kind 1: show the bonuses warning for an unmet condition
 * other: invoke the find-replacements callback
 */
class CalendarOrderClickRouter(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CalendarDatePickerFragment
                val start = fragment.startDate.value
                val end = fragment.endDate.value
                // A lone start gives a one-day range, for example 5 to 5 March, and no selection
                // submits an empty range. An end without a start matches no branch, so nothing is
                // submitted.
                when {
                    start != null && end != null -> fragment.submitRange(DateRange(start, end))
                    start != null -> fragment.submitRange(DateRange(start, start))
                    end == null -> fragment.submitRange(DateRange(null, null))
                }
            }
            1 -> {
                val fragment = target as OrderBottomSheetFragment
                BonusesWarningBottomSheetDS.show(
                    fragment.childFragmentManager,
                    BonusesWarningVariant.ConditionIsNotMet,
                )
            }
            else -> {
                val listener = target as () -> Unit
                listener()
            }
        }
    }
}
