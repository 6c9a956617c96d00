/*
 * Callback that asks the fragment's filterFlowFragment to navigate up each time it is invoked.
 */
package app.filters.ui

import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainFragmentDS

class NavigateUpLambda(private val fragment: FiltersMainFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.filterFlowFragment.navigateUp()
    }
}
