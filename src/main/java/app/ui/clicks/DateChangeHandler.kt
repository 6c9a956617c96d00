/*
 * Uses the argument date as the upper bound of the start-field validator, so a valid start lies
 * between minEpochMillis and that date. This mirrors kind 0 of CalendarLambdaHandler, which bounds
 * the end field from below.
 */
package app.ui.clicks

import java.time.LocalDate
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment

/**
 * Rebuilds the start date validator, using the given date as the upper bound of the range.
 */
class DateChangeHandler(
    private val fragment: CalendarDatePickerFragment,
) : (LocalDate?) -> Unit {

    override fun invoke(date: LocalDate?) {
        fragment.startWatcher.removeCriteria(fragment.startValidator)
        // A null date falls back to todayEpochMillis. Otherwise, the date is converted at midnight
        // in the system zone.
        fragment.startValidator = fragment.validationInteractor.createIsValidDateRange(
            minDate = fragment.minEpochMillis,
            maxDate = date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: fragment.todayEpochMillis,
            errorResId = R.string.period_date_contains_error,
        )
        fragment.startWatcher.addCriteria(fragment.startValidator)
    }
}
