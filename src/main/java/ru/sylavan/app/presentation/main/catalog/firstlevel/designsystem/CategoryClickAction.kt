/*
 * Adapts a three-argument category click callback into an (index, yRatio) action by binding the
 * row item as the middle argument.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem

private class CategoryClickAction(
    private val onCategoryClick: (Int, CategoryRowItem, Float) -> Unit,
    private val item: CategoryRowItem,
) : (Int, Float) -> Unit {
    override fun invoke(index: Int, yRatio: Float) {
        onCategoryClick(index, item, yRatio)
    }
}
