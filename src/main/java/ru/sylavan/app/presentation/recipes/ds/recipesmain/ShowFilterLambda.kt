/*
 * Opens the recipe filters bottom sheet for the given filter id. It uses the fragment's child
 * fragment manager and a TrackScreenOpenAction built from the same fragment.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import ru.sylavan.app.presentation.recipes.ds.filters.RecipeFiltersFragmentBottomSheetDS

class ShowFilterLambda(
    private val fragment: RecipesMainFragmentDS,
) : (String) -> Unit {
    override fun invoke(filterId: String) {
        RecipeFiltersFragmentBottomSheetDS.show(
            filterId,
            fragment.childFragmentManager,
            TrackScreenOpenAction(fragment),
        )
    }
}
