/*
 * Checkable filter option holding a mutable start and end date.
 */
package ru.sylavan.app.presentation.syvidor.model

import java.time.LocalDate

class DateRangeItem(var start: LocalDate, var end: LocalDate, isChecked: Boolean = false) :
    FilterItem(isChecked)
