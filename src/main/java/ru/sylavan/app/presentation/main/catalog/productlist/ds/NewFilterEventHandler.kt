/*
 * Reacts to a filter-screen event by rebuilding the product list scope with new tags or a role.
 * Then, for every event kind, it resets the list to the top, refreshes the filter button and
 * restarts products.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.presentation.main.filters.NewFilterEvent

/**
 * Applies a new filter or role event to the product list scope, then scrolls
 * the list back to the top, updates the filter button and restarts the products.
 */
class NewFilterEventHandler(
    private val fragment: ProductListFragmentDS,
    private val filterEventState: Ref.ObjectRef<OneShotEventState<NewFilterEvent>>,
    private val scope: LazyListState,
) : (NewFilterEvent) -> Unit {
    override fun invoke(filterEvent: NewFilterEvent) {
        when (filterEvent) {
            NewFilterEvent.DoNothingWithFilters -> Unit
            is NewFilterEvent.NewFilter -> {
                fragment.initProductListScope(
                    tagsForFiltering = filterEvent.tagsIds,
                    sortOptions = fragment.viewModel.bridge.sortOptions,
                    shouldRestartProductsByDefault = true,
                )
                // Swaps the shared Ref's element so its holder sees the bridge's restart event.
                filterEventState.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
            }

            is NewFilterEvent.NewRole -> {
                // A new role clears the tag filter but keeps the current sort options.
                fragment.initProductListScope(
                    tagsForFiltering = emptySet(),
                    sortOptions = fragment.viewModel.bridge.sortOptions,
                    shouldRestartProductsByDefault = true,
                )
                // This is set after initProductListScope returns, so that call runs before the new
                // role tab is stored.
                fragment.viewModel.bridge.dynamicFilterRoleTabOverride = filterEvent.newRoleTab
                filterEventState.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
            }

            else -> Unit
        }

        // The scroll runs in a launched coroutine, and the calls below do not wait for it.
        fragment.compositionScope.launch { scope.scrollToItem(0, 0) }

        fragment.viewModel.updateFilterButton()
        fragment.viewModel.restartProducts()
    }
}
