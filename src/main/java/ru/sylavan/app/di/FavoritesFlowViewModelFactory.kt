/*
 * Creates a FavoritesFlowViewModel with no dependencies; the scope and params are unused.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.favorites.FavoritesFlowViewModel

val FavoritesFlowViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    FavoritesFlowViewModel()
}
