/*
 * Builds the recipes main screen as one lazy column with the filters first, then a collections
 * row, then the recipe cards and a trailing loading item. When there are no recipes and nothing is
 * loading, an empty placeholder replaces the cards. All data comes in as parameters and every user
 * action leaves through a callback, so the caller owns the state and this code only decides what
 * to show. The collections row hides itself while any filter is checked or there are no
 * collections. Each card gets its click as a RecipeClickAction bound to its own recipe.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.counter.Divider
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import ru.sylavan.app.domain.model.RecipeFilterDomain
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain
import unnamed.TitleWithAction

/**
 * A null shortRecipes is handled the same as an empty list, and selectedFilterIndex is handed
 * unchanged to the filters, the collections header and every card.
 */
@Composable
fun RecipesPullRefreshContent(
    paddingValues: PaddingValues,
    listState: LazyListState,
    shortRecipes: List<ShortRecipe>?,
    isLoading: Boolean,
    filters: List<RecipesWrapperFilterDomain>,
    onQueryChange: (String) -> Unit,
    selectedFilterIndex: Int,
    onFilterSelected: (RecipeFilterDomain) -> Unit,
    collections: List<RecipesCollection>,
    onRetry: () -> Unit,
    getDeclensionForCount: (Int, String) -> String,
    onCollectionClick: (RecipesCollection) -> Unit,
    onRecipeClick: (ShortRecipe) -> Unit,
    showAdditionalLoading: Boolean

) {
    // Padding comes before background, so the background colour below fills only the area inside
    // the scaffold padding.
    val modifier = Modifier
        .padding(paddingValues)
        .fillMaxWidth()
        .fillMaxHeight()

    // Using the caller's listState lets the caller read and drive the scroll position.
    LazyColumn(
        modifier = modifier.background(color = AppThemeLocal.colors.primaryLvl1),
        state = listState,
    ) {
        // Fixed keys keep the two header items in place while the recipe items below them change.
        item(key = "filters") {
            FiltersItem(
                filters = filters,
                onQueryChange = onQueryChange,
                selectedFilterIndex = selectedFilterIndex,
                onFilterSelected = onFilterSelected,
            )
        }

        // Rendered as a single list item even when hidden, so the header keeps its slot in the
        // column.
        item(key = "collections") {
            CollectionsRow(
                filters = filters,
                collections = collections,
                onRetry = onRetry,
                selectedFilterIndex = selectedFilterIndex,
                getDeclensionForCount = getDeclensionForCount,
                onCollectionClick = onCollectionClick,
            )
        }

        // Example: if the list is empty while isLoading is true, the column holds only the filters
        // and collections items, and neither cards nor the placeholder are shown.
        if (!shortRecipes.isNullOrEmpty()) {
            item {
                SectionTitle()
            }
            // Keys must be unique within the list, because LazyColumn throws on duplicate keys.
            // Keying by recipe.id keeps each card's item state tied to its recipe when pages are
            // appended.
            items(items = shortRecipes, key = { recipe -> recipe.id }) { recipe ->
                RecipeCard(
                    recipe = recipe,
                    selectedFilterIndex = selectedFilterIndex,
                    onClick = RecipeClickAction(
                        onClick = onRecipeClick,
                        recipe = recipe
                    )
                )
            }
            // Composed after the last card even when showAdditionalLoading is false, in which case
            // it draws nothing and takes no height.
            item(key = "additionalLoading") {
                AdditionalLoadingItem(showAdditionalLoading)
            }
        } else if (!isLoading) {
            // Only reached when the list is empty and no load is running.
            item { EmptyRecipesPlaceholder() }
        }
    }
}

@Composable
private fun FiltersItem(
    filters: List<RecipesWrapperFilterDomain>,
    onQueryChange: (String) -> Unit,
    selectedFilterIndex: Int,
    onFilterSelected: (RecipeFilterDomain) -> Unit,
) {
    // Arguments are positional and must match CollectionsNamedRow's order: filters, selected
    // index, filter callback, query callback.
    CollectionsNamedRow(
        filters,
        selectedFilterIndex,
        onFilterSelected,
        onQueryChange
    )
}

/**
 * Declared on LazyItemScope so that the inner LazyRow can use fillParentMaxWidth to match the
 * column's width.
 */
@Composable
private fun LazyItemScope.CollectionsRow(
    filters: List<RecipesWrapperFilterDomain>,
    collections: List<RecipesCollection>,
    onRetry: () -> Unit,
    selectedFilterIndex: Int,
    getDeclensionForCount: (Int, String) -> String,
    onCollectionClick: (RecipesCollection) -> Unit
) {
    // Keyed on both list references, so passing in new lists recomputes the visibility, while the
    // same lists reuse the cached value.
    val visible by remember(filters, collections) {
        derivedStateOf { hasActiveFilters(filters, collections) }
    }
    // Slides the whole block in and out when visibility flips, rather than removing it at once.
    AnimatedVisibility(
        visible = visible
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitledSection(
                modifier = Modifier.padding(
                    horizontal = AppPaddings.contentPadding,
                    vertical = AppPaddings.contentPadding
                ),
                title = { CollectionsTitle() }
            ) {
                SimpleButtonLabel(selectedFilterIndex, onRetry)
            }
            LazyRow(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = AppPaddings.horizontalPadding)
            ) {
                // These items have no key, so each collection card is tracked by its position in
                // the row.
                items(collections) { collection ->
                    CollectionCard(collection, selectedFilterIndex, getDeclensionForCount, onCollectionClick)
                }
            }
        }
    }
}

// A section title row with its action on the right.
@Composable
private fun TitledSection(
    modifier: Modifier,
    title: @Composable () -> Unit,
    action: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        TitleWithAction(title = title, action = action)
    }
}

// Collections are shown only while no filter is checked and there is something to show.
private fun hasActiveFilters(
    filters: List<RecipesWrapperFilterDomain>?,
    collections: List<RecipesCollection>?
): Boolean {
    if (filters == null) return false
    // Example: with filters [A unchecked, B checked] the result is false whatever the collections
    // are. With nothing checked and three collections it is true.
    if (filters.any { it.isChecked }) return false
    // Null and empty collections both give false.
    return !collections.isNullOrEmpty()
}

@Composable
private fun CollectionsNamedRow(
    filters: List<RecipesWrapperFilterDomain>,
    filterChecked: Int,
    onFilterChange: (RecipeFilterDomain) -> Unit,
    onQueryChange: (String) -> Unit,
) {
    // Adds one FilterChip per filter, stacked vertically in list order. The selected index goes to
    // each chip and is not resolved here.
    Column {
        filters
            .forEach { filter ->
                FilterChip(filter, onFilterChange, onQueryChange, filterChecked)
            }
    }
}

@Composable
private fun AdditionalLoadingItem(showLoading: Boolean) {
    // When showLoading is false nothing is emitted, so the item has zero height.
    if (showLoading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppPaddings.loadingItemHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Drawn centred in a full-width box of loadingItemHeight, at AppDimens.spacing size
            // and in the theme's regularOrange.
            Divider(
                modifier = Modifier.size(AppDimens.spacing),
                color = AppThemeLocal.colors.regularOrange,
            )
        }
    }
}

@Composable
private fun SectionTitle() {
    TODO("Not yet implemented")
}

@Composable
private fun CollectionsTitle() {
    TODO("Not yet implemented")
}

@Composable
private fun EmptyRecipesPlaceholder() {
    TODO("Not yet implemented")
}

@Composable
private fun RecipeCard(recipe: ShortRecipe, selectedFilterIndex: Int, onClick: () -> Unit) {
    TODO("Not yet implemented")
}

@Composable
private fun CollectionCard(
    collection: RecipesCollection,
    selectedFilterIndex: Int,
    getDeclensionForCount: (Int, String) -> String,
    onCollectionClick: (RecipesCollection) -> Unit
) {
    TODO("Not yet implemented")
}

@Composable
private fun FilterChip(
    filter: RecipesWrapperFilterDomain,
    onFilterChange: (RecipeFilterDomain) -> Unit,
    onQueryChange: (String) -> Unit,
    filterChecked: Int
) {
    TODO("Not yet implemented")
}

@Composable
private fun SimpleButtonLabel(collectionIndex: Int, onRetry: () -> Unit) {
    TODO("Not yet implemented")
}
