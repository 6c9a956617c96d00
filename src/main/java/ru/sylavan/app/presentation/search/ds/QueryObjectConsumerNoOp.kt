/*
 * Consumer that receives a Query object and discards it unused.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.presentation.search.ds.SearchViewModelDS.Query

internal data object QueryObjectConsumerNoOp : (Query) -> Unit {
    override fun invoke(query: Query) {
    }
}
