/*
 * Turns a FilterValue into a checkbox row, or gives null when a search text is set and the value
 * does not match it.
 */
package ru.sylavan.app.presentation.main.filters.model

import androidx.compose.ui.text.AnnotatedString
import ru.sylavan.app.domain.model.FilterValue

fun FilterValue.toCheckBoxItemWithFilter(
    filter: String,
    path: String,
    hierarchyLevel: FilterLevel,
    selectionState: SelectionState,
    isExpanded: Boolean,
    position: String,
    isChildPresent: Boolean
): CheckBoxItem? {
    // A value that fails the search gives null rather than a row.
    return if (isValueSatisfiesFilter(filter, isChildPresent)) {
        CheckBoxItem(
            getIDWithPath(path),
            title = AnnotatedString(value),
            count,
            selectionState,
            hierarchyLevel,
            isExpanded,
            position
        )
    } else {
        null
    }
}

fun FilterValue.isValueSatisfiesFilter(filter: String, isChildPresent: Boolean): Boolean {
    // An empty filter, or a value with children, always passes. Otherwise the match ignores case,
    // so filter "sal" accepts "Salt" but not "Pepper".
    return if (filter.isNotEmpty() && !isChildPresent) {
        this.value.contains(filter, ignoreCase = true)
    } else {
        true
    }
}
