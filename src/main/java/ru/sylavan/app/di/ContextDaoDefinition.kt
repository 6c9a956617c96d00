/*
 * Provides the context DAO through the Room database's accessor, so it shares that database
 * instance with the other DAO definitions.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.datasource.database.dao.ContextDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

object ContextDaoDefinition: Function2<Scope, ParametersHolder, ContextDao> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) = parent.get<GlobusRoomDatabase>().contextDao()
}
