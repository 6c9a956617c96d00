/*
 * Groups a page of favorite products with its tags, an optional category, a product count kept as
 * a string, optional pagination and optional added-item notifications.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.CategoryDetailEntity
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

class FavoriteProductModel(
    val tags: Collection<TagEntity>,
    val product: List<ProductEntity>,
    val category: CategoryDetailEntity?,
    val productCount: String,
    val pagination: PaginationEntity?,
    val notification: List<NotificationAboutAdded>?
)
