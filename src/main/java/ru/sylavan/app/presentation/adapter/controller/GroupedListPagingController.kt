/*
 * Flattens groups into one adapter list in which each group entry is followed by its items, with
 * an optional trailing progress item. update resets the counters and the id-to-group map, then
 * buildEmpty or buildList rebuilds them, and buildList ends by calling filtersUpdatedCallback.
 * itemsSize counts the items in all groups, and mergedListSize counts groups plus items. The page
 * lookup walks the items in group order to find an item's 1-based page.
 */
package ru.sylavan.app.presentation.adapter.controller

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.presentation.adapter.NextPageListener
import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.util.CrashReporter

/**
 * Контроллер пагинации, поддерживает разбитый на группы список.
 */
abstract class GroupedListPagingController<A, E : WId>(
    private val adapter: A,
    nextPageCallback: () -> Unit,
    private val filtersUpdatedCallback: () -> Unit
) : PagingController<A, E>(adapter, nextPageCallback)
        where A : AsyncListDifferDelegationAdapter<Any>, A : NextPageListener {

    var productItems: List<PagingGroupEntity<E>> = mutableListOf()

    /**
     * Set by update and read by buildList to decide whether ProgressItem goes at the end.
     */
    private var pageProgressVisible: Boolean = false

    /**
     * Количество товаров во всех группах
     */
    var itemsSize = 0

    /**
     * Groups plus their items, without the progress item. Items are counted from group.items, not
     * from getItemsForList.
     */
    var mergedListSize = 0
        private set

    /**
     * Maps each shown item id to the index of its group in productItems; for a repeated id, the
     * last group wins. Only update clears it.
     */
    val mapOfGroupIndexes: MutableMap<String, Int> = linkedMapOf()

    open fun getItemsForList(group: PagingGroupEntity<E>): List<E> {
        return group.items
    }

    override fun isListDataEmpty(): Boolean = mergedListSize == 0

    override fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?
    ): Int {
        // -1: страница товара не найдена
        var productPageNumber = -1
        if (paginationState == null || openedProductId == null) return productPageNumber

        // Counts across all groups, so the index is the item's position among all items with group
        // entries skipped. Example: with groups of 3 and 5 items, the second item of group two has
        // index 4, and perPage 4 gives page 4 / 4 + 1 = 2.
        var productItemIndex = -1

        productItems.forEach { item ->
            val currentGroupItems = item.items
            for (product in currentGroupItems) {
                productItemIndex++

                if (product.id == openedProductId) {
                    if (paginationState.perPage == 0) {
                        CrashReporter.log("invalid pagination state: per_page == 0 on non empty result!")
                        return -1
                    }
                    productPageNumber = productItemIndex / paginationState.perPage + 1
                    // break leaves only the current group; later groups keep counting, so a
                    // repeated id in a later group overrides the page.
                    break
                }
            }
        }

        return productPageNumber
    }

    fun isProductDataEmpty(): Boolean = itemsSize == 0

    override fun listSize(): Int = mergedListSize

    open fun update(data: List<PagingGroupEntity<E>>, isPageProgress: Boolean) {
        productItems = data.toMutableList()
        pageProgressVisible = isPageProgress

        // These are reset here because buildList only adds to them; running buildList again
        // without update would double them.
        itemsSize = 0
        mergedListSize = 0
        mapOfGroupIndexes.clear()
        if (data.isEmpty()) {
            buildEmpty()
        } else {
            buildList()
        }
    }

    override fun buildList() {
        val aux = ArrayList<Any>()

        // Example: groups A with 2 items and B with 1 item give [A, a1, a2, B, b1], so
        // mergedListSize is 2 + 3 = 5.
        productItems.forEachIndexed { outerIndex, group ->
            aux.add(group)
            mergedListSize++

            val currentProductItemList = getItemsForList(group)
            currentProductItemList.forEach { product ->
                aux.add(product)
                mapOfGroupIndexes[product.id] = outerIndex
            }

            itemsSize += group.items.size
        }

        // Добавление элемента со спином-загрузчиком, если это требуется
        if (pageProgressVisible) {
            aux.add(ProgressItem)
        }

        adapter.items = aux
        // The group count was added inside the loop; the item count is added only now, once
        // itemsSize is complete.
        mergedListSize += itemsSize
        filtersUpdatedCallback()
    }
}
