/*
 * Runs a pagination state machine. Callers pass Actions to Store.proceed, which sends each one to
 * the matching abstract handle method that a subclass implements. Store keeps the State that
 * method returns and passes it to the renderer. Handlers can emit SideEffects, such as a page load
 * request, which Store posts to a LiveData. Store is an inner class, so it calls the handlers of
 * the enclosing contract instance.
 */
package ru.sylavan.app.presentation.base.list.paginator

import androidx.lifecycle.MutableLiveData

abstract class PaginatorContract {

    sealed class Action {
        /**
         * append defaults to true and isLastPage to null; how they are read is up to
         * handleNewPage.
         */
        data class NewPage<T>(val pageNumber: Int, val items: List<T>, val append: Boolean = true, val isLastPage: Boolean? = null) : Action()

        data class PageError(val error: Throwable) : Action()

        object LoadMore : Action()

        object Refresh : Action()

        object Restart : Action()

        data class ReloadPage(val page: Int) : Action()
    }

    sealed class State {
        object Empty : State()

        object EmptyProgress : State()

        data class EmptyError(val error: Throwable) : State()

        data class Data<T>(val pageCount: Int, val data: List<T>, val error: Throwable? = null) : State()

        data class Refresh<T>(val pageCount: Int, val data: List<T>) : State()
        data class ReloadDataByPage<T>(val pageCount: Int, val data: List<T>) : State()

        data class NewPageProgress<T>(val pageCount: Int, val data: List<T>) : State()

        data class FullData<T>(val pageCount: Int, val data: List<T>) : State()
    }

    sealed class SideEffect {
        data class LoadPage(val currentPage: Int) : SideEffect()

        data class ErrorEvent(val error: Throwable) : SideEffect()
    }

    abstract fun <T> handleNewPage(action: Action.NewPage<T>, state: State): State

    abstract fun handlePageError(action: Action.PageError, state: State, sideEffectListener: ((SideEffect) -> Unit)): State

    abstract fun handleLoadMore(state: State, sideEffectListener: ((SideEffect) -> Unit)): State

    abstract fun handleRefresh(state: State, sideEffectListener: ((SideEffect) -> Unit)): State

    abstract fun handleRestart(state: State, sideEffectListener: ((SideEffect) -> Unit)): State

    abstract fun handleReloadPage(action: Action.ReloadPage, state: State, sideEffectListener: ((SideEffect) -> Unit)): State

    inner class Store {
        /**
         * Starts in EmptyProgress, so the first render shows the initial loading state until a
         * handler replaces it.
         */
        var state: State = State.EmptyProgress
        var renderer: (State) -> Unit = {}
            set(value) {
                field = value
                value(state)
            }
        val sideEffects = MutableLiveData<SideEffect>()

        fun proceed(action: Action) {
            // Captures the pre-action state in a local that shadows the property; the check below
            // compares against this.state.
            val state = state
            // postValue delivers on the main thread and can merge values posted before delivery,
            // so an observer may see only the last side effect.
            val sideEffectListener: ((SideEffect) -> Unit) = { sideEffects.postValue(it) }
            // The when is exhaustive over the sealed Action, so a new Action subclass will not
            // compile until it has a branch here.
            val newState = when (action) {
                is Action.Refresh -> handleRefresh(state, sideEffectListener)
                is Action.Restart -> handleRestart(state, sideEffectListener)
                is Action.LoadMore -> handleLoadMore(state, sideEffectListener)
                is Action.NewPage<*> -> handleNewPage(action, state)
                is Action.PageError -> handlePageError(action, state, sideEffectListener)
                is Action.ReloadPage -> handleReloadPage(action, state, sideEffectListener)
            }
            // ReloadDataByPage is rendered even when it equals the current state
            if (newState != this.state || newState is State.ReloadDataByPage<*>) {
                this.state = newState
                renderer(newState)
            }
        }
    }
}
