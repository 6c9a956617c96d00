/*
 * Copies a filter set so the date range and the three code lists are new objects, and editing the
 * copy leaves the source untouched.
 */
@file:JvmName("AppliedFilterDataKt")

package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.syvidor.model.DateRange

fun AppliedFilterData.makeCopy() = AppliedFilterData(
    this.type,
    this.dateRange?.let { DateRange(it.startDate, it.endDate) },
    this.categoryCode,
    this.buyCode.map { it }.toMutableList(),
    this.statusCode.map { it }.toMutableList(),
    this.operationCode,
    this.gmCode.map { it }.toMutableList()
)
