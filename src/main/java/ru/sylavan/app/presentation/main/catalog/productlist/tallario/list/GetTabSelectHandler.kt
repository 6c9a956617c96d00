/*
 * Switches the role tab to GET when its button is tapped, then scrolls the list to the top.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.request.FilterRoleTab
import androidx.compose.runtime.MutableState

// Selects the "get" role tab
class GetTabSelectHandler(private val fragment: TallaRioListFragmentDS, private val counter: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        // The counter is shared Compose state, so its readers see a change on every tap, even when
        // GET was already selected.
        counter.value = counter.value + 1
        fragment.viewModel.updateRoleTab(FilterRoleTab.GET)
        fragment.scrollToTop()
    }
}
