/*
 * Builds an AddAddressViewModelDS for Koin. It reads two values that the caller passes by position
 * and resolves the address, context and analytics interactors from the scope. It then passes all
 * five to the constructor in the same order.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.address.AddressInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.AddAddressViewModelDS

object AddAddressViewModelFactory : Function2<Scope, ParametersHolder, AddAddressViewModelDS> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddAddressViewModelDS {

        // Index 0 must hold an Address and index 1 a Boolean, and elementAt throws if an index is
        // absent or holds another type.
        val address = parameters.elementAt<Address>(0, Address::class)
        val shouldShowSubmitSnackbarOnContextChanged = parameters.elementAt<Boolean>(1, Boolean::class)
        val addressInteractor = scope.get<AddressInteractor>()
        val contextInteractor = scope.get<ContextInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()

        return AddAddressViewModelDS(
            address,
            shouldShowSubmitSnackbarOnContextChanged,
            addressInteractor,
            contextInteractor,
            analyticsInteractor
        )
    }

}
