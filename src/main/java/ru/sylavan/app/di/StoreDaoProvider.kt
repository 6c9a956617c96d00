/*
 * Supplies the store DAO by resolving the Room database from the Koin scope and calling storeDao()
 * on it.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.datasource.database.dao.StoreDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

object StoreDaoProvider : Function2<Scope, ParametersHolder, StoreDao> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = scope.get<GlobusRoomDatabase>().storeDao()
}
