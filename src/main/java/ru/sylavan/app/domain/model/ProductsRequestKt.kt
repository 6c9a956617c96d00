/*
 * Converts a ProductsRequest into a SecondLevelRequest. A null page becomes page 1, null filters
 * and ranges become empty lists, and tags pass through as categories.
 */
@file:JvmName("ProductsRequestKt")

package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.request.Filter
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.SecondLevelRequest

/**
 * isOblevex goes to Filter.isNovelty. A non-numeric setId makes toInt throw NumberFormatException.
 */
fun ProductsRequest.toSecondLevelRequest(isOblevex: Boolean = false): SecondLevelRequest {
    return SecondLevelRequest(
        categoryId = this.categoryId,
        sort = this.sort,
        pagination = PaginationRequestModel(page = this.pageNumber ?: 1),
        filter = Filter(
            filter = this.filters ?: emptyList(),
            range = this.ranges ?: emptyList(),
            isNovelty = isOblevex,
            categories = this.selectedTags
        ),
        setId = this.setId?.toInt()
    )
}
