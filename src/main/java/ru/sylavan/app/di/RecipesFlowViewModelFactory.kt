/*
 * Supplies Koin with a RecipesFlowViewModel made through its no-argument constructor, using
 * neither scope nor parameters. The internal modifier limits the class to its own module.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel

internal class RecipesFlowViewModelFactory : Function2<Scope, ParametersHolder, RecipesFlowViewModel> {

    companion object {
        @JvmField
        val instance = RecipesFlowViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecipesFlowViewModel =
        RecipesFlowViewModel()
}
