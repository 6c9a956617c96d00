/*
 * Defines a paginator as a reducer: each action and the current paging state go to an abstract
 * handler that returns the next state and may emit side effects such as a page load request. Store
 * holds the current state as Compose state and routes each action to its handler through proceed.
 * updateState then copies the result into flat observable fields for the UI: refreshing, full
 * data, new-page progress and the typed item list. Side effects go out through a LiveData, so the
 * screen observes it to start loads and later feeds the results back as NewPage or PageError.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * itemClass is the runtime filter used when data is exposed: any item in a state that is not an
 * instance of it is dropped.
 */
abstract class PaginatorContractDS<T : Any>(val itemClass: Class<out T>) {

  abstract fun handleRefresh(state: PagingStateDS<T>, sideEffectListener: (SideEffect) -> Unit): PagingStateDS<T>
  abstract fun handleRestart(state: PagingStateDS<T>, sideEffectListener: (SideEffect) -> Unit): PagingStateDS<T>
  abstract fun handleReloadPage(action: Action.ReloadPage, state: PagingStateDS<T>, sideEffectListener: (SideEffect) -> Unit): PagingStateDS<T>

  /**
   * @param action type of incoming items related to itemClass
   */
  abstract fun <A> handleNewPage(action: Action.NewPage<A>, state: PagingStateDS<T>): PagingStateDS<T>

  abstract fun handleLoadMore(state: PagingStateDS<T>, sideEffectListener: (SideEffect) -> Unit): PagingStateDS<T>
  abstract fun handlePageError(action: Action.PageError, state: PagingStateDS<T>, sideEffectListener: (SideEffect) -> Unit): PagingStateDS<T>

  sealed class Action {
    object Refresh : Action()
    object Restart : Action()

    data class ReloadPage(val page: Int) : Action()
    object LoadMore : Action()
    /**
     * @param isLastPage - if true - state must set isFullData to true
     */
    data class NewPage<out T>(val pageNumber: Int, val items: ImmutableList<T>, val isLastPage: Boolean? = null) : Action()
    data class PageError(val error: Throwable) : Action()
  }

  sealed class SideEffect {
    data class LoadPage(val currentPage: Int) : SideEffect()
    /**
     * Carries the state in which the error happened, so the listener can react to that context.
     */
    data class ErrorEvent<T>(val error: Throwable, val stateCause: PagingStateDS<T>) : SideEffect()
  }

  sealed class PagingStateDS<out T> {
    data class Data<T>(val pageCount: Int, val data: ImmutableList<T>, val state: PagingDataState, val isFullData: Boolean) : PagingStateDS<T>()
    object EmptyProgress : PagingStateDS<Nothing>()
    object EmptyError : PagingStateDS<Nothing>()
    object Empty : PagingStateDS<Nothing>()
  }

  inner class Store {
    /**
     * Null until the first action; proceed treats null as EmptyProgress, so the first handler
     * always sees an empty loading state.
     */
    var state: PagingStateDS<T>? by mutableStateOf(null)
    /**
     * postValue delivers on the main thread, so several effects posted before it runs can collapse
     * into the last one.
     */
    val sideEffects = MutableLiveData<SideEffect>()
    var isRefreshing by mutableStateOf(false)
      private set
    var isFullData by mutableStateOf(false)
      private set
    var isNewPageProgressVisible by mutableStateOf(false)
      private set
    var data: ImmutableList<T> by mutableStateOf(persistentListOf())
      private set

    fun proceed(action: Action) {
      // Both branches dispatch the same way, except that a missing state becomes EmptyProgress.
      // NewPage gets no listener because it only folds items into the state.
      val newState: PagingStateDS<T> = when (val state = this.state) {
        null -> when (action) {
          is Action.Refresh -> handleRefresh(PagingStateDS.EmptyProgress) { sideEffects.postValue(it) }
          is Action.Restart -> handleRestart(PagingStateDS.EmptyProgress) { sideEffects.postValue(it) }
          is Action.LoadMore -> handleLoadMore(PagingStateDS.EmptyProgress) { sideEffects.postValue(it) }
          is Action.NewPage<*> -> handleNewPage(action, PagingStateDS.EmptyProgress)
          is Action.PageError -> handlePageError(action, PagingStateDS.EmptyProgress) { sideEffects.postValue(it) }
          is Action.ReloadPage -> handleReloadPage(action, PagingStateDS.EmptyProgress) { sideEffects.postValue(it) }
        }
        else -> when (action) {
          is Action.Refresh -> handleRefresh(state) { sideEffects.postValue(it) }
          is Action.Restart -> handleRestart(state) { sideEffects.postValue(it) }
          is Action.LoadMore -> handleLoadMore(state) { sideEffects.postValue(it) }
          is Action.NewPage<*> -> handleNewPage(action, state)
          is Action.PageError -> handlePageError(action, state) { sideEffects.postValue(it) }
          is Action.ReloadPage -> handleReloadPage(action, state) { sideEffects.postValue(it) }
        }
      }
      updateState(newState)
    }

    internal fun updateState(newState: PagingStateDS<T>) {
      Log.d("ProductListScreen", "newstate: $newState")
      // Если состояние не изменилось и это не перезагрузка данных по страницам, то ничего не делаем
      if ((newState == state && (newState !is PagingStateDS.Data<T> || newState.state != PagingDataState.RELOAD_DATA_BY_PAGE))) return

      state = newState
      val dataState = newState as? PagingStateDS.Data<T>
      // The flags come only from Data; every other state clears all three and empties the list.
      isRefreshing = dataState?.state == PagingDataState.REFRESH
      isFullData = dataState?.isFullData ?: false

      isNewPageProgressVisible = dataState?.state == PagingDataState.NEW_PAGE_PROGRESS

      Log.d("ProductListScreen", "update")
      // Items not of itemClass are dropped here; for example, Data holding [a, b, x], where x is
      // another type, exposes [a, b].
      data = dataState?.data?.filterIsInstance(itemClass)?.toPersistentList() ?: persistentListOf()
    }

  }

}
