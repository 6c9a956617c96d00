/*
 * Holds the title TextView of a month header, bound once from the view so MonthHeaderBinder can
 * set it.
 */
package ru.sylavan.app.presentation.calendarpicker

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import ru.sylavan.app.databinding.WMonthHeaderBinding

class MonthViewContainer(view: View) : ViewContainer(view) {
    val textView: TextView = WMonthHeaderBinding.bind(view).titleView
}
