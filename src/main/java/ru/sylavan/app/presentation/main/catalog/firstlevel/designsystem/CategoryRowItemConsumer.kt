/*
 * A shared no-op callback that takes an index, a category row item and a float offset, ignores all
 * three, and is exposed as one static instance.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem

class CategoryRowItemConsumer : (Int, CategoryRowItem, Float) -> Unit {

    override fun invoke(index: Int, item: CategoryRowItem, offset: Float) {
    }

    companion object {

        @JvmField
        val INSTANCE = CategoryRowItemConsumer()
    }
}
