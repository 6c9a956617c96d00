/*
 * Builds AvailabilityViewModelDS from a caller-supplied product id and a catalog interactor taken
 * from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityViewModelDS

class AvailabilityViewModelFactory : Function2<Scope, ParametersHolder, AvailabilityViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): AvailabilityViewModelDS {
        // The first parameter is read by position as a String and becomes productId. Destructuring
        // fails if that argument is missing or is not a String.
        val (goodsId: String) = params
        return AvailabilityViewModelDS(
            productId = goodsId,
            catalogInteractor = scope.get()
        )
    }
}
