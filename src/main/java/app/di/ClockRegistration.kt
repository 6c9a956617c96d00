/*
 * Supplies a Koin definition that builds a PlayServicesChecker from the Android context given to
 * Koin at startup. Parameters are not used.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playservices.PlayServicesChecker

internal object ClockRegistration {
    val instance: Scope.(ParametersHolder) -> PlayServicesChecker =
        { parameters: ParametersHolder ->
            PlayServicesChecker(androidContext())
        }
}
