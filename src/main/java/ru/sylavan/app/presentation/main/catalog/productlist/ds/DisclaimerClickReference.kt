/*
 * Forwards a disclaimer tap straight to the view model's onDisclaimerClick; it holds the view
 * model itself, not the fragment.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.presentation.model.DisclaimerUiModel

internal class DisclaimerClickReference(
    private val viewModel: ProductListViewModelDS,
) : (DisclaimerUiModel) -> Unit {
    override fun invoke(disclaimer: DisclaimerUiModel) {
        viewModel.onDisclaimerClick(disclaimer)
    }
}
