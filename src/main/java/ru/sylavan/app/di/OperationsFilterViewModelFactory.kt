/*
 * Builds an OperationsFilterViewModel only from caller-supplied parameters, resolving nothing from
 * the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.model.FilterData
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.syvidor.filter.OperationsFilterViewModel

/**
 * Params must hold FilterData first, then the activity model, or the typed destructuring fails at
 * runtime.
 */
val OperationsFilterViewModelFactory = { _scope: Scope, params: ParametersHolder ->
    val (filterData: FilterData, activityVM: AppActivityViewModel) = params
    OperationsFilterViewModel(filterData, activityVM)
}
