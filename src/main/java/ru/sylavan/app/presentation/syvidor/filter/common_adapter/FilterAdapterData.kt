/*
 * One section row of the filter list: its type, its optional options and an optional date range.
 */
package ru.sylavan.app.presentation.syvidor.filter.common_adapter

import ru.sylavan.app.presentation.syvidor.model.DateRange

data class FilterAdapterData(
    val itemType: FilterItemType,
    val filterData: List<CommonFilterItem>? = null,
    var dateRange: DateRange? = null,
)
