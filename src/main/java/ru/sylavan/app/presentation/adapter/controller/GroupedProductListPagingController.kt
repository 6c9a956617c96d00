package ru.sylavan.app.presentation.adapter.controller

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2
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
        where A : e_2<Any>, A : NextPageListener
