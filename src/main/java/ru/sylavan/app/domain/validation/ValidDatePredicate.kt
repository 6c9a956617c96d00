/*
 * Checks a "dd.MM.yyyy" calendar date by hand: ten characters, two dots, three integer parts, a
 * month from 1 to 12, and a day within that month.
 */
package ru.sylavan.app.domain.validation

internal object ValidDatePredicate : (String?) -> Boolean {
    override fun invoke(value: String?): Boolean {
        if (value.isNullOrEmpty()) return true

        /*
            Checks date value with following format: "dd.MM.yyyy"
         */

        var validDate = value.length == 10

        // Exactly two dots guarantee that split yields three parts for the destructuring below.
        validDate = validDate && value.count { it == '.' } == 2
        if (validDate) {
            // A non-numeric part makes the return inside the inline map lambda exit invoke with
            // false.
            val (day, month, year) = value.split('.')
                .map { it.toIntOrNull() ?: return false }

            // An out-of-range month still computes maxDaysInMonth, but validDate is already false
            // and stays false.
            validDate = month in 1..12

            val maxDaysInMonth = when {
                month in listOf(1, 3, 5, 7, 8, 10, 12) -> 31
                // Gregorian leap rule: 2000 and 2024 get 29 days, 1900 and 2023 get 28.
                month == 2 -> if (year % 400 == 0 || (year % 100 != 0) && (year % 4 == 0)) 29 else 28
                else -> 30
            }

            validDate = validDate && day in 1..maxDaysInMonth
        }

        return validDate
    }
}
