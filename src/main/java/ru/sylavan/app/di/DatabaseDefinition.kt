/*
 * Hands Koin the GlobusRoomDatabase that a newly created DatabaseProvider returns for the
 * application context; androidContext() throws if Koin was started without one.
 */
package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase
import ru.sylavan.app.data.provider.DatabaseProvider

object DatabaseDefinition : Function2<Scope, ParametersHolder, GlobusRoomDatabase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GlobusRoomDatabase =
      DatabaseProvider().getInstance(scope.androidContext())
}
