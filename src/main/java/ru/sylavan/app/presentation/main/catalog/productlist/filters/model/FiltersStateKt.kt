/*
 * Builds a one-line text summary of a FiltersState. Each filter becomes a title, a colon and its
 * values, and the parts are joined with semicolons. The department mode drops sorting, ranges and
 * switch values.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.model

import ru.sylavan.app.domain.model.FILTER_ARG
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.extension.getAnalitycsStringValue
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions

fun FiltersState.formFilterSummary(
    bridge: ProductListBridge,
    isFromFilterDepartment: Boolean = false
): String {
    val summaryList = mutableListOf<String>()
    if (!isFromFilterDepartment) {
        summaryList.add("${FILTER_ARG.SORTING.getArgName()}: ${CatalogSortOptions.getTitle(bridge.sortOptions)}")
        ranges.forEach {
            // Example: a range titled Price with min 100 and max 500 gives Price:100,500. Unlike
            // the sorting part, there is no space after the colon.
            summaryList.add("${it.title}:${it.minValue},${it.maxValue}")
        }
    }
    filterEntries.forEach {
        val summary = buildString {
            when (it) {
                is FilterEntry.SwitchFilterEntry -> {
                    if (!isFromFilterDepartment) {
                        append("${it.title}:")
                        append(true.getAnalitycsStringValue())
                    }
                }
                is FilterEntry.ListOfValuesFilterEntry -> {
                    append("${it.title}:")
                    // Only the first element of each value pair is written, joined by commas.
                    append(it.values.map { pair -> pair.first }.joinToString(","))
                }
            }
        }
        summaryList.add(summary)
    }

    return summaryList.joinToString(";")
}
