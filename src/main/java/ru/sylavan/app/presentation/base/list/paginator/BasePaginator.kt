/*
 * Holds the transitions of the pagination state machine that do not depend on how pages are
 * merged. Each handler takes the current State, may emit SideEffect values such as a page load or
 * an error event through the listener, and returns the next State. Loads are only requested here;
 * their results come back through the subclasses' handleNewPage or through handlePageError. Any
 * state that a handler does not match is returned unchanged.
 */
package ru.sylavan.app.presentation.base.list.paginator

abstract class BasePaginator : PaginatorContract() {
    override fun handleRefresh(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
    ): State {
        // Page 1 is requested before the state is checked, so the load is emitted even for states
        // that fall to the else branch and stay unchanged.
        sideEffectListener(SideEffect.LoadPage(1))
        return when (state) {
            is State.Empty -> State.EmptyProgress
            is State.EmptyError -> State.EmptyProgress
            is State.Data<*> -> State.Refresh(state.pageCount, state.data)
            is State.NewPageProgress<*> -> State.Refresh(state.pageCount, state.data)
            is State.FullData<*> -> State.Refresh(state.pageCount, state.data)
            is State.ReloadDataByPage<*> -> State.Refresh(state.pageCount, state.data)
            else -> state
        }
    }

    override fun handleReloadPage(
        action: Action.ReloadPage,
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
    ): State {
        // Only states that already hold data can reload a single page, and the page to load comes
        // from the action rather than from pageCount.
        return when (state) {
            is State.Data<*> -> {
                sideEffectListener(SideEffect.LoadPage(action.page))
                return State.ReloadDataByPage(state.pageCount, state.data)
            }
            is State.FullData<*> -> {
                sideEffectListener(SideEffect.LoadPage(action.page))
                return State.ReloadDataByPage(state.pageCount, state.data)
            }
            is State.ReloadDataByPage<*> -> {
                sideEffectListener(SideEffect.LoadPage(action.page))
                return State.ReloadDataByPage(state.pageCount, state.data)
            }
            else -> state
        }
    }

    override fun handleLoadMore(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
    ): State {
        // FullData is not matched, so nothing more loads after the last page. Example: Data with
        // pageCount 3 emits LoadPage(4) and moves to NewPageProgress(3, data); pageCount is raised
        // only when the page arrives.
        return when (state) {
            is State.Data<*> -> {
                sideEffectListener(SideEffect.LoadPage(state.pageCount + 1))
                State.NewPageProgress(state.pageCount, state.data)
            }
            is State.ReloadDataByPage<*> -> {
                sideEffectListener(SideEffect.LoadPage(state.pageCount + 1))
                State.NewPageProgress(state.pageCount, state.data)
            }
            else -> state
        }
    }

    override fun handlePageError(
        action: Action.PageError,
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
    ): State {
        return when (state) {
            is State.EmptyProgress -> State.EmptyError(action.error)
            is State.Refresh<*> -> {
                // When data exists, the error is sent as a one-off event and is also stored on the
                // resulting Data state.
                sideEffectListener(SideEffect.ErrorEvent(action.error))
                State.Data(state.pageCount, state.data, action.error)
            }
            is State.NewPageProgress<*> -> {
                sideEffectListener(SideEffect.ErrorEvent(action.error))
                State.Data(state.pageCount, state.data, action.error)
            }
            is State.ReloadDataByPage<*> -> {
                sideEffectListener(SideEffect.ErrorEvent(action.error))
                State.Data(state.pageCount, state.data, action.error)
            }
            else -> state
        }
    }

    override fun handleRestart(
        state: State,
        sideEffectListener: (SideEffect) -> Unit,
    ): State {
        // Unlike refresh, restart discards any loaded data and returns to the empty loading state.
        sideEffectListener(SideEffect.LoadPage(1))
        return when (state) {
            is State.Empty -> State.EmptyProgress
            is State.EmptyError -> State.EmptyProgress
            is State.Data<*> -> State.EmptyProgress
            is State.Refresh<*> -> State.EmptyProgress
            is State.NewPageProgress<*> -> State.EmptyProgress
            is State.FullData<*> -> State.EmptyProgress
            is State.ReloadDataByPage<*> -> State.EmptyProgress
            else -> state
        }
    }
}
