package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel

/**
 * Builds RecipesFlowViewModel with no dependencies; scope and parameters are unused.
 */
internal class RecipesFlowViewModelFactory : Function2<b_2, a_2, RecipesFlowViewModel> {

    companion object {
        @JvmField
        val instance = RecipesFlowViewModelFactory()
    }

    override fun invoke(scope: b_2, parameters: a_2): RecipesFlowViewModel =
        RecipesFlowViewModel()
}
