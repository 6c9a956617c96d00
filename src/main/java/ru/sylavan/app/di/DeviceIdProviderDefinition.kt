/*
 * Creates a DeviceIdProvider bound to the application Context that Koin was started with;
 * androidContext() throws if none was registered.
 */
package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.DeviceIdProvider

object DeviceIdProviderDefinition : Function2<Scope, ParametersHolder, DeviceIdProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceIdProvider =
      DeviceIdProvider(context = scope.androidContext())
}
