/*
 * Builds a RecipeDetailedViewModelDS from three caller-supplied values and two scoped
 * dependencies.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.detailed.RecipeDetailedViewModelDS

/**
 * Params must arrive as the recipe id String, the RecipesFlowViewModel, then the activity model.
 * They are forwarded in that same order, ahead of the recipes and analytics interactors.
 */
val RecipeDetailedViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (recipeId: String, flowModel: RecipesFlowViewModel, activityModel: AppActivityViewModel) = params
    RecipeDetailedViewModelDS(
        recipeId,
        flowModel,
        activityModel,
        _scope.get<RecipesInteractor>(),
        _scope.get<AnalyticsInteractor>(),
    )
}
