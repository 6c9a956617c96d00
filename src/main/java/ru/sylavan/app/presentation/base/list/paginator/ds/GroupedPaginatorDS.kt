/*
 * Implements the paging state machine for lists whose elements are named groups of items. When a
 * page arrives, handleNewPage picks the next state from the current one: it builds a fresh state,
 * keeps the current one, or merges the incoming groups into the stored ones. buildPageState
 * creates the first-page state and is shared by the initial-load and refresh paths. mergeGroups
 * joins old and new groups by name and their items by id. itemClass is the PagingGroupEntity
 * class, so filterIsInstance here keeps group entries and drops anything else in the data.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.util.CrashReporter

/**
 * Paginator data state for pages of items grouped into [PagingGroupEntity]
 * */
@Suppress("UNCHECKED_CAST")
class GroupedPaginatorDS<E : PagingItem> : BasePaginatorDS<PagingGroupEntity<E>>(PagingGroupEntity::class.java as Class<out PagingGroupEntity<E>>) {

    /**
     * Called with the action and the current state, it returns the next state without mutating
     * either. States other than EmptyProgress and Data are returned unchanged.
     */
    override fun <A> handleNewPage(
        action: PaginatorContractDS.Action.NewPage<out A>,
        state: PaginatorContractDS.PagingStateDS<PagingGroupEntity<E>>
    ): PaginatorContractDS.PagingStateDS<PagingGroupEntity<E>> {
        val pageData = action.items
        return when (state) {
            is PaginatorContractDS.PagingStateDS.EmptyProgress -> {
                buildPageState(action, this, pageData)
            }
            is PaginatorContractDS.PagingStateDS.Data -> {
                when (state.state) {
                    // A page that arrives while no load is pending is ignored, and the current
                    // state is returned as is.
                    PagingDataState.PAGE -> {
                        //Not Support New Page For Page State
                        state
                    }
                    PagingDataState.RELOAD_DATA_BY_PAGE -> {
                        val oldData = state.data.filterIsInstance(itemClass)

                        // An empty page completes the reload: the stored groups are kept and the
                        // mode returns to PAGE.
                        if (pageData.isEmpty()) {
                            //Received Page Is Empty, Submit Stored Data
                            PaginatorContractDS.PagingStateDS.Data(
                                state.pageCount,
                                data = oldData.toImmutableList(),
                                PagingDataState.PAGE,
                                isFullData = state.isFullData
                            )
                        } else {
                            //Invalid DS State For This Action
                            CrashReporter.log("ReloadDataByPage is invalid state!")
                            // Merging the stored groups with themselves without appending gives
                            // back the same groups and order. The state therefore stays in
                            // RELOAD_DATA_BY_PAGE with unchanged data.
                            PaginatorContractDS.PagingStateDS.Data(
                                state.pageCount,
                                data = mergeGroups(
                                    oldData.toImmutableList(),
                                    oldData.toImmutableList(),
                                    false
                                ),
                                PagingDataState.RELOAD_DATA_BY_PAGE,
                                isFullData = state.isFullData
                            )
                        }
                    }
                    // A refresh discards the stored pages: the result restarts at pageCount 1 with
                    // only the received groups.
                    PagingDataState.REFRESH -> {
                        //Refresh Data By Received Value
                        buildPageState(action, this, pageData)
                    }
                    PagingDataState.NEW_PAGE_PROGRESS -> {
                        val oldData = state.data.filterIsInstance(itemClass)
                        // An empty next page marks the data as full without changing pageCount. A
                        // non-empty one increments pageCount and appends through mergeGroups.
                        // isFullData is true only when isLastPage is exactly true, so null counts
                        // as not last.
                        if (pageData.isEmpty()) {
                            //*Paging Ended
                            PaginatorContractDS.PagingStateDS.Data(
                                state.pageCount,
                                data = oldData.toImmutableList(),
                                PagingDataState.PAGE,
                                isFullData = true
                            )
                        } else {
                            //*Received Next Page,
                            //Increment stored pages
                            PaginatorContractDS.PagingStateDS.Data(
                                state.pageCount + 1,
                                data = mergeGroups(
                                    old = oldData.toImmutableList(),
                                    new = pageData.filterIsInstance(itemClass).toImmutableList(),
                                    true
                                ),
                                PagingDataState.PAGE,
                                isFullData = action.isLastPage == true //Last Page Flag
                            )
                        }
                    }
                }
            }
            else -> state
        }
    }

    @Suppress("NestedBlockDepth")
    companion object {
        /**
         * Example: empty items with isLastPage true or null give Empty, while empty items with
         * isLastPage false give Data with no groups and isFullData false. Non-empty items always
         * give Data at pageCount 1, and isFullData is set only for isLastPage true.
         */
        fun <E : PagingItem> buildPageState(
            page: PaginatorContractDS.Action.NewPage<*>,
            ds: GroupedPaginatorDS<E>,
            items: ImmutableList<*>
        ): PaginatorContractDS.PagingStateDS<PagingGroupEntity<E>> {
            return if (items.isEmpty() && page.isLastPage != false) {
                PaginatorContractDS.PagingStateDS.Empty
            } else {
                if(page.isLastPage == true) {
                    PaginatorContractDS.PagingStateDS.Data(
                        1,
                        items.filterIsInstance(ds.itemClass).toImmutableList(),
                        PagingDataState.PAGE,
                        true
                    )
                } else {
                    PaginatorContractDS.PagingStateDS.Data(
                        1,
                        items.filterIsInstance(ds.itemClass).toImmutableList(),
                        PagingDataState.PAGE,
                        false
                    )
                }
            }
        }

        /**
         * Replaces items of [old] groups by the same-id items of same-name [new] groups.
         * With [stopOnDukat], the remaining new items and new groups are appended too.
         */
        fun <E: PagingItem> mergeGroups(
            old: List<PagingGroupEntity<E>>,
            new: List<PagingGroupEntity<E>>,
            stopOnDukat: Boolean
        ): ImmutableList<PagingGroupEntity<E>> {
            // Example: old [A:{1,2}] and new [A:{2',3}, B:{4}] give [A:{1,2',3}, B:{4}] with
            // stopOnDukat set, and [A:{1,2'}] without it. Old group order is always kept.
            val output = mutableListOf<PagingGroupEntity<E>>()
            val newGroupsNames = mutableSetOf<String>()
            old.forEach { group ->
                val newGroup = new.firstOrNull { it.name == group.name }
                if (newGroup == null) {
                    output.add(group)
                } else {
                    if (stopOnDukat) {
                        newGroupsNames.add(newGroup.name)
                    }
                    val newGroupItems = mutableListOf<E>()
                    // associateBy keeps the last item for a repeated id, so that item wins when a
                    // new group holds duplicates.
                    val dukatItems = newGroup.items.associateBy { it.id }
                    val newItems = mutableSetOf<String>()
                    group.items.forEach {
                        val pairItem = dukatItems[it.id]
                        if (pairItem == null) {
                            newGroupItems.add(it)
                        } else {
                            newGroupItems.add(pairItem)
                            if (stopOnDukat) {
                                newItems.add(pairItem.id)
                            }
                        }
                    }
                    // New items whose ids matched no old item are appended after the old ones, in
                    // the new group's order. Items sharing an id that was already used for a
                    // replacement are all skipped.
                    if (stopOnDukat) {
                        newGroup.items.forEach {
                            if (!newItems.contains(it.id)) {
                                newGroupItems.add(it)
                            }
                        }
                    }
                    output.add(PagingGroupEntity(newGroupItems, group.name))
                }
            }
            // New groups whose names matched no old group are appended at the end, in their
            // original order.
            if (stopOnDukat) {
                new.forEach { group ->
                    if (!newGroupsNames.contains(group.name)) {
                        output.add(group)
                    }
                }
            }
            return output.toImmutableList()
        }
    }
}
