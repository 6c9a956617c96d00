/*
 * Module-internal Koin definition function that builds a GlobusLocationRepository from two
 * scope-resolved dependencies, so only code in this module can reference it.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.GlobusLocationRepository

internal object GlobusLocationRepositoryFactory : Function2<Scope, ParametersHolder, GlobusLocationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlobusLocationRepository {
        return GlobusLocationRepository(
            scope.get(),
            scope.get(),
        )
    }

}
