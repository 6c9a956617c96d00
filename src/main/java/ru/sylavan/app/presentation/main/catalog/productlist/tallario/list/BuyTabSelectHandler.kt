/*
 * Switches the role tab to BUY when its button is tapped, then scrolls the list to the top.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.request.FilterRoleTab
import androidx.compose.runtime.MutableState

// Selects the "buy" role tab
class BuyTabSelectHandler(private val fragment: TallaRioListFragmentDS, private val counter: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        // The counter is shared Compose state, so its readers see a change on every tap, even when
        // BUY was already selected.
        counter.value = counter.value + 1
        fragment.viewModel.updateRoleTab(FilterRoleTab.BUY)
        fragment.scrollToTop()
    }
}
