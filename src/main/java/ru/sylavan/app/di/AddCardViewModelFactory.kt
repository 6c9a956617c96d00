/*
 * Builds AddCardViewModelDS from four collaborators resolved from the Koin scope by type. It has
 * the shape of a Koin definition: it takes a Scope and a ParametersHolder, ignores the parameters,
 * and returns a new instance.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.auth.addcard.AddCardViewModelDS

class AddCardViewModelFactory : Function2<Scope, ParametersHolder, AddCardViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddCardViewModelDS {
        return AddCardViewModelDS(
            cardsInteractor = scope.get(),
            analyticsInteractor = scope.get(),
            validationInteractor = scope.get(),
            platformProvider = scope.get(),
        )
    }
}
