/*
 * Creates the AuthApi service. It takes the OkHttpClient registered under the AUTH_CLIENT
 * qualifier and the shared Moshi instance from the Koin scope, adds a Moshi converter for request
 * and response bodies, and lets Retrofit generate the interface proxy.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.AuthApi

object AuthApiProvider : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AuthApi {
        // Retrofit builder pointed at the base API URL
        val builder = Retrofit.Builder().baseUrl("https://mobile.retail.example/mobile-bff/api/")
        // The AUTH_CLIENT qualifier selects the HTTP client. SSOApiProvider uses this client too,
        // while the messages and profile services use DEFAULT_CLIENT.
        builder.client(scope.get<OkHttpClient>(named("AUTH_CLIENT")))
        // builds the API service from the configured builder
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>())).build().create(AuthApi::class.java)
    }
}
