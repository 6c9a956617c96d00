package app.ui.clicks

import com.kizitonwose.calendar.view.CalendarView
import java.time.YearMonth

/**
 * Scrolls the calendar to the given month; posted so it runs after the calendar's setup.
 */
class ScrollToCurrentMonthRunnable(
    private val calendarView: CalendarView,
    private val month: YearMonth,
) : Runnable {
    override fun run() {
        calendarView.scrollToMonth(month)
    }
}
