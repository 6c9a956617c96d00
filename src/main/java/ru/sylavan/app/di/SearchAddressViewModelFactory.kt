/*
 * Builds SearchAddressViewModel from caller-supplied coordinates and a context interactor resolved
 * from the Koin scope.
 */
package ru.sylavan.app.di

import com.yandex.mapkit.geometry.Point
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressViewModel

class SearchAddressViewModelFactory : Function2<Scope, ParametersHolder, SearchAddressViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchAddressViewModel {
        // The first parameter must be a MapKit Point. It is passed on unchanged as userLocation.
        val (selectedCoordinates: Point) = params
        return SearchAddressViewModel(
            userLocation = selectedCoordinates,
            contextInteractor = scope.get()
        )
    }
}
