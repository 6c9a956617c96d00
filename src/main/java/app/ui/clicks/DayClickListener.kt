/*
 * Applies a tap on an enabled day of the shown month to the fragment's start and end dates, then
 * redraws the calendar and refreshes the date texts.
 */
package app.ui.clicks

import android.view.View
import com.kizitonwose.calendar.core.DayPosition
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment

/**
 * Handles date range selection in the calendar picker on day tap.
 */
class DayClickListener(
    private val container: CalendarDatePickerFragment.DayViewContainer,
    private val fragment: CalendarDatePickerFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Days shown from adjacent months are ignored.
        if (container.day.position != DayPosition.MonthDate) return
        if (!fragment.isDayEnabled(container.day)) return

        val clickedDate = container.day.date

        when {
            fragment.startDate.value != null -> {
                // With a start of the 10th and no end, tapping the 14th sets it as the end.
                // Tapping the 8th, or any day once a distinct end exists, restarts the selection
                // from the tapped day.
                if (clickedDate >= fragment.startDate.value!! && (fragment.endDate.value == null || fragment.endDate.value == fragment.startDate.value)) {
                    fragment.endDate.value = clickedDate
                } else {
                    fragment.startDate.value = clickedDate
                    fragment.endDate.value = null
                }
            }
            else -> fragment.startDate.value = clickedDate
        }

        fragment.binding.calendarView.notifyCalendarChanged()
        fragment.updateDateTexts()
    }
}
