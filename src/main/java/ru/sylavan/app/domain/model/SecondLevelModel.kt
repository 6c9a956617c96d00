/*
 * Holds one page of products with its category, tags, count text, pagination and notifications,
 * passing everything except the product list to PagingModel. copy rebuilds through the
 * constructor, equals and hashCode use all six values, and emptiness depends only on the products.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.PagingModel

/**
 * A null productCount reaches the superclass through orEmpty(), so it compares equal to a model
 * built with empty text.
 */
class SecondLevelModel(
    category: CategoryDetailBusinessEntity?,
    tags: Collection<TagEntity>,
    val product: Collection<ProductEntity>,
    productCount: String?,
    paginationEntity: PaginationEntity?,
    notification: List<NotificationModel>?,
) : PagingModel<ProductEntity>(
    tags,
    category,
    productCount.orEmpty(),
    paginationEntity,
    notification,
) {
    /**
     * Defaults read the current values, so copy() with no arguments gives an equal model holding
     * the same product collection reference.
     */
    fun copy(
        category: CategoryDetailBusinessEntity? = this.category,
        tags: Collection<TagEntity> = this.tags,
        product: Collection<ProductEntity> = this.product,
        productCount: String? = this.productCount,
        paginationEntity: PaginationEntity? = this.pagination,
        notification: List<NotificationModel>? = this.notification,
    ): SecondLevelModel = SecondLevelModel(category, tags, product, productCount, paginationEntity, notification)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondLevelModel) return false
        if (tags != other.tags) return false
        if (category != other.category) return false
        if (productCount != other.productCount) return false
        if (pagination != other.pagination) return false
        if (notification != other.notification) return false
        if (product != other.product) return false
        return true
    }

    /**
     * Combines the same six values that equals compares, with 0 for each null part, so equal
     * models share a hash.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + productCount.hashCode()
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (notification?.hashCode() ?: 0)
        return result
    }

    /**
     * A page with tags or a category but no products still reports empty.
     */
    override val isEmpty get() = product.isEmpty()
}
