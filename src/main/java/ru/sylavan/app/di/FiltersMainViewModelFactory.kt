/*
 * Creates a FiltersMainViewModelDS for Koin and hands it the FiltersFlowViewModel instance the
 * caller supplies, together with an analytics interactor from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.main.sort.FiltersMainViewModelDS

object FiltersMainViewModelFactory: Function2<Scope, ParametersHolder, FiltersMainViewModelDS> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FiltersMainViewModelDS {

        val filtersFlowViewModel = parameters.elementAt<FiltersFlowViewModel>(0, FiltersFlowViewModel::class)
        // The Boolean reload flag is read from index 1, after the FiltersFlowViewModel at index 0.
        val shouldForceReloadOnInit = parameters.elementAt<Boolean>(1, Boolean::class)
        val analyticsInteractor = scope.get<AnalyticsInteractor>()

        return FiltersMainViewModelDS(
            filtersFlowViewModel,
            shouldForceReloadOnInit,
            analyticsInteractor
        )
    }

}
