/*
 * Builds the WelroRio promotion view model for Koin, taking the banner details as the first
 * call-site parameter and resolving the promotions and analytics interactors from the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.promotions.welrorio.ds.WelroRioViewModelDS

class WelroRioViewModelDSFactory : (Scope, ParametersHolder) -> WelroRioViewModelDS {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelroRioViewModelDS {
        return WelroRioViewModelDS(
            bannerDetails = parameters.component1(),
            promotionsInteractor = scope.get(),
            analyticsInteractor = scope.get()
        )
    }
}
