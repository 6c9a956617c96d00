/*
 * Koin definition function that creates a GlobusModalAlertRepository around a single dependency
 * looked up by its parameter type in the calling scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.GlobusModalAlertRepository

object GlobusModalAlertRepositoryFactory : Function2<Scope, ParametersHolder, GlobusModalAlertRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlobusModalAlertRepository {
        return GlobusModalAlertRepository(
            scope.get(),
        )
    }

}
