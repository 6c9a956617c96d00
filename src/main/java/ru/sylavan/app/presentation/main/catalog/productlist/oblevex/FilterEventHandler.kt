/*
 * Reacts to a filter-screen result by rebuilding the product query when needed, then refreshes the
 * list for every event. It reaches the view model and its bridge through the fragment. It hands
 * the bridge's restart event back to the caller through the shared pendingFilterEvent holder.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.presentation.main.filters.NewFilterEvent

internal class FilterEventHandler(
    private val fragment: OblevexFragmentDS,
    private val pendingFilterEvent: Ref.ObjectRef<OneShotEventState<NewFilterEvent>?>,
    private val listState: LazyListState
) : Function1<NewFilterEvent, Unit> {
    override fun invoke(event: NewFilterEvent) {
        // DoNothingWithFilters skips the query rebuild but still reaches the scroll, the
        // filter-button update and the product restart below.
        if (event != NewFilterEvent.DoNothingWithFilters) {
            when (event) {
                is NewFilterEvent.NewFilter -> {
                    fragment.setupProductList(queryTagsIds = event.tagsIds, sortingOptions = fragment.viewModel.bridge.sortOptions, isNewQuery = true)
                    pendingFilterEvent.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
                }

                is NewFilterEvent.NewRole -> {
                    // A role change drops all tag filters; both branches keep the current sort
                    // options.
                    fragment.setupProductList(queryTagsIds = emptySet(), sortingOptions = fragment.viewModel.bridge.sortOptions, isNewQuery = true)
                    fragment.viewModel.bridge.dynamicFilterRoleTabOverride = event.newRoleTab
                    pendingFilterEvent.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
                }

                else -> Unit
            }
        }
        // Scroll the list back to the first item.
        fragment.compositionScope.launch {
            listState.scrollToItem(0, 0)
        }
        fragment.viewModel.updateFilterButton()
        fragment.viewModel.restartProducts()
    }
}
