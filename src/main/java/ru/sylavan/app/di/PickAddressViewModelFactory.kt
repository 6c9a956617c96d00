/*
 * Builds PickAddressViewModelDS from two caller-supplied values and three collaborators resolved
 * from the Koin scope by type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress.PickAddressViewModelDS

class PickAddressViewModelFactory : Function2<Scope, ParametersHolder, PickAddressViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): PickAddressViewModelDS {
        // Order matters here: the Boolean comes first and is passed on as isForResult, then the
        // Address, which becomes initialAddress. A different order breaks the typed destructuring.
        val (isAdd: Boolean, selectedAddress: Address) = params
        return PickAddressViewModelDS(
            isForResult = isAdd,
            initialAddress = selectedAddress,
            contextInteractor = scope.get(),
            prefs = scope.get(),
            analyticsInteractor = scope.get()
        )
    }
}
