/*
 * Koin definition function that fetches the LocationManager system service through the Android
 * context registered with Koin. It needs a context registered with androidContext, and the
 * non-null cast throws if the service lookup returns null.
 */
package ru.sylavan.app.di

import android.content.Context
import android.location.LocationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationManagerFactory : Function2<Scope, ParametersHolder, LocationManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationManager {
        return scope.androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

}
