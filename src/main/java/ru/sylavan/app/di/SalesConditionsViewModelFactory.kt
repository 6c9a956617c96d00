/*
 * Creates a SalesConditionsViewModel whose only dependency, an analytics interactor, is resolved
 * from the Koin scope by type. Any call-site parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.root.ds.salesconditions.SalesConditionsViewModel

class SalesConditionsViewModelFactory : Function2<Scope, ParametersHolder, SalesConditionsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SalesConditionsViewModel {
        return SalesConditionsViewModel(
            analyticsInteractor = scope.get()
        )
    }
}
