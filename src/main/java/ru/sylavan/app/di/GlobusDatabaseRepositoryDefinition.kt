/*
 * Builds the database repository from ten dependencies, each resolved by constructor parameter
 * type. Any DAO it needs comes from a definition that reads it off the same Room database.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.GlobusDatabaseRepository

object GlobusDatabaseRepositoryDefinition: Function2<Scope, ParametersHolder, GlobusDatabaseRepository> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ) = GlobusDatabaseRepository(
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get()
    )
}
