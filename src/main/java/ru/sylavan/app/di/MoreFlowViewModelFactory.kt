/*
 * Ignores both the scope and the parameters and returns a new MoreFlowViewModel with no
 * dependencies on each call.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.more.MoreFlowViewModel

object MoreFlowViewModelFactory: Function2<Scope, ParametersHolder, MoreFlowViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MoreFlowViewModel {

        return MoreFlowViewModel()
    }

}
