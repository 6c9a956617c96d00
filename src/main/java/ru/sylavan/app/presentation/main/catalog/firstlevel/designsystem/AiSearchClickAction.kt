/*
 * No-argument action that records the AI search click on the fragment's view model, then navigates
 * to search.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private class AiSearchClickAction(
    private val fragment: FirstLevelFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnAiSearchClick()
        // Unlike the search input action, this passes true to getSearchMode.
        onNavigate(FirstLevelNavigation.ToSearch(fragment.viewModel.getSearchMode(true)))
    }
}
