/*
 * Koin definition function that resolves the OkHttpProvider from the calling scope and returns its
 * auth client as an OkHttpClient, ignoring parameters.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

object AuthHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // The cast throws ClassCastException if acquireAuthClient returns anything other than an
        // OkHttpClient.
        return scope.get<OkHttpProvider>().acquireAuthClient() as OkHttpClient
    }

}
