/*
 * Base for paging controllers. At construction it installs a bind listener on the adapter that
 * asks needToLoadNextPage about each bound position and calls nextPageCallback when the answer is
 * true. Subclasses supply the list size, the emptiness check, the page lookup and the list
 * building.
 */
package ru.sylavan.app.presentation.adapter.controller

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.presentation.adapter.NextPageListener

/**
 * Конструктор принимает инстанс адаптера в качестве аргумента
 * и запрашивает следующую страницу при привязке нужной позиции.
 */
abstract class PagingController<A, E>(
    private val adapter: A,
    private val nextPageCallback: () -> Unit
) where A : AsyncListDifferDelegationAdapter<Any>, A : NextPageListener {

    var isFullData = false

    init {
        // This replaces any listener already on the adapter, so the last controller built for an
        // adapter is the one that triggers loading.
        adapter.bindViewHolderListener = { position ->
            if (needToLoadNextPage(position)) {
                nextPageCallback()
            }
        }
    }

    abstract fun listSize(): Int

    abstract fun isListDataEmpty(): Boolean

    abstract fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?
    ): Int

    abstract fun buildList()

    abstract fun needToLoadNextPage(rawPosition: Int): Boolean

    fun buildEmpty() {
        adapter.items = emptyList()
    }
}
