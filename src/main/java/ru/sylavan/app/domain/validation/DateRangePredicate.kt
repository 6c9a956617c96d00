/*
 * Accepts a "dd.MM.yyyy" date whose parsed value lies between minDate and maxDate.
 */
package ru.sylavan.app.domain.validation

import ru.sylavan.app.util.DateTimeConverter

internal class DateRangePredicate(
    private val minDate: Long,
    private val maxDate: Long
) : (String?) -> Boolean {

    override fun invoke(value: String?): Boolean {
        // Both a null or empty value and the all-underscore "__.__.____" pattern count as no date
        // and pass.
        return if (value.isNullOrEmpty() || value == "__.__.____") {
            true
        } else {
            with(DateTimeConverter.parse(value, "dd.MM.yyyy")) {
                // Both bounds are inclusive, so a date exactly equal to minDate or maxDate passes.
                minDate <= this && this <= maxDate
            }
        }
    }
}
