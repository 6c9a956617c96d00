/*
 * Wraps onDisclaimerClick as a one-argument function and passes each clicked disclaimer model
 * straight to the view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.presentation.model.DisclaimerUiModel

private class DisclaimerClickRef(
    private val viewModel: OblevexViewModelDS
) : Function1<DisclaimerUiModel, Unit> {
    override fun invoke(disclaimer: DisclaimerUiModel) {
        viewModel.onDisclaimerClick(disclaimer = disclaimer)
    }
}
