package app.ui.clicks

import d2.m5_2
import d2.x1_2
import androidx.compose.runtime.MutableState as t1_2
import java.time.LocalDate
import java.time.ZoneId
import r3.x_2
import r4.l_2
import ru.sylavan.app.R
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment

/**
 * Shared one-argument lambda.
 *
 * kind 0: end date changed, rebuild the end date validator
 * kind 1: check whether the argument's value equals the target
 * other: store the reported size in the target state
 */
class CalendarLambdaHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * The target type must match the kind, or the cast throws.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val date = arg as LocalDate?
            val frag = target as CalendarDatePickerFragment
            // The old validator is removed first so stale end criteria do not build up.
            frag.endWatcher.removeCriteria(frag.endValidator)
            frag.endValidator = frag.validationInteractor.createIsValidDateRange(
                startDate = date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: frag.minEpochMillis,
                endDate = frag.todayEpochMillis,
                errorMessageId = R.string.period_date_contains_error,
            )
            frag.endWatcher.addCriteria(frag.endValidator)
            Unit
        }
        // Returns a Boolean, whereas the other kinds return Unit.
        1 -> (arg as x1_2).a == target as m5_2
        else -> {
            @Suppress("UNCHECKED_CAST")
            val state = target as t1_2<l_2>
            val size = (arg as x_2).a()
            // Each call replaces the state with a new value wrapping the reported size.
            state.value = l_2(size)
            Unit
        }
    }
}
