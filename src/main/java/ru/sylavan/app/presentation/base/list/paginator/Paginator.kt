/*
 * Applies a loaded page to a flat paginated list. The first page sets the data and later pages are
 * concatenated after it. The action's isLastPage flag and whether the page is empty decide between
 * Data, FullData and Empty.
 */
package ru.sylavan.app.presentation.base.list.paginator

import ru.sylavan.app.util.CrashReporter

object Paginator : BasePaginator() {
    override fun <T> handleNewPage(
        action: Action.NewPage<T>,
        state: State,
    ): State {
        val newItems = action.items
        return when (state) {
            is State.EmptyProgress, is State.Refresh<*> -> {
                if (newItems.isEmpty() && action.isLastPage != false) {
                    State.Empty
                } else {
                    if (action.isLastPage == true) {
                        State.FullData(1, newItems)
                    } else {
                        State.Data(1, newItems)
                    }
                }
            }
            is State.NewPageProgress<*> -> {
                // Example: pageCount 2 with four items, plus a non-last page of three items, gives
                // Data(3) with seven items.
                val items = if (action.append) state.data else emptyList<Any>()
                if (newItems.isEmpty()) {
                    State.FullData(state.pageCount, items)
                } else {
                    if (action.isLastPage == true) {
                        State.FullData(state.pageCount + 1, data = items + newItems)
                    } else {
                        State.Data(state.pageCount + 1, data = items + newItems)
                    }
                }
            }
            is State.ReloadDataByPage<*> -> {
                val oldItems = state.data
                if (newItems.isEmpty()) {
                    State.FullData(state.pageCount, oldItems)
                } else {
                    // A non-empty page during a single-page reload is logged and discarded, and
                    // the old data and page count are kept.
                    CrashReporter.log("ReloadDataByPage is invalid state!")
                    State.ReloadDataByPage(state.pageCount, oldItems)
                }
            }
            else -> state
        }
    }
}
