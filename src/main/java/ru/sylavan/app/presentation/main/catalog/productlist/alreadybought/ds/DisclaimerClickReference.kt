/*
 * Forwards a tapped disclaimer to the view model's onDisclaimerClick, giving the UI a function
 * value that holds only the view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.presentation.model.DisclaimerUiModel

class DisclaimerClickReference(
    private val viewModel: AlreadyBoughtViewModelDS
) : (DisclaimerUiModel) -> Unit {

    override fun invoke(disclaimerUiModel: DisclaimerUiModel) {
        viewModel.onDisclaimerClick(disclaimerUiModel)
    }
}
