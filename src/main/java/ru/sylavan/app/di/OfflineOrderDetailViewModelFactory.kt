/*
 * Creates OfflineOrderDetailViewModel from one parameter supplied by the caller and four
 * dependencies resolved from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.detail.offline_order.OfflineOrderDetailViewModel

internal object OfflineOrderDetailViewModelFactory : Function2<Scope, ParametersHolder, OfflineOrderDetailViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): OfflineOrderDetailViewModel {
        // component1() casts the first injection parameter to the constructor's first parameter
        // type, so the caller must pass a value of that type.
        return OfflineOrderDetailViewModel(params.component1(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
