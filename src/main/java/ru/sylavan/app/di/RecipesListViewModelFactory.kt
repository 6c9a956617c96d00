/*
 * Creates RecipesListViewModelDS from two caller-supplied injection parameters, kept in their
 * original order, and four dependencies resolved by type from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipesListViewModelDS

internal object RecipesListViewModelFactory : Function2<Scope, ParametersHolder, RecipesListViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): RecipesListViewModelDS {
        return RecipesListViewModelDS(params.component1(), params.component2(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
