/*
 * Supplies the system ConnectivityManager from the Android context Koin was started with. The cast
 * throws if the service lookup returns null.
 */
package ru.sylavan.app.di

import android.content.Context
import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConnectivityManagerDefinition: Function2<Scope, ParametersHolder, ConnectivityManager> {
    override fun invoke(parent: Scope, parametersHolder: ParametersHolder) =
        parent.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
