/*
 * Click action that records a catalog visit in analytics, then drives navigation toward the
 * catalog.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class CatalogNavigationAction(
    private val fragment: SearchFragmentDS,
    private val navigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackGoToCatalog()
        navigate(CommonNavigation.ToCatalogFlow)
        // Runs between the two navigations; the tab is looked up by the catalog resource id.
        fragment.bottomNavViewModel.selectedTab.value = fragment.bottomNavViewModel.tabs[R.id.catalog]
        navigate(CommonNavigation.ToMainFlow)
    }
}
