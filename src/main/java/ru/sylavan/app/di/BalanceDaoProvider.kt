/*
 * Supplies the balance DAO by resolving the Room database from the Koin scope and calling
 * balanceDao(), so the DAO works against that database instance.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.datasource.database.dao.BalanceDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

object BalanceDaoProvider : Function2<Scope, ParametersHolder, BalanceDao> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = scope.get<GlobusRoomDatabase>().balanceDao()
}
