/*
 * Forwards the item's value and source to onQuerySelected with true as the flag;
 * LastQueryFalseAction differs only by passing false.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem

class LastQueryClickAction(
    private val onQuerySelected: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit,
    private val item: LastQueryOrSuggestionItem,
) : () -> Unit {
    override fun invoke() {
        onQuerySelected(
            item.value,
            item.source,
            true,
        )
    }
}
