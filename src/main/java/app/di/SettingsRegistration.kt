/*
 * Supplies a Koin definition that builds a location.services LocationProvider from the Koin
 * Android context and a crash reporter resolved by type.
 */
package app.di

import location.services.LocationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsRegistration {
    val instance: Scope.(ParametersHolder) -> LocationProvider =
        { parameters: ParametersHolder ->
            LocationProvider(
                context = androidContext(),
                crashReporter = get()
            )
        }
}
