/*
 * Keeps one flat list of items for a paged adapter and pushes it into that adapter. update
 * replaces the stored items, then either clears the adapter through buildEmpty or copies
 * getItemsForList into a new list in buildList, after which filtersUpdatedCallback runs. The
 * stored list, not the adapter contents, answers the size and emptiness queries and maps an item
 * id to its 1-based page.
 */
package ru.sylavan.app.presentation.adapter.controller

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.presentation.adapter.NextPageListener
import ru.sylavan.app.util.CrashReporter

/**
 * Контроллер пагинации,
 * поддерживает ТОЛЬКО плоские списки
 */
abstract class FlatListPagingController<A, E : WId>(
    private val adapter: A,
    nextPageCallback: () -> Unit,
    private val filtersUpdatedCallback: () -> Unit
) : PagingController<A, E>(adapter, nextPageCallback)
        where A : AsyncListDifferDelegationAdapter<Any>, A : NextPageListener {

    var productItems: List<E> = mutableListOf()

    /**
     * Open hook: the adapter gets whatever this returns, while listSize and the page lookup still
     * read productItems.
     */
    open fun getItemsForList(): List<E> {
        return productItems
    }

    override fun isListDataEmpty(): Boolean = productItems.isEmpty()

    override fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?
    ): Int {
        // -1: страница товара не найдена
        var productPageNumber = -1
        if (paginationState == null || openedProductId == null) return productPageNumber

        // There is no early exit on a match, so if an id repeats, the last matching index decides
        // the page.
        productItems.forEachIndexed { index, product ->
            if (product.id == openedProductId) {
                if (paginationState.perPage == 0) {
                    CrashReporter.log("invalid pagination state: per_page == 0 on non empty result!")
                    return -1
                }
                // Example: perPage 20 and index 45 give 45 / 20 + 1 = 3.
                productPageNumber = index / paginationState.perPage + 1
            }
        }

        return productPageNumber
    }

    fun getProductsItemsListSize(): Int = productItems.size

    override fun listSize(): Int = getProductsItemsListSize()

    open fun update(data: List<E>) {
        productItems = data.toMutableList()

        if (data.isEmpty()) {
            buildEmpty()
        } else {
            buildList()
        }
    }

    override fun buildList() {
        // A new ArrayList is built on each call because the async differ ignores a submit of the
        // same list instance.
        val list = ArrayList<Any>().apply {
            addAll(getItemsForList())
        }

        adapter.items = list
        filtersUpdatedCallback()
    }
}
