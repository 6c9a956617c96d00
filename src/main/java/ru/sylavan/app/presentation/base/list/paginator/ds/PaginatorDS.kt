/*
 * Decides how an incoming page changes the paging state for items identified by a string id.
 * handleNewPage picks a branch from the current state. A first page or a refresh replaces
 * everything through firstPageState. A pending next page is appended through mergeItems, which
 * skips duplicate ids. A reload replaces existing items by id.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS.Action
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS.PagingStateDS

class PaginatorDS<T : PagingItem>(itemClass: Class<out T>) : BasePaginatorDS<T>(itemClass) {

  override fun <A> handleNewPage(action: Action.NewPage<A>, state: PagingStateDS<T>): PagingStateDS<T> {
    val itemsToAdd: ImmutableList<A> = action.items
    return when (state) {
      is PagingStateDS.EmptyProgress -> firstPageState(action, this, itemsToAdd)
      is PagingStateDS.Data<*> -> when (state.state) {
        // An empty page ends the list without counting a page. Otherwise pageCount grows by one
        // and isFullData follows isLastPage, with null treated as more pages to come.
        PagingDataState.NEW_PAGE_PROGRESS -> {
          val dataToAppend = state.data
          if (itemsToAdd.isEmpty()) {
            PagingStateDS.Data(state.pageCount, data = dataToAppend.filterIsInstance(itemClass).toPersistentList(), state = PagingDataState.PAGE, isFullData = true)
          } else if (action.isLastPage == true)
            PagingStateDS.Data(
                pageCount = state.pageCount + 1,
                data = mergeItems(dataToAppend, this, itemsToAdd),
                state = PagingDataState.PAGE,
                isFullData = true
            )
          else
            PagingStateDS.Data(
                pageCount = state.pageCount + 1,
                data = mergeItems(dataToAppend, this, itemsToAdd),
                state = PagingDataState.PAGE,
                isFullData = false)
        }
        PagingDataState.REFRESH -> firstPageState(action, this, itemsToAdd)
        PagingDataState.RELOAD_DATA_BY_PAGE -> {
          val dataToReload = state.data
          // Ничего не пришло, обновлять уже нечего - сидим, где сидели
          if (itemsToAdd.isEmpty()) PagingStateDS.Data(
              pageCount = state.pageCount,
              data = dataToReload.filterIsInstance(itemClass).toPersistentList(),
              state = PagingDataState.PAGE,
              isFullData = state.isFullData
          )
          // Обновляем данные в state, из числа пришедших в action
          else {
            // If two incoming items share an id, associateBy keeps the last one.
            val itemsToReloadById: Map<String, T> = itemsToAdd.filterIsInstance(itemClass).associateBy { it.id }
            // Обновленный список - старый список, заменив в нем старые данные на новые (по id из пришедшего action)
            val newData = dataToReload
                .filterIsInstance(itemClass)
                .map { itemsToReloadById.getOrElse(it.id) { it } }
                .toPersistentList()
            // Example: old [1:a, 2:b] and incoming [2:b', 3:c] give [1:a, 2:b']; ids not already
            // present are ignored, and pageCount and isFullData stay unchanged.
            PagingStateDS.Data(state.pageCount, data = newData, state = PagingDataState.PAGE, isFullData = state.isFullData)
          }
        }
        // A page that arrives while no load is pending is ignored, and so is a page in the Empty
        // or EmptyError state.
        PagingDataState.PAGE -> state
      }
      else -> state
    }
  }


  companion object {
    /**
     * Returns Empty only when no items came and isLastPage is not false. A null flag with no items
     * counts as an empty list, while false keeps a Data page with zero items.
     */
    private fun <T : PagingItem, A> firstPageState(
        action: Action.NewPage<A>,
        paginator: PaginatorDS<T>,
        data: ImmutableList<A>
    ): PagingStateDS<T> =
        if (data.isNotEmpty() || action.isLastPage == false)
          PagingStateDS.Data(data = mergeItems(persistentListOf<T>(), paginator, data), pageCount = 1, state = PagingDataState.PAGE, isFullData = action.isLastPage == true)
        else PagingStateDS.Empty


    /**
     * Both lists are filtered to itemClass, then incoming items whose id already exists are
     * dropped; duplicates within the incoming page are kept. Example: current [1, 2] and incoming
     * [2, 3, 3] give [1, 2, 3, 3].
     */
    private fun <T : PagingItem> mergeItems(current: ImmutableList<*>, paginator: PaginatorDS<T>, incoming: ImmutableList<*>): PersistentList<T> {
      val prevDataTyped = current.filterIsInstance(paginator.itemClass)
      val incomeDataTyped = incoming.filterIsInstance(paginator.itemClass)
      val currentIds = hashSetOf<String>()
          .apply { prevDataTyped.forEach { add(it.id) } }
      val items = incomeDataTyped.filter {
        !currentIds.contains(it.id)
      }
      return (prevDataTyped + items).toPersistentList()
    }
  }


}
