/*
 * Clear-search click handler: it tracks the click, informs the host activity's view model, then
 * navigates back.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/** Clearing the query notifies the host via [AppActivityViewModel.onSearchClearButtonClicked], then goes back. */
class ClearSearchAction(
    private val fragment: ProductListFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnClearClick()
        // The search mode is read at click time, so a later mode change is reflected.
        fragment.appActivityViewModel
            .onSearchClearButtonClicked
            .postValue(fragment.viewModel.searchMode)
        onNavigate(CommonNavigation.Back)
    }
}
