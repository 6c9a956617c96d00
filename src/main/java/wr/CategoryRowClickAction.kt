/*
 * Binds one row item to the click callback, so a no-argument call reports that row.
 */
package wr

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem

public class CategoryRowClickAction(
    private val onCategoryClick: (CategoryRowItem) -> Unit,
    private val item: CategoryRowItem,
) : Function0<Unit> {
    override fun invoke() {
        onCategoryClick(item)
    }
}
