/*
 * Applies a filter result to the product list. For a new filter or a new role, it rebuilds the
 * list scope with restarted products and stores the bridge's restart flag in the shared
 * abortedRef. For every event, it then scrolls to the top, updates the filter button and restarts
 * products. The fragment, the shared reference and the list state all come from the caller, and
 * this handler writes abortedRef only on those two branches.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.presentation.main.filters.NewFilterEvent

/** Reacts to filter/role changes, restarts queries and scrolls to top. */
internal class NewFilterEventHandler(
    private val fragment: TallaRioListFragmentDS,
    private val abortedRef: Ref.ObjectRef<OneShotEventState<NewFilterEvent>?>,
    private val listState: LazyListState
) : (NewFilterEvent) -> Unit {
    override fun invoke(filterEvent: NewFilterEvent) {
        // DoNothingWithFilters skips only the scope setup; the scroll, the filter button update
        // and the product restart below still run for it.
        if (filterEvent != NewFilterEvent.DoNothingWithFilters) {
            when (filterEvent) {
                is NewFilterEvent.NewFilter -> {
                    fragment.setupProductListScope(
                        filterEvent.tagsIds.toList(),
                        fragment.viewModel.bridge.sortOptions,
                        withRestartProducts = true
                    )
                    abortedRef.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
                }

                is NewFilterEvent.NewRole -> {
                    // A role change clears the tag ids but keeps the current sort options, and
                    // only then stores the new role tab override.
                    fragment.setupProductListScope(
                        tagsIds = emptyList(),
                        sortOptions = fragment.viewModel.bridge.sortOptions,
                        withRestartProducts = true
                    )
                    fragment.viewModel.bridge.dynamicFilterRoleTabOverride = filterEvent.newRoleTab
                    abortedRef.element = fragment.viewModel.bridge.restartQueryAndIsNewFilterEvent
                }

                else -> Unit
            }
        }
        fragment.compositionScope.launch {
            listState.scrollToItem(0)
        }
        fragment.viewModel.updateFilterButton()
        fragment.viewModel.restartProducts()
    }
}
