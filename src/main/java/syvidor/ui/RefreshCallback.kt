/*
 * Filter refresh callback that first switches the controller to its filtered loading display, then
 * asks the view model to reload.
 */
package syvidor.ui

import recycler.FilteredRecyclerController
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment

class RefreshCallback(private val fragment: OperationsFragment) : FilteredRecyclerController.FilterCallback {
    override fun refresh() {
        fragment.controller.buildFilteredLoading()
        fragment.viewModel.onRefresh()
    }
}
