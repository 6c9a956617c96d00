/*
 * Query-apply callback with the same parameters as SearchQueryChangeHandler that does nothing when
 * called.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.ds.SearchViewModelDS.QuerySource

internal data object QuerySourceNoOp : (String, QuerySource, Boolean) -> Unit {
    override fun invoke(value: String, source: QuerySource, isSuggest: Boolean) {
    }
}
