/*
 * A single toggle filter row holding its filter's values and a separate filterId, unchecked by
 * default.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.FilterValue

data class CheckableFilterItem(
    val id: String,
    val title: String,
    var isChecked: Boolean = false,
    val filterId: String,
    val values: List<FilterValue>?
)
