/*
 * Creates ProfileRegistrationSuccessfulViewModelDS from one dependency resolved by type from the
 * Koin scope. Any parameters supplied at injection time are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.auth.solmetec.ProfileRegistrationSuccessfulViewModelDS

internal object ProfileRegistrationSuccessfulViewModelFactory : Function2<Scope, ParametersHolder, ProfileRegistrationSuccessfulViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProfileRegistrationSuccessfulViewModelDS {
        return ProfileRegistrationSuccessfulViewModelDS(scope.get())
    }
}
