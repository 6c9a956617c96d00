/*
 * Query consumer with an empty body, used where no handling is needed.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.ds.SearchViewModelDS.Query

internal data object SearchQueryObjectNoOp : (Query) -> Unit {
    override fun invoke(query: Query) {
    }
}
