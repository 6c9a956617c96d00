/*
 * Pairs optional start and end dates; minusMonth shifts both back, keeping an absent end absent.
 */
package ru.sylavan.app.presentation.syvidor.model

import java.time.LocalDate

data class DateRange(val startDate: LocalDate?, val endDate: LocalDate?) {
    fun minusMonth(month: Long): DateRange {
        return DateRange(this.startDate?.minusMonths(month), this.endDate?.minusMonths(month))
    }
}
