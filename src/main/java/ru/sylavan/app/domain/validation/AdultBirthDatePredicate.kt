/*
 * Checks a "dd.MM.yyyy" birth date, parsed by DateTimeConverter, against the maxDate epoch bound
 * and the current time.
 */
package ru.sylavan.app.domain.validation

import ru.sylavan.app.util.DateTimeConverter
import java.util.Date

class AdultBirthDatePredicate(private val maxDate: Long) : (String) -> Boolean {

    override fun invoke(value: String): Boolean {
        return with(DateTimeConverter.parse(value, "dd.MM.yyyy")) {
            this <= maxDate || this >= Date().time
        }
    }
}
