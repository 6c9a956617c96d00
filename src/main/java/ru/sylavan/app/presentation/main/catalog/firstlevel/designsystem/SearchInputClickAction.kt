/*
 * No-argument action that records the search input click on the fragment's view model, then
 * navigates to search using getSearchMode with no argument.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private class SearchInputClickAction(
    private val fragment: FirstLevelFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnSearchInputClick()
        onNavigate(FirstLevelNavigation.ToSearch(fragment.viewModel.getSearchMode()))
    }
}
