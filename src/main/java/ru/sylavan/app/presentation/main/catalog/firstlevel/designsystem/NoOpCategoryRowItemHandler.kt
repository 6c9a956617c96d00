/*
 * Singleton callback that accepts a category row item and discards it.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem

private object NoOpCategoryRowItemHandler : (CategoryRowItem) -> Unit {
    override fun invoke(item: CategoryRowItem) { }
}
