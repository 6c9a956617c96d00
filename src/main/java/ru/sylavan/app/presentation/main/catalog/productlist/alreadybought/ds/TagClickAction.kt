package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

/**
 * The filter button is refreshed after the tag click is applied, so it reflects the new tag state.
 */
class TagClickAction(
    private val fragment: AlreadyBoughtFragmentDS
) : (TagEntity) -> Unit {
    override fun invoke(p1: TagEntity) {
        fragment.viewModel.onTagClicked(p1)
        fragment.viewModel.updateFilterButton()
    }
}
