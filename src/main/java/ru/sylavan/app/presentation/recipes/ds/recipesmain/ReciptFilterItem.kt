package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.foundation.clickable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

/**
 * Chip of one recipe filter in the main screen's filter row: a click opens the filter by its id;
 * a selected filter shows its selected-value count and a clear icon that resets it.
 */
@Composable
fun ReciptFilterItem(
    isFilterSelected: Boolean,
    filterSelectedCount: Int,
    baseFilter: RecipesWrapperFilterDomain,
    onFilterClick: (String) -> Unit,
    onFilterClear: (RecipeFilterDomain) -> Unit,
    key: String,
) {
    val filter = baseFilter.filter
    FilterChip(
        selected = isFilterSelected,
        onClick = { onFilterClick(filter.id) },
        label = {
            Text(text = if (filterSelectedCount > 0) "${filter.name} $filterSelectedCount" else filter.name)
        },
        modifier = Modifier.withTestTag("recipe_filter_$key"),
        trailingIcon = if (isFilterSelected) {
            {
                Icon(
                    painter = painterResource(R.drawable.ic_close_orange_rounded),
                    contentDescription = null,
                    modifier = Modifier.clickable { onFilterClear(filter) },
                )
            }
        } else {
            null
        },
    )
}
