/*
 * Assembles the list the adapter shows: all operation groups followed by at most one footer. The
 * caller sets operations, isNeedShowProgress and loadMore, then calls buildList. The constructor
 * hooks the adapter's bind callback so that binding the last item triggers the next page.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter

import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.presentation.model.SimpleTextItem

class OperationsController(val adapter: OperationsAdapter) {

    val progressItem = ProgressItem
    /**
     * It must be assigned before buildList runs with loadMore false and no progress, or reading it
     * throws.
     */
    lateinit var noMoreOperationsItem: SimpleTextItem

    var operations: List<UIGroupingData>? = null
    var isNeedShowProgress: Boolean = false
    var loadMore: Boolean = false

    init {
        // Request the next page once the last item is bound
        adapter.bindViewHolderListener = {
            if (loadMore && !isNeedShowProgress && it == adapter.items.lastIndex) {
                adapter.showMoreByLastOperationDate()
            }
        }
    }

    fun buildFilteredLoading() {
        val items = mutableListOf<Any>()

        // It submits an empty list, so groups and footer disappear together.
        adapter.setItems(items)
    }

    fun buildList() {
        val items = mutableListOf<Any>()
        // With null operations the list is empty and no footer is added.
        operations?.let { data ->
            items.addAll(data)
            val footerItems = mutableListOf<Any>()

            // Progress wins over the end marker. With loadMore true and no progress, no footer is
            // added.
            when {
                isNeedShowProgress -> footerItems.add(progressItem)
                !loadMore -> footerItems.add(noMoreOperationsItem)
            }
            items.addAll(footerItems)
        }
        adapter.setItems(items)
    }
}
