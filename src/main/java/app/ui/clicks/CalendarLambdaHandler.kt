/*
 * Acts as one of two lambdas, picked by kind. Kind 0 uses the argument date as the lower bound of
 * the fragment's end-field validator, with today as the upper bound. Any other kind reads the
 * argument as layout coordinates and copies their size into a Compose state. Both branches return
 * Unit.
 */
package app.ui.clicks

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.ZoneId
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import ru.sylavan.app.R
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment

/**
 * Shared one-argument lambda.
 *
 * kind 0: end date changed, rebuild the end date validator
 * other: store the reported size in the target state
 */
class CalendarLambdaHandler(
    private val target: Any,
    private val kind: Int = 0,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val date = arg as LocalDate?
            val frag = target as CalendarDatePickerFragment
            // Removing the current validator first keeps the watcher from checking the field
            // against both the old bounds and the new ones.
            frag.endWatcher.removeCriteria(frag.endValidator)
            // A null date falls back to minEpochMillis. Otherwise, midnight of that date in the
            // system zone, in epoch millis, becomes the lower bound.
            frag.endValidator = frag.validationInteractor.createIsValidDateRange(
                minDate = date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: frag.minEpochMillis,
                maxDate = frag.todayEpochMillis,
                errorResId = R.string.period_date_contains_error,
            )
            frag.endWatcher.addCriteria(frag.endValidator)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val state = target as MutableState<IntSize>
            val size = (arg as LayoutCoordinates).size
            state.value = size
            Unit
        }
    }
}
