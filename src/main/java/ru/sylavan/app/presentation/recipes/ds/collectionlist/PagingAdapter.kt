/*
 * Tracks the page position from server pagination data and builds the page requests. Call
 * updatePaginationData after each response, because getNextPageRequest reads the stored page
 * counts.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.response.PaginationEntity

class PagingAdapter {

    var currentPage: Int = INITIAL_PAGE

    var perPage: Int = INITIAL_PER_PAGE

    var totalPages: Int = INITIAL_PAGE

    /**
     * With currentPage 2 and totalPages 5, page 3 is allowed. With currentPage 1 and totalPages 1,
     * nothing more is allowed.
     */
    fun canRequestNexPage(): Boolean = currentPage + 1 <= totalPages

    fun getInitialPagingRequest(): PaginationRequestModel {
        return PaginationRequestModel(
            page = INITIAL_PAGE,
            perPage = INITIAL_PER_PAGE,
        )
    }

    /**
     * Requests always use INITIAL_PER_PAGE, whatever the perPage field holds.
     */
    fun getNextPageRequest(): PaginationRequestModel? {
        if (!canRequestNexPage()) {
            return null
        }

        return PaginationRequestModel(
            page = currentPage + 1,
            perPage = INITIAL_PER_PAGE,
        )
    }

    /**
     * Requests the current page again, not the page before it.
     */
    fun getPreviousPageRequest(): PaginationRequestModel {
        return PaginationRequestModel(
            page = currentPage,
            perPage = INITIAL_PER_PAGE,
        )
    }

    /**
     * Setting totalPages to 1 means no next page is allowed until new data arrives.
     */
    fun resetPaging() {
        currentPage = INITIAL_PAGE

        perPage = INITIAL_PER_PAGE

        totalPages = INITIAL_PAGE
    }

    /**
     * The server's page count replaces the local counts.
     */
    fun updatePaginationData(pagination: PaginationEntity) {
        currentPage = pagination.page

        perPage = pagination.perPage

        totalPages = pagination.totalPage
    }

    companion object {

        const val INITIAL_PAGE = 1

        const val INITIAL_PER_PAGE = 10
    }
}
