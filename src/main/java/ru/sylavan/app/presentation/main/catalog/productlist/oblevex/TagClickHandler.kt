/*
 * Forwards a tag click to the view model and then refreshes the filter button; the tag's position
 * is ignored.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

class TagClickHandler(
    private val fragment: OblevexFragmentDS
) : (TagEntity, Int) -> Unit {
    override fun invoke(tag: TagEntity, position: Int) {
        fragment.viewModel.onTagClicked(tag)
        fragment.viewModel.updateFilterButton()
    }
}
