/*
 * Paging results split into named groups, with the other paging data passed up to PagingModel.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.PagingModel

class PagingGroupProductModel<T>(
    tags: Collection<TagEntity>,
    val groups: List<PagingGroupEntity<T>>,
    category: CategoryDetailBusinessEntity?,
    productCount: String,
    pagination: PaginationEntity?,
    notification: List<NotificationModel>?,
) : PagingModel<T>(
    tags = tags,
    category = category,
    productCount = productCount,
    pagination = pagination,
    notification = notification
) {
    /**
     * Computed once at construction; it is true when groups is empty or when every group has no
     * items.
     */
    val isEmptyProducts: Boolean = groups.all { it.items.isEmpty() }

    /**
     * Same test as isEmptyProducts, but re-evaluated on each read.
     */
    override val isEmpty: Boolean
        get() = groups.all { it.items.isEmpty() }
}
