/*
 * Handles the AI search entry point: it tracks the tap, then navigates to search with the mode the
 * view model returns when AI mode is forced.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class AiSearchClickAction(
    private val fragment: ProductListFragmentDS,
    private val navigator: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackOnAiSearchClick()
        navigator(
            ProductListNavigationContract.FromProductListToSearch(
                searchMode = fragment.viewModel.getSearchMode(forceAIMode = true)
            )
        )
    }
}
