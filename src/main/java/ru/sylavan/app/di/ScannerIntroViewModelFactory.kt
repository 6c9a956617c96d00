/*
 * Builds the scanner intro view model for Koin from the container's config and analytics
 * interactors. No call-site parameters are read, so the caller passes none.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.scanner.intro.ds.ScannerIntroViewModelDS

internal class ScannerIntroViewModelFactory : Function2<Scope, ParametersHolder, ScannerIntroViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScannerIntroViewModelDS {
        return ScannerIntroViewModelDS(
            scope.get<ConfigInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
    }

    /**
     * The factory holds no state, so this one instance serves the module's registration.
     */
    companion object {
        val instance = ScannerIntroViewModelFactory()
    }
}
