/*
 * Passes a clicked tag to the view model, and only after that updates the filter button.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

class TagClickAction(
    private val fragment: AlreadyBoughtFragmentDS
) : (TagEntity) -> Unit {
    override fun invoke(tag: TagEntity) {
        fragment.viewModel.onTagClicked(tag)
        fragment.viewModel.updateFilterButton()
    }
}
