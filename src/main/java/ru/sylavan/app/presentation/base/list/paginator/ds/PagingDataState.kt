package ru.sylavan.app.presentation.base.list.paginator.ds

/**
 * What a loaded list is doing: settled on its pages, refreshing, loading the next page, or reloading a
 * page in place.
 */
enum class PagingDataState {
    PAGE,
    REFRESH,
    NEW_PAGE_PROGRESS,
    RELOAD_DATA_BY_PAGE,
}
