/*
 * Builds a BasketChangesViewModelDS from the Koin scope, resolving only the analytics interactor.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesViewModelDS

/**
 * The params argument is never read, so any passed parameters are ignored.
 */
val BasketChangesViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    BasketChangesViewModelDS(
        _scope.get<AnalyticsInteractor>(),
    )
}
