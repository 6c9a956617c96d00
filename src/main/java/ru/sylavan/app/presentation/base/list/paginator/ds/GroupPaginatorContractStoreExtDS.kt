/*
 * Provides Store extensions that rewrite the grouped paginator state in place, either by applying
 * a caller's transformation to every group or by patching one item wherever its id appears. Both
 * extensions read the Store's current state and act only on a Data state in PAGE or
 * RELOAD_DATA_BY_PAGE mode. They rebuild the groups through castToGroupList and pass the new Data
 * to updateState. Both write the result back in PAGE mode with the old pageCount and isFullData.
 * In every other state the Store is left untouched.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

import android.util.Log
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

/**
 * Keeps only the group entries of [data], leaving in each group just the items of [itemClass].
 */
@Suppress("UNCHECKED_CAST")
fun <T> castToGroupList(data: List<*>, itemClass: Class<out T>) : List<PagingGroupEntity<T>> {
    // Entries that do not pass the PagingGroupEntity check are dropped, and each kept group is
    // rebuilt as a new entity holding only items of itemClass. A list of plain items therefore
    // yields an empty result, not an error.
    return data.mapNotNull {
        (it as? PagingGroupEntity<T>)
            ?.let { pgE -> PagingGroupEntity(pgE.items.filterIsInstance(itemClass), pgE.name) }
    }
}

/**
 * Runs groupTransformation once per group, in order. The transformed list replaces the stored data
 * unchanged, so any group the transformation drops or adds goes into the new state as is.
 */
fun <T : PickerUIModel> PaginatorContractDS<PagingGroupEntity<T>>.Store.transformDataElementsInGroupPaginator(
    itemClass: Class<out T>,
    groupTransformation: (pagingGroupEntity: PagingGroupEntity<T>) -> PagingGroupEntity<T>
) {
    val newState = when (val st = state) {
        is PaginatorContractDS.PagingStateDS.Data<*> -> {
            when (st.state) {
                PagingDataState.PAGE -> {
                    val data = castToGroupList(st.data, itemClass)

                    PaginatorContractDS.PagingStateDS.Data(
                        pageCount = st.pageCount,
                        data = data.map { groupTransformation(it) }.toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = st.isFullData
                    )
                }

                // A reload in progress is resolved here as well: the rebuilt state is written back
                // with PAGE mode, so the pending RELOAD_DATA_BY_PAGE marker is lost.
                PagingDataState.RELOAD_DATA_BY_PAGE -> {
                    val data = castToGroupList(st.data, itemClass)

                    PaginatorContractDS.PagingStateDS.Data(
                        pageCount = st.pageCount,
                        data = data.map { groupTransformation(it) }.toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = st.isFullData
                    )
                }

                // While a refresh or a next-page load is pending there is no stable data to edit,
                // so null is produced and updateState is not called.
                PagingDataState.REFRESH -> null
                PagingDataState.NEW_PAGE_PROGRESS -> null
            }
        }

        else -> null
    }
    if (newState != null) updateState(newState)
}

/**
 * The item is matched by id, not by identity. Only pickerState and quantity are taken from
 * changedRecipe. isFavorite comes from the separate argument, so the caller decides the favorite
 * flag independently of changedRecipe.
 */
fun <T : PickerUIModel> PaginatorContractDS<PagingGroupEntity<T>>.Store.updateDataElementInGroupPaginator(
    changedRecipe: T,
    itemClass: Class<out T>,
    isFavorite: Boolean
) {
    val newState = when (val st = state) {
        is PaginatorContractDS.PagingStateDS.Data<*> -> {
            when (st.state) {
                PagingDataState.PAGE -> {
                    val data = castToGroupList(st.data, itemClass)

                    PaginatorContractDS.PagingStateDS.Data(
                        pageCount = st.pageCount,
                        data = data.mapNotNull {
                            // Every group is searched, so an item present in several groups is
                            // patched in each of them, but only its first occurrence inside a
                            // single group.
                            val changedIndex = it.items.indexOfFirst { recipe ->
                                recipe.id == changedRecipe.id
                            }
                            if(changedIndex == -1) {
                                it
                            } else {
                                // The group's items are copied into a new list before the slot is
                                // replaced, so the previous state's lists are not modified. The
                                // group keeps its name and item order.
                                val currentList = mutableListOf<T>().apply { addAll(it.items) }
                                currentList[changedIndex] = currentList[changedIndex].makeCopy<T>(
                                    pickerState = changedRecipe.pickerState,
                                    quantity = changedRecipe.quantity,
                                    isFavorite = isFavorite
                                ) as T
                                PagingGroupEntity(currentList, it.name)
                            }
                        }.toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = st.isFullData
                    )
                }

                PagingDataState.RELOAD_DATA_BY_PAGE -> {
                    val data = castToGroupList(st.data, itemClass)

                    PaginatorContractDS.PagingStateDS.Data(
                        pageCount = st.pageCount,
                        data = data.mapNotNull {
                            val changedIndex = it.items.indexOfFirst { recipe ->
                                recipe.id == changedRecipe.id
                            }
                            if(changedIndex == -1) {
                                it
                            } else {
                                val currentList = mutableListOf<T>().apply { addAll(it.items) }
                                currentList[changedIndex] = currentList[changedIndex].makeCopy<T>(
                                    pickerState = changedRecipe.pickerState,
                                    quantity = changedRecipe.quantity,
                                    isFavorite = isFavorite
                                ) as T
                                PagingGroupEntity(currentList, it.name)
                            }
                        }.toImmutableList(),
                        state = PagingDataState.PAGE,
                        isFullData = st.isFullData
                    )
                }

                PagingDataState.REFRESH -> null
                PagingDataState.NEW_PAGE_PROGRESS -> null
            }
        }

        else -> null
    }
    // Reaching here means the state was not an editable Data state, and the patch is discarded
    // after this debug log.
    if(newState == null) {
        Log.d("newPickerState", "calling renderer null state!!")
    }
    if (newState != null) updateState(newState)
}
