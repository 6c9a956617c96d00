package ru.sylavan.app.presentation.recipes.ds.filters

import ru.sylavan.app.presentation.recipes.main.filters.model.RecipeFilterValueDomain

// Builds the list item key of a filter value from its id and name.
object FilterValueToPairMapper : (RecipeFilterValueDomain) -> Pair<String, String> {
    /**
     * Id plus name keeps keys distinct when names repeat.
     */
    override fun invoke(recipeFilterItem: RecipeFilterValueDomain): Pair<String, String> =
        recipeFilterItem.id to recipeFilterItem.name
}
