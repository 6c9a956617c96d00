/*
 * Edits the items of a flat PaginatorContractDS store instead of reloading them. Both extensions
 * act only on Data in PAGE or RELOAD_DATA_BY_PAGE: they filter the items down to itemClass,
 * rebuild an immutable list with the same pageCount and isFullData, and pass it to updateState. In
 * any other state, including a refresh or a new-page load, nothing changes.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

import android.util.Log
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

fun <T : PickerUIModel> PaginatorContractDS<T>.Store.transformDataElementsInFlatPaginator(itemClass: Class<out T>, elementTransformation: (T) -> T) {
    val transformedState = when (val oldState = state) {
        is PaginatorContractDS.PagingStateDS.Data<*> -> {
            when(oldState.state) {
                PagingDataState.PAGE,
                PagingDataState.RELOAD_DATA_BY_PAGE -> {
                    val castList = oldState.data.filterIsInstance(itemClass)
                    PaginatorContractDS.PagingStateDS.Data(
                        pageCount = oldState.pageCount,
                        data = castList.map(elementTransformation).toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = oldState.isFullData
                    )
                }
                PagingDataState.REFRESH,
                PagingDataState.NEW_PAGE_PROGRESS -> null
            }
        }
        else -> null
    }

    transformedState?.let {
        updateState(it)
    }
}

fun <T : PickerUIModel> PaginatorContractDS<T>.Store.updateDataElementInFlatPaginator(changedRecipe: T, itemClass: Class<out T>, isFavorite : Boolean) {
    val transformedState = when (val oldState = state) {
        is PaginatorContractDS.PagingStateDS.Data<*> -> {
            when(oldState.state) {
                PagingDataState.PAGE,
                PagingDataState.RELOAD_DATA_BY_PAGE -> {
                    PaginatorContractDS.PagingStateDS.Data(
                        pageCount = oldState.pageCount,
                        data = (oldState.data.filterIsInstance(itemClass).map {
                            // Every item whose id equals changedRecipe's gets a copy carrying that
                            // picker state and quantity plus the given favorite flag, and the
                            // others are kept as they are.
                            return@map if (it.id == changedRecipe.id) {
                                it.makeCopy<T>(
                                    pickerState = changedRecipe.pickerState,
                                    quantity = changedRecipe.quantity,
                                    isFavorite = isFavorite
                                ) as T
                            } else {
                                it
                            }
                        }).toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = oldState.isFullData
                    )
                }
                PagingDataState.REFRESH,
                PagingDataState.NEW_PAGE_PROGRESS -> null
            }
        }
        else -> null
    }

    // Logged when the store was not in an editable Data state, so the update was dropped.
    if (transformedState == null) Log.d("newPickerState", "calling renderer null state!!")


        transformedState?.let {
            updateState(it)
        }

}
