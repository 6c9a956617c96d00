/*
 * Declares the recipes-flow navigation contract. Each navigate call takes the caller's
 * NavController, an optional previous screen typed as an analytics EcomScreen, and NavOptions that
 * default to defaultNavOptions(). backFromRecipes takes no arguments.
 */
package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.extension.defaultNavOptions
import ru.sylavan.app.domain.analytics.EcomScreen

interface RecipesNavigator {

    fun backFromRecipes()

    fun navigateToRecipesList(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToRecipeDetailed(
        recipeId: String,
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToCollectionList(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    companion object {
        // Argument key for the recipe id. The sender and the receiving screen must both use this
        // constant, so the id written into the arguments is found when they are read.
        const val KEY_RECIPE_ID = "recipeId"
    }
}
