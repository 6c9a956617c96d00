/*
 * Supplies the user DAO by resolving the Room database from the Koin scope and calling userDao()
 * on it.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.datasource.database.dao.UserDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

object UserDaoProvider : Function2<Scope, ParametersHolder, UserDao> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = scope.get<GlobusRoomDatabase>().userDao()
}
