/*
 * Maps a filter to an on/off row using only its first value. If there are no values, the row is
 * unchecked and its strings are empty.
 */
package ru.sylavan.app.presentation.main.filters.model

import ru.sylavan.app.domain.model.Filter

fun Filter.toCheckableFilterItem(
    isDividerVisible: Boolean
) = CheckableFilterItem(
    id = id,
    isDividerVisible = isDividerVisible,
    title = name,
    isChecked = listOfValues?.firstOrNull()?.isSelected ?: false,
    valuePresentation = listOfValues?.getOrNull(0)?.value ?: "",
    valueId = listOfValues?.getOrNull(0)?.id ?: ""
)
