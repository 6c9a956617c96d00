/*
 * Draws each day cell of the picker's calendar from the fragment's current startDate and endDate.
 * bind first resets a reused cell. For a day of the shown month it then picks one style: disabled,
 * lone start, range start, inside the range, range end, or plain. For days of neighbouring months
 * it only shades the cells that fall inside the range. The two helpers choose the rounded-edge
 * drawable so the range band stops at week and month borders.
 */
package ru.sylavan.app.presentation.calendarpicker

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.android.widget.setTextColorRes

class DayBinder(private val fragment: CalendarDatePickerFragment, private val textSize: Float) :
        MonthDayBinder<CalendarDatePickerFragment.DayViewContainer> {

    override fun create(view: View) = fragment.DayViewContainer(view)

    /**
     * Containers are reused for other days, so the text, background, size, typeface and both
     * background views are reset before any styling.
     */
    override fun bind(container: CalendarDatePickerFragment.DayViewContainer, day: CalendarDay) {
        val dayLayout = day.date
        container.day = day
        val layout = container.textView
        val backgroundView = container.dayBgView
        val edgeBgView = container.dayEdgeBgView
        layout.text = null
        layout.background = null
        layout.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        layout.setTypeface(layout.typeface, Typeface.BOLD)
        backgroundView.visibleOrInvisible(false)
        edgeBgView.visibleOrInvisible(false)

        val startDate = fragment.startDate.value
        val endDate = fragment.endDate.value

        // A disabled day gets the hint color and skips every selection style, even when it lies
        // inside the range.
        if (day.position == DayPosition.MonthDate) {
            layout.text = dayLayout.dayOfMonth.toString()
            if (!fragment.isDayEnabled(day)) {
                layout.setTextColorRes(R.color.mainHintColor)
                return
            }

            when {
                // This case is checked first, so a start with no end gets only the circle and
                // never reaches the range-start case below.
                startDate == dayLayout && endDate == null -> {
                    layout.setTextColorRes(R.color.white)
                    backgroundView.visibleOrInvisible(true)
                    backgroundView.setBackgroundResource(R.drawable.ci_selected)
                }

                // When start equals end, the edge view is hidden, so a one-day range shows only
                // the circle. Otherwise the edge band runs from the circle toward the next day,
                // with a left margin.
                dayLayout == startDate -> {
                    layout.setTextColorRes(R.color.white)
                    backgroundView.visibleOrInvisible(true)
                    backgroundView.setBackgroundResource(R.drawable.ci_selected)
                    edgeBgView.background = getEdgeBackground(
                            dayLayout,
                            fragment.startBackground
                    )
                    edgeBgView.visibleOrInvisible(startDate != endDate)
                    val edgeParams = edgeBgView.layoutParams as FrameLayout.LayoutParams
                    val lp = FrameLayout.LayoutParams(edgeParams)
                    lp.setMargins(edgeBgView.resources.getDimensionPixelSize(R.dimen.margin_xsmall), 0, 0, 0)
                    edgeBgView.layoutParams = lp
                }

                // Only days strictly between the ends match here; the ends themselves are handled
                // by the cases before and after this one.
                startDate != null && endDate != null
                        && (dayLayout > startDate && dayLayout < endDate) -> {
                    layout.setTextColorRes(R.color.black_1e1e1e)
                    layout.background = getMiddleBackground(dayLayout, fragment.rangeBackground, fragment.rangeStartBackground, fragment.rangeEndBackground)

                }

                dayLayout == endDate -> {
                    layout.setTextColorRes(R.color.white)
                    backgroundView.visibleOrInvisible(true)
                    backgroundView.setBackgroundResource(R.drawable.ci_selected)
                    // The edge band is left empty on the 1st of the month or on a Monday, where
                    // the row or the month begins at this cell.
                    edgeBgView.background =
                            if (dayLayout.dayOfMonth != 1 && dayLayout.dayOfWeek != DayOfWeek.MONDAY) fragment.endBackground else null
                    edgeBgView.visibleOrInvisible(true)
                    val edgeParams = edgeBgView.layoutParams as FrameLayout.LayoutParams
                    val lp = FrameLayout.LayoutParams(edgeParams)
                    lp.setMargins(0, 0, edgeBgView.resources.getDimensionPixelSize(R.dimen.margin_xsmall), 0)
                    edgeBgView.layoutParams = lp
                }

                else -> {
                    layout.setTextColorRes(R.color.textColorPrimary)
                }

            }
        } else {
            // Shade in/out dates of neighbouring months that lie inside the selected range
            if (startDate != null &&
                endDate != null &&
                !dayLayout.isBefore(startDate) && !dayLayout.isAfter(endDate) &&
                ((dayLayout.year == fragment.today.year || dayLayout.monthValue != fragment.today.minusMonths(13).monthValue) &&
                        day.position == DayPosition.InDate && startDate.monthValue == dayLayout.monthValue && endDate.monthValue != dayLayout.monthValue ||
                        day.position == DayPosition.OutDate && startDate.monthValue != dayLayout.monthValue && endDate.monthValue == dayLayout.monthValue ||
                        startDate < dayLayout && endDate > dayLayout && startDate.monthValue != dayLayout.monthValue && endDate.monthValue != dayLayout.monthValue)
            ) {
                // Shading needs the day inside the range, ends included. The day must also be one
                // of three: an in-date of the start's month while the end is in another month, an
                // out-date of the end's month while the start is in another month, or a day
                // strictly inside the range in a month holding neither end. The year check applies
                // only to the in-date case, because && binds tighter than ||.
                layout.setBackgroundResource(R.color.backgroundColor)
            }
        }
    }

    /**
     * Returns no band on the last day of a month or on a Sunday, the last column when weeks run
     * from Monday to Sunday; otherwise returns the given drawable.
     */
    private fun getEdgeBackground(date: LocalDate, background: Drawable?): Drawable? {
        return when {
            date.dayOfMonth == date.with(TemporalAdjusters.lastDayOfMonth()).dayOfMonth -> null
            date.dayOfWeek == DayOfWeek.SUNDAY -> null

            else -> background
        }
    }

    /**
     * The checks run in order, so a Monday that is also the last day of its month gets start
     * rather than end, and so does a 1st that falls on a Sunday.
     */
    private fun getMiddleBackground(date: LocalDate, middle: Drawable?, start: Drawable?, end: Drawable?): Drawable? {
        return when {
            date.dayOfMonth == 1 || date.dayOfWeek == DayOfWeek.MONDAY -> start
            date.dayOfWeek == DayOfWeek.SUNDAY ||
                    date.dayOfMonth == date.with(TemporalAdjusters.lastDayOfMonth()).dayOfMonth -> end

            else -> middle

        }

    }
}
