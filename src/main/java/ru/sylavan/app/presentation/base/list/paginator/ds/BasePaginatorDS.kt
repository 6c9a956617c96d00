/*
 * Implements the paging reducer steps shared by subclasses. Each handler receives the current
 * PagingStateDS and a side-effect listener, may emit LoadPage or ErrorEvent before returning, and
 * returns the next state. Data moves between PAGE, REFRESH, NEW_PAGE_PROGRESS and
 * RELOAD_DATA_BY_PAGE, while states without data move between Empty, EmptyProgress and EmptyError.
 * Actions arriving while a load is running are ignored by returning the state unchanged.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.util.CrashReporter

abstract class BasePaginatorDS<T : Any>(
    itemClass: Class<out T>
) : PaginatorContractDS<T>(itemClass) {

    override fun handleRefresh(
        state: PagingStateDS<T>,
        sideEffectListener: (SideEffect) -> Unit
    ) : PagingStateDS<T> {
        // Page 1 is requested from every state; existing data stays in place during the refresh
        // and isFullData is reset to false.
        sideEffectListener.invoke(SideEffect.LoadPage(1))
        return when (state) {
            is PagingStateDS.Data<*> -> {
                PagingStateDS.Data(
                    pageCount = state.pageCount,
                    data = state.data.filterIsInstance(this@BasePaginatorDS.itemClass).toImmutableList(),
                    state = PagingDataState.REFRESH,
                    isFullData = false
                )
            }
            PagingStateDS.Empty,
            PagingStateDS.EmptyError,
            PagingStateDS.EmptyProgress -> PagingStateDS.EmptyProgress
        }
    }

    override fun handleReloadPage(
        action: Action.ReloadPage,
        state: PagingStateDS<T>,
        sideEffectListener: (SideEffect) -> Unit
    ) : PagingStateDS<T> {
        return if (state is PagingStateDS.Data<*>) {
            when (state.state) {
                // A reload starts only from a settled page or an earlier reload; during a refresh
                // or a new-page load no request is sent.
                PagingDataState.PAGE,
                PagingDataState.RELOAD_DATA_BY_PAGE -> {
                    sideEffectListener.invoke(SideEffect.LoadPage(action.page))
                    PagingStateDS.Data(
                        pageCount = state.pageCount,
                        data = state.data.filterIsInstance(this@BasePaginatorDS.itemClass).toImmutableList(),
                        state = PagingDataState.RELOAD_DATA_BY_PAGE,
                        isFullData = state.isFullData
                    )
                }
                PagingDataState.REFRESH,
                PagingDataState.NEW_PAGE_PROGRESS -> state
            }
        } else state
    }

    override fun handlePageError(
        action: Action.PageError,
        state: PagingStateDS<T>,
        sideEffectListener: (SideEffect) -> Unit
    ) : PagingStateDS<T> {
        // The error event carries the state as it was before this transition.
        sideEffectListener.invoke(SideEffect.ErrorEvent(action.error, state))
        return if (state is PagingStateDS.Data<*>) {
            when (state.state) {
                // Any running load on existing data falls back to PAGE with the data kept.
                PagingDataState.RELOAD_DATA_BY_PAGE,
                PagingDataState.REFRESH,
                PagingDataState.NEW_PAGE_PROGRESS -> {
                    PagingStateDS.Data(
                        pageCount = state.pageCount,
                        data = state.data.filterIsInstance(this@BasePaginatorDS.itemClass).toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = state.isFullData
                    )
                }
                PagingDataState.PAGE -> state
            }
        }
        else if (state is PagingStateDS.EmptyProgress)
                // A failed first load turns EmptyProgress into EmptyError; Empty and EmptyError
                // stay as they are.
                PagingStateDS.EmptyError
        else state
    }

    override fun handleLoadMore(
        state: PagingStateDS<T>,
        sideEffectListener: (SideEffect) -> Unit
    ) : PagingStateDS<T> {
        return if (state is PagingStateDS.Data<*>) {
            when (state.state) {
                PagingDataState.PAGE -> {
                    // The next page is pageCount + 1, e.g. with 3 pages loaded this requests page
                    // 4.
                    sideEffectListener.invoke(SideEffect.LoadPage(state.pageCount + 1))
                    PagingStateDS.Data(
                        pageCount = state.pageCount,
                        data = state.data.filterIsInstance(this@BasePaginatorDS.itemClass).toImmutableList(),
                        state = PagingDataState.NEW_PAGE_PROGRESS,
                        isFullData = false
                    )
                }
                PagingDataState.NEW_PAGE_PROGRESS,
                PagingDataState.REFRESH -> state
                PagingDataState.RELOAD_DATA_BY_PAGE -> {
                    // A load-more during a page reload is logged and leaves the state unchanged.
                    CrashReporter.log("ReloadDataByPage is invalid state in handleLoadMore!")
                    state
                }
            }
        } else state
    }

    override fun handleRestart(
        state: PagingStateDS<T>,
        sideEffectListener: (SideEffect) -> Unit
    ) : PagingStateDS<T> {
        // Unlike handleRefresh, existing data is discarded: the result is EmptyProgress whatever
        // the current state.
        sideEffectListener.invoke(SideEffect.LoadPage(1))
        return PagingStateDS.EmptyProgress
    }


}
