/*
 * Builds DeliveryAddressesViewModelDS from three collaborators looked up in the Koin scope by
 * type. It takes no call-site parameters, so the result depends only on the scope's definitions.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.DeliveryAddressesViewModelDS

class DeliveryAddressesViewModelFactory : Function2<Scope, ParametersHolder, DeliveryAddressesViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryAddressesViewModelDS {
        return DeliveryAddressesViewModelDS(
            addressesInteractor = scope.get(),
            userInteractor = scope.get(),
            analyticsInteractor = scope.get()
        )
    }
}
