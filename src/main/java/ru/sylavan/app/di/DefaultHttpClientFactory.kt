/*
 * Koin definition function returning the OkHttpProvider's plain acquireClient result, cast to
 * OkHttpClient; the cast throws if another type comes back.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

object DefaultHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return scope.get<OkHttpProvider>().acquireClient() as OkHttpClient
    }

}
