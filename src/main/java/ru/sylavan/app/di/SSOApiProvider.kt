/*
 * Creates the SSOApi proxy on the shared base URL with the AUTH_CLIENT OkHttpClient and a Moshi
 * converter. Its wiring matches AuthApiProvider, and only the interface class differs.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.SSOApi

object SSOApiProvider : Function2<Scope, ParametersHolder, SSOApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SSOApi {
        // Retrofit builder pointed at the base API URL
        val builder = Retrofit.Builder().baseUrl("https://mobile.retail.example/mobile-bff/api/")
        // Sharing AUTH_CLIENT with AuthApi means any change to that client's configuration affects
        // both services.
        builder.client(scope.get<OkHttpClient>(named("AUTH_CLIENT")))
        // builds the API service from the configured builder
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>())).build().create(SSOApi::class.java)
    }
}
