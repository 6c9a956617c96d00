/*
 * Creates RecipesMainViewModelDS from five dependencies resolved from the Koin scope. The first
 * and second injection parameters fill the last two constructor slots.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.recipes.ds.recipesmain.RecipesMainViewModelDS

internal object RecipesMainViewModelFactory : Function2<Scope, ParametersHolder, RecipesMainViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): RecipesMainViewModelDS {
        return RecipesMainViewModelDS(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.component1(), params.component2())
    }
}
