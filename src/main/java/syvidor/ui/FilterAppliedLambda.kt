/*
 * Both value and target are cast according to kind, so each caller must pair the kind with
 * matching argument types, or invoke throws ClassCastException.
 */
package syvidor.ui

import n3.m_2
import n3.v_2
import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.presentation.syvidor.operations.OperationsFragment
import t1.t2_2

// Kind 0 applies a filter result to the fragment; any other kind forwards the value to target.
class FilterAppliedLambda(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val filter = value as AppliedFilterData
            val fragment = target as OperationsFragment
            // Because isFiltersChanged is checked first, applying a filter identical to the
            // current one neither notifies the view model nor re-renders the applied filters.
            if (fragment.viewModel.isFiltersChanged(filter)) {
                fragment.viewModel.onFilterApplied(filter)
                fragment.renderAppliedFilters(filter)
            }
        } else {
            val binding = m_2.f(value as v_2, false)
            (target as t2_2).d(binding)
            // a() runs on the value only after target has received the binding built from it.
            value.a()
        }
    }
}
