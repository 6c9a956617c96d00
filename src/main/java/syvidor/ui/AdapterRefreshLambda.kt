/*
 * Ignores the OperationHistory it receives and makes the filter list's adapter rebind every item;
 * when no adapter is attached, the ?. call does nothing.
 */
package syvidor.ui

import ru.sylavan.app.domain.model.OperationHistory
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment

class AdapterRefreshLambda(private val fragment: OperationsFragment) : (OperationHistory) -> Unit {
    override fun invoke(operation: OperationHistory) {
        fragment.binding.filterRecyclerView.adapter?.notifyDataSetChanged()
    }
}
