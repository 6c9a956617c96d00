/*
 * Pairs grouped history entries, which can be replaced, with fixed filter data.
 */
package ru.sylavan.app.domain.model

data class OperationHistory(
    var groupingData: List<GroupingData>,
    val filterData: FilterData
)
