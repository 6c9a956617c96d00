/*
 * Koin definition function that builds a PreferencesConfigRepository from two dependencies, each
 * resolved from the calling scope by the type of its constructor parameter.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.PreferencesConfigRepository

object PreferencesConfigRepositoryFactory : Function2<Scope, ParametersHolder, PreferencesConfigRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesConfigRepository {
        return PreferencesConfigRepository(
            scope.get(),
            scope.get(),
        )
    }

}
