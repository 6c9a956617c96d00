/*
 * Fills a lazy list scope with one item per filter wrapper. Each item's content comes from a
 * FilterItemContent built from the same list, callbacks and selected count. Nothing is added when
 * the list is empty.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

class FilterRowContent(
    private val filters: List<RecipesWrapperFilterDomain>,
    private val onFilterId: (String) -> Unit,
    private val selectedCount: Int,
    private val onFilterSelected: (RecipeFilterDomain) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (filters.isNotEmpty()) {
            scope.items(
                count = filters.size,
                key = null,
                contentType = FilterContentType(filters),
                itemContent =
                    FilterItemContent(
                        filters = filters,
                        onFilterId = onFilterId,
                        selectedCount = selectedCount,
                        onFilterSelected = onFilterSelected,
                    ),
            )
        }
    }
}
