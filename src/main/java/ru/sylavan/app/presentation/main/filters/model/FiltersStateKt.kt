/*
 * Builds a one-line text summary of a FiltersState from the sort option, range bounds and filter
 * entries, each as a "title:value" part, with the parts joined by semicolons. With
 * isFromFilterDepartment set, sorting and ranges are left out, and switch entries contribute no
 * title or value.
 */
package ru.sylavan.app.presentation.main.filters.model

import ru.sylavan.app.domain.model.FILTER_ARG
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.extension.getAnalitycsStringValue
import ru.sylavan.app.presentation.model.CatalogSortOptions

fun FiltersState.formFilterSummary(
    sortOptions: CatalogSortOptions,
    isFromFilterDepartment: Boolean = false,
): String =
    buildList {
        if (!isFromFilterDepartment) {
            add("${FILTER_ARG.SORTING.getArgName()}: ${CatalogSortOptions.getTitle(sortOptions)}")
            this@formFilterSummary.range.forEach { rangeFilterEntry ->
                add("${rangeFilterEntry.title}:${rangeFilterEntry.minValue},${rangeFilterEntry.maxValue}")
            }
        }
        this@formFilterSummary.filter.forEach {
            add(
                buildString {
                    // Each branch appends the title itself and returns the value, which is
                    // appended afterwards. For example, values ("a","1") and ("b","2") under title
                    // "Brand" give "Brand:a,b", using only the first element of each pair.
                    val value = when (it) {
                        is FilterEntry.ListOfValuesFilterEntry -> {
                            append(it.title + ":")
                            it.values.joinToString(",") { pair ->
                                pair.first
                            }
                        }
                        is FilterEntry.SwitchFilterEntry -> {
                            if (!isFromFilterDepartment) {
                                append(it.title + ":")
                                true.getAnalitycsStringValue()
                            } else {
                                // The builder stays empty here, so an empty part is still added
                                // and appears as an empty segment between semicolons.
                                null
                            }
                        }
                    }
                    value?.let(this::append)
                }
            )
        }
    }.joinToString(";")
