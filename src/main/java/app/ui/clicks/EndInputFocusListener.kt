package app.ui.clicks

import android.view.View
import ru.sylavan.app.databinding.FrCalendarDatePickerBinding
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment
import ru.sylavan.app.util.GlobusDateFormatter

/**
 * When the end date input loses focus with a valid typed date, the date becomes the range's end.
 */
class EndInputFocusListener(
    private val fragment: CalendarDatePickerFragment,
    private val binding: FrCalendarDatePickerBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus || !fragment.endWatcher.isValid()) return
        val date = runCatching {
            GlobusDateFormatter.convertStringToLocalDate(binding.endEditText.text.toString())
        }.getOrNull() ?: return
        fragment.setDateRange(fragment.startDate.value, date)
    }
}
