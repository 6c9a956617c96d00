/*
 * Koin definition that builds the cached context repository on top of the database repository.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.repository.GlobusCachedContextRepository
import ru.sylavan.app.domain.repository.DatabaseRepository

class GlobusCachedContextRepositoryDefinition :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GlobusCachedContextRepository> {
    companion object {
        @JvmField
        val instance = GlobusCachedContextRepositoryDefinition()
    }
    /**
     * DatabaseRepository is requested by its domain interface, so which database implementation
     * backs the cache is decided by that type's own registration.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = GlobusCachedContextRepository(
        dbRepository = scope.get<DatabaseRepository>(),
    )
}
