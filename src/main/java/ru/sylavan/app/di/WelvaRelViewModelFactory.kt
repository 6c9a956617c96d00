/*
 * Builds WelvaRelViewModelDS from user, URL and analytics interactors, each resolved from the Koin
 * scope by type. Parameters passed to the factory are not read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.profile.welvarel.WelvaRelViewModelDS

class WelvaRelViewModelFactory : Function2<Scope, ParametersHolder, WelvaRelViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): WelvaRelViewModelDS {
        return WelvaRelViewModelDS(
            userInteractor = scope.get(),
            urlsInteractor = scope.get(),
            analyticsInteractor = scope.get()
        )
    }
}
