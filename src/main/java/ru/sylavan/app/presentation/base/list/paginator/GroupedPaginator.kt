/*
 * Applies loaded pages to paginated data that is split into named groups of products, merging each
 * page into the existing groups instead of concatenating lists. handleNewPage picks the next State
 * from the current one. Appended pages go through mergeGroups in append mode, while single-page
 * reloads go through bergGroupedReloading, which merges without appending. Groups are matched by
 * name, and products within a group by id.
 */
package ru.sylavan.app.presentation.base.list.paginator

import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

object GroupedPaginator : BasePaginator() {
    override fun <T> handleNewPage(
        action: Action.NewPage<T>,
        state: State,
    ): State {
        val newItems = action.items
        return when (state) {
            is State.EmptyProgress, is State.Refresh<*> -> {
                // isLastPage may be true, false or null: only an explicit false keeps an empty
                // first page from becoming Empty, and only an explicit true yields FullData.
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
                // Without append, the new page replaces the old data instead of extending it.
                val items: List<PagingGroupEntity<ProductEntityWithBadgeCacheData>> = if (action.append) {
                    state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>
                } else {
                    emptyList()
                }
                // An empty page ends pagination and keeps the current page count.
                if (newItems.isEmpty()) {
                    State.FullData(state.pageCount, items)
                } else {
                    if (action.isLastPage == true) {
                        State.FullData(
                            state.pageCount + 1,
                            data = mergeGroups(
                                oldItems = items,
                                newItems = newItems as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
                                newItemsAfterOldItems = true,
                            )
                        )
                    } else {
                        State.Data(
                            state.pageCount + 1,
                            data = mergeGroups(
                                oldItems = items,
                                newItems = newItems as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
                                newItemsAfterOldItems = true,
                            ),
                        )
                    }
                }
            }
            is State.ReloadDataByPage<*> -> {
                bergGroupedReloading(
                    oldItems = state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
                    newItems = newItems as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
                    state = state,
                )
            }
            else -> state
        }
    }

    private fun bergGroupedReloading(
        newItems: List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
        oldItems: List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
        state: State.ReloadDataByPage<*>,
    ): State {
        // A reload leaves the page count as it was.
        val pageForReload = state.pageCount

        // An empty reload result ends pagination and leaves the old groups untouched.
        if (newItems.isEmpty()) return State.FullData(pageForReload, oldItems)

        val data = mergeGroups(
            oldItems = oldItems,
            newItems = newItems,
            newItemsAfterOldItems = false,
        )

        // The state stays ReloadDataByPage, so handleLoadMore and further reloads still accept it.
        return State.ReloadDataByPage(pageForReload, data)
    }

    /**
     * Merges groups by name: items of old groups are replaced by new items with the same id.
     * With [newItemsAfterOldItems], new items and new groups missing among the old ones are appended.
     */
    private fun mergeGroups(
        oldItems: List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
        newItems: List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>,
        newItemsAfterOldItems: Boolean,
    ): ArrayList<PagingGroupEntity<ProductEntityWithBadgeCacheData>> {
        val items = arrayListOf<PagingGroupEntity<ProductEntityWithBadgeCacheData>>()
        // Filled only in append mode, with the names of new groups already merged into an old
        // group, so those groups are not appended again at the end.
        val oldItemsIdempotent = mutableSetOf<String>()
        oldItems.forEach { oldGroup ->
            val newGroup = newItems.find { it.name == oldGroup.name }
            if (newGroup == null) {
                items.add(oldGroup)
            } else {
                if (newItemsAfterOldItems) oldItemsIdempotent.add(newGroup.name)
                val oldGroupItems = arrayListOf<ProductEntityWithBadgeCacheData>()
                val newItemsMap: Map<String, ProductEntityWithBadgeCacheData> =
                    newGroup.items.associateBy { it.id }
                val newItemsIdempotent = mutableSetOf<String>()
                // Here newItem walks the old group's products and oldItem is the new product with
                // the same id, which takes its place, so the old order is kept.
                oldGroup.items.forEach { newItem ->
                    val oldItem = newItemsMap[newItem.id]
                    if (oldItem == null) {
                        oldGroupItems.add(newItem)
                    } else {
                        oldGroupItems.add(oldItem)
                        if (newItemsAfterOldItems) newItemsIdempotent.add(oldItem.id)
                    }
                }
                // Append mode then adds, in page order, the new group's products whose ids matched
                // nothing in the old group. Example: old A{1,2} and new A{2',3} give A{1,2',3},
                // and without append mode the result is A{1,2'}.
                if (newItemsAfterOldItems) {
                    newGroup.items.forEach { oldItem ->
                        if (newItemsIdempotent.contains(oldItem.id).not()) {
                            oldGroupItems.add(oldItem)
                        }
                    }
                }
                // The merged group keeps the old group's name and its position in the list.
                items.add(PagingGroupEntity(oldGroupItems, oldGroup.name))
            }
        }
        // New groups with no old counterpart go at the end in append mode and are dropped
        // otherwise. Example: old [A] and new [A, B] give [A, B] when appending and [A] when
        // reloading.
        if (newItemsAfterOldItems) {
            newItems.forEach { newGroup ->
                if (oldItemsIdempotent.contains(newGroup.name).not()) {
                    items.add(newGroup)
                }
            }
        }
        return items
    }
}
