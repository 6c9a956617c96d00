/*
 * Creates ProfileNameFillingViewModelDS with three dependencies resolved by type from the Koin
 * scope. Any injection parameters go unused.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingViewModelDS

internal object ProfileNameFillingViewModelFactory : Function2<Scope, ParametersHolder, ProfileNameFillingViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProfileNameFillingViewModelDS =
        ProfileNameFillingViewModelDS(scope.get(), scope.get(), scope.get())
}
