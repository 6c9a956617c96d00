/*
 * Handles a tap on a suggestion tag by passing the tag and its position to the view model.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import ru.sylavan.app.data.model.response.ComboTagResponse

// Adapter for Function2
class ComboTagClickHandler(private val fragment: TallaRioListFragmentDS) :
    Function2<ComboTagResponse, Int, Unit> {
    override fun invoke(tag: ComboTagResponse, position: Int) {
        fragment.viewModel.onTallaRioTagClicked(tag = tag, position = position)
        // Runs after the tag click is handled, so the filter button is updated from the state that
        // click left.
        fragment.viewModel.updateFilterButton()
    }
}
