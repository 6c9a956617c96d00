/*
 * Koin definition function that asks the scope's OkHttpProvider for its chat client, passing
 * false, and casts the result to OkHttpClient.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

object ChatHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return scope.get<OkHttpProvider>().acquireChatClient(false) as OkHttpClient
    }

}
