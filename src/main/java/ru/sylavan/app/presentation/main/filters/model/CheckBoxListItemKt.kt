/*
 * Builds checkbox list items from filters and walks value trees to find selected descendants. It
 * also reports selected values while leaving out those nested under another reported value.
 */
package ru.sylavan.app.presentation.main.filters.model

import ru.sylavan.app.domain.model.Filter
import ru.sylavan.app.domain.model.FilterValue

const val HIERARCHY_LEVEL_LIMIT = 2

/**
 * Gives null when the filter has no values. appliedNames collects each top-level value that is
 * selected itself or has a selected descendant.
 */
fun Filter.toCheckBoxListItem(isDividerVisible: Boolean): CheckBoxListItem? =
    listOfValues?.takeIf { it.isNotEmpty() }?.run {
        val appliedNames = mutableListOf<String>()
            forEach { category ->
                if (category.isSelected == true) {
                    appliedNames.add(category.value)
                } else if (category.hasSelectedInTree(0)) {
                    appliedNames.add(category.value)
                }
            }

        val isFlatList = type == Filter.Type.LIST

    CheckBoxListItem(
        id = id,
        isDividerVisible = isDividerVisible,
        title = name,
        listOfValues = this,
        appliedNames = appliedNames,
        isFlatList = isFlatList
        )
    }

fun FilterValue.containsValueInTree(tree: FilterValue, level: Int): Boolean {

    // When called with level 1 from a visited element, the match reaches down to that element's
    // grandchildren. Anything deeper returns false.
    if (level > 3) return false
    if (tree.id == id) return true

    return tree.categories?.any {
        containsValueInTree(it, level + 1)
    } ?: false
}

/**
 * Starting at level 0, this checks children, grandchildren and great-grandchildren before the
 * limit of 2 stops the recursion.
 */
fun FilterValue.hasSelectedInTree(level: Int): Boolean {
    return level <= HIERARCHY_LEVEL_LIMIT &&
            (categories?.any {
                (it.isSelected == true) || it.hasSelectedInTree(level + 1)
            } ?: false)
}

fun Map<FilterValue, Int>.getSelectedKeyAndValueIds(): List<Pair<String, String>> {
    val visited = mutableSetOf<FilterValue>()
    val selectedKeyAndValueIds = mutableListOf<Pair<String, String>>()
    for ((element, level) in this) {
        if (level == 0) {
            selectedKeyAndValueIds.add(Pair(element.id, element.value))
            visited.add(element)
            continue
        }

        /* Check if  current element isn't a child of any visited element*/
        if (!visited.any { visitedElement -> element.containsValueInTree(visitedElement, 1) }) {
            selectedKeyAndValueIds.add(Pair(element.id, element.value))
            visited.add(element)
        }

    }

    return selectedKeyAndValueIds
}
