package app.ui.clicks

import android.view.View
import ru.sylavan.app.databinding.FrCalendarDatePickerBinding
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment
import ru.sylavan.app.util.GlobusDateFormatter

/**
 * When the start date input loses focus with a valid typed date, the date becomes the range's start.
 */
class StartInputFocusListener(
    private val fragment: CalendarDatePickerFragment,
    private val binding: FrCalendarDatePickerBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus || !fragment.startWatcher.isValid()) return
        val date = runCatching {
            GlobusDateFormatter.convertStringToLocalDate(binding.startEditText.text.toString())
        }.getOrNull() ?: return
        fragment.setDateRange(date, fragment.endDate.value)
    }
}
