/*
 * Reacts to a filter event by rebuilding the product list scope, scrolling the list to the top and
 * restarting product loading. For a new filter or a new role it first re-creates the scope with
 * reset filters and the current sort options. It then stores the bridge's restart event in the
 * shared ObjectRef so the caller can observe it. DoNothingWithFilters skips the rebuild but still
 * scrolls, refreshes the filter button and restarts products.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.presentation.main.filters.NewFilterEvent

class NewFilterEventHandler(
    @JvmField val fragment: AlreadyBoughtFragmentDS,
    @JvmField val eventState: Ref.ObjectRef<OneShotEventState<NewFilterEvent>?>,
    @JvmField val listState: LazyListState,
) : (NewFilterEvent) -> Unit {
    override fun invoke(event: NewFilterEvent) {
        if (event != NewFilterEvent.DoNothingWithFilters) {
            when (event) {
                is NewFilterEvent.NewFilter -> {
                    fragment.initProductListScope(
                        event.tagsIds,
                        fragment.viewModel.bridge.sortOptions,
                        true,
                    )
                    // Read after initProductListScope, so it comes from whichever bridge the view
                    // model holds at that point.
                    eventState.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
                }
                is NewFilterEvent.NewRole -> {
                    // A role change clears every tag id. The role tab override is set after the
                    // scope is rebuilt, so it lands on the bridge present then.
                    fragment.initProductListScope(
                        emptySet(),
                        fragment.viewModel.bridge.sortOptions,
                        true,
                    )
                    fragment.viewModel.bridge.dynamicFilterRoleTabOverride = event.newRoleTab
                    eventState.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
                }
                else -> Unit
            }
        }
        // Scroll the product list back to the top
        fragment.compositionScope.launch {
            // The scroll is launched asynchronously, so the filter button update and product
            // restart below may run before it completes.
            listState.scrollToItem(0, 0)
        }
        fragment.viewModel.updateFilterButton()
        fragment.viewModel.restartProducts()
    }
}
