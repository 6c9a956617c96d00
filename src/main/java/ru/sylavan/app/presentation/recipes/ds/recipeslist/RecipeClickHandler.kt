/*
 * Turns a tapped recipe into navigation to its detail screen, passing the recipe id, the
 * fragment's nav controller and the fragment's screen id as the previous screen.
 */
package ru.sylavan.app.presentation.recipes.ds.recipeslist

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.navigation.RecipesNavigator

class RecipeClickHandler(private val fragment: RecipesListFragmentDS) : (ShortRecipe) -> Unit {
    override fun invoke(recipe: ShortRecipe) {
        fragment.navigator.navigateToRecipeDetailed(
            recipeId = recipe.id,
            navController = fragment.findNavController(),
            previousScreen = fragment.screenId
        )
    }
}
