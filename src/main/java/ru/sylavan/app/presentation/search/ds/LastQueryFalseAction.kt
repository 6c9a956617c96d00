/*
 * Mirrors LastQueryClickAction but calls onQuerySelected with the item's value, its source and
 * false.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem

class LastQueryFalseAction(
    private val onQuerySelected: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit,
    private val item: LastQueryOrSuggestionItem,
) : () -> Unit {
    override fun invoke() {
        onQuerySelected(
            item.value,
            item.source,
            false,
        )
    }
}
