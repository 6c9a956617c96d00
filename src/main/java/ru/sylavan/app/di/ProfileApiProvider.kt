/*
 * Creates the ProfileApi proxy. Retrofit gets the shared base URL, the DEFAULT_CLIENT OkHttpClient
 * and a Moshi converter factory built from the scope's Moshi, and then generates the interface
 * implementation.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.ProfileApi

object ProfileApiProvider : Function2<Scope, ParametersHolder, ProfileApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ProfileApi {
        // Retrofit builder pointed at the base API URL
        val builder = Retrofit.Builder().baseUrl("https://mobile.retail.example/mobile-bff/api/")
        // This is the same client qualifier that MessagesApiProvider uses; the auth and SSO
        // services use AUTH_CLIENT instead, so a change here affects only the profile calls.
        builder.client(scope.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        // builds the API service from the configured builder
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>())).build().create(ProfileApi::class.java)
    }
}
