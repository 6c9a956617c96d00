/*
 * Rounds the outer corners of the fragment's start and end day backgrounds to half a day cell,
 * measured from the calendar's current width, and stores three range drawables on the fragment.
 * The drawables are loaded from the calendar view's context. Because the radius comes from the
 * width, running this before the view has a width of its own yields a radius of zero and square
 * corners.
 */
package app.ui.clicks

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.kizitonwose.calendar.view.CalendarView
import ru.sylavan.app.R
import ru.sylavan.app.extension.android.graphics.setCornerRadius
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment

/**
 * Sets the corner radius of the start and end day backgrounds from the
 * calendar width and loads the range drawables.
 */
class CalendarCornerSetup(
    private val calendarView: CalendarView,
    private val fragment: CalendarDatePickerFragment,
) : Runnable {

    override fun run() {
        // Seven day columns per week, halved for the radius: a width of 1080 gives 1080 / 7 = 154,
        // then 154 / 2 = 77, so 77f. Integer division drops each remainder before the conversion
        // to float.
        val cornerRadius = (calendarView.width / 7 / 2).toFloat()

        (fragment.startBackground as GradientDrawable).setCornerRadius(
            topStart = cornerRadius,
            bottomStart = cornerRadius,
        )
        (fragment.endBackground as GradientDrawable).setCornerRadius(
            topEnd = cornerRadius,
            bottomEnd = cornerRadius,
        )

        fragment.rangeBackground = ContextCompat.getDrawable(
            calendarView.context,
            R.drawable.bg_date_continuous_middle,
        )

        fragment.rangeStartBackground = ContextCompat.getDrawable(
            calendarView.context,
            R.drawable.bg_date_selected_start,
        )

        fragment.rangeEndBackground = ContextCompat.getDrawable(
            calendarView.context,
            R.drawable.bg_date_selected_end,
        )
    }
}
