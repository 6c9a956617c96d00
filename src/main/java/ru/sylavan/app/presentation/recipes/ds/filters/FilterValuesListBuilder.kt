/*
 * Adds one lazy list item per filter value, deriving keys, content types and rows from that same
 * list.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

class FilterValuesListBuilder(
    private val domains: List<RecipeFilterValueDomain>?,
    private val screen: RecipeFiltersFragmentBottomSheetDS,
    private val onToggle: (RecipeFilterValueDomain, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null or empty list adds no items, so this section renders nothing.
        if (!domains.isNullOrEmpty()) {
            // Item keys are derived with the id-and-name pair mapper over the same list.
            scope.items(
                count = domains.size,
                key = ItemKeyFunction(FilterValueToPairMapper, domains),
                contentType = ItemContentTypeFunction(ItemContentType, domains),
                itemContent = ItemContentFunction(domains, screen, onToggle)
            )
        }
    }
}
