/*
 * Item content for a lazy list that shows the filters in a horizontal LazyRow. The row's content
 * is a FilterRowContent built from this item's filters, callbacks and selected count. When the
 * changed flags and the composer's check allow it, composer.E() is called instead and no row is
 * built.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

class FilterRowItem(
    private val filters: List<RecipesWrapperFilterDomain>,
    private val onFilterId: (String) -> Unit,
    private val selectedCount: Int,
    private val onFilterSelected: (RecipeFilterDomain) -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the group when the inputs are unchanged and the composer allows skipping.
        if (changed and 0b01010001 == 0b10000 && composer.k()) {
            composer.E()
        } else {
            // A new FilterRowContent is created on each pass that is not skipped.
            LazyRow(
                modifier = Modifier,
                content = FilterRowContent(filters, onFilterId, selectedCount, onFilterSelected),
                composer = composer,
                changed = 6,
                default = 254,
            )
        }
    }
}
