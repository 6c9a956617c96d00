/*
 * Provides the card DAO by getting the Room database from the scope and calling its accessor, so
 * the database must be registered first.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.datasource.database.dao.CardDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

object CardDaoDefinition: Function2<Scope, ParametersHolder, CardDao> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) = parent.get<GlobusRoomDatabase>().cardDao()
}
