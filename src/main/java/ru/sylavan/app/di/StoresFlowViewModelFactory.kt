/*
 * Returns a new StoresFlowViewModel on every invoke and reads nothing from the Koin scope or the
 * caller's parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.stores.StoresFlowViewModel

object StoresFlowViewModelFactory: Function2<Scope, ParametersHolder, StoresFlowViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StoresFlowViewModel {

        return StoresFlowViewModel()
    }

}
