/*
 * Holds one page of results with its tags, optional category, product count text, optional
 * pagination and optional notifications. Subclasses supply the items of type T and decide isEmpty.
 * Equality and hashing here use only those five fields.
 */
package ru.sylavan.app.domain

import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.model.CategoryDetailBusinessEntity

abstract class PagingModel<T>(
    val tags: Collection<TagEntity>,
    val category: CategoryDetailBusinessEntity?,
    val productCount: String,
    val pagination: PaginationEntity?,
    val notification: List<NotificationModel>?
) {

    abstract val isEmpty: Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets pages with a different T, or of different subclasses, compare
        // equal when their shared fields match.
        if (other !is PagingModel<*>) return false
        if (tags != other.tags) return false
        if (category != other.category) return false
        if (productCount != other.productCount) return false
        if (pagination != other.pagination) return false
        if (notification != other.notification) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tags.hashCode()
        // A null field hashes to 0, which matches equals treating two nulls as equal.
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + productCount.hashCode()
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (notification?.hashCode() ?: 0)
        return result
    }
}
