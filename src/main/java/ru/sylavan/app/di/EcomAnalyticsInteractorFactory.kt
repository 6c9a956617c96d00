/*
 * Koin definition function that builds an EcomAnalyticsInteractor from three dependencies resolved
 * from the calling scope, each type inferred from its constructor position.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor

object EcomAnalyticsInteractorFactory : Function2<Scope, ParametersHolder, EcomAnalyticsInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EcomAnalyticsInteractor {
        return EcomAnalyticsInteractor(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

}
