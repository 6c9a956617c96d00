/*
 * Fills each month header with the fragment's month name and the year, formatted through a
 * two-argument string resource at the given pixel text size.
 */
package ru.sylavan.app.presentation.calendarpicker

import android.util.TypedValue
import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import ru.sylavan.app.R

class MonthHeaderBinder(
    private val fragment: CalendarDatePickerFragment,
    private val textSize: Float
) :
    MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View) = MonthViewContainer(view)

    /**
     * The parameter month is shadowed by its YearMonth, which supplies both the name and the year.
     */
    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
        val month = month.yearMonth
        val monthName = fragment.getMonthName(month.month)
        val monthYear = month.year.toString()
        container.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        container.textView.text = fragment.getString(R.string.ingredient_2_pattern_simple, monthName, monthYear)
    }
}
