package ru.sylavan.app.presentation.adapter.controller

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.presentation.adapter.NextPageListener
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData

/**
 * Контроллер пагинации, поддерживает разбитый на группы список товаров.
 */
abstract class GroupedProductListPagingController<A>(
    adapter: A,
    filtersUpdatedCallback: () -> Unit,
    nextPageCallback: () -> Unit
) : GroupedListPagingController<A, ProductEntityWithBadgeCacheData>(
    adapter, nextPageCallback, filtersUpdatedCallback
)
        where A : AsyncListDifferDelegationAdapter<Any>, A : NextPageListener
