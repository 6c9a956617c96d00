/*
 * Applies a tag tap on the view model, then updates the filter button once the tag has been
 * handled.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity

internal class TagClickHandler(
    private val fragment: ProductListFragmentDS,
) : (TagEntity) -> Unit {
    override fun invoke(entity: TagEntity) {
        fragment.viewModel.onTagClicked(entity)
        fragment.viewModel.updateFilterButton()
    }
}
