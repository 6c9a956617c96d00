/*
 * Groups a filter's values under one titled multi-select entry; appliedNames is mutable and starts
 * empty.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.FilterValue

data class CheckBoxListItem(
    val id: String,
    val title: String,
    val listOfValues: List<FilterValue>,
    val classifierId: String,
    val totalCount: Int,
    var appliedNames: List<String> = emptyList()
)
