/*
 * Shared state for the recipes flow: a mutable current collection, which may be null, and two
 * one-shot events that relay recipe changes to two separate consumers.
 */
package ru.sylavan.app.presentation.recipes

import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.recipes.model.ChangedRecipe
import ru.sylavan.app.util.SingleLiveEvent

class RecipesFlowViewModel : BaseViewModel() {

    var recipesCollection: RecipesCollection? = null

    val changedRecipe: SingleLiveEvent<ChangedRecipe> = SingleLiveEvent()
    val changedRecipeForMain: SingleLiveEvent<ChangedRecipe> = SingleLiveEvent()

    fun pushRecipeChanged(recipe: ChangedRecipe) {
        // Every change is posted to both events, so each of two observers consuming its own single
        // event receives the same recipe.
        changedRecipe.postValue(recipe)
        changedRecipeForMain.postValue(recipe)
    }
}
