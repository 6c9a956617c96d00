/*
 * Produces a Retrofit-backed OldApi on the shared backend base URL, wired to the qualified OkHttp
 * client and the scope's Moshi converter.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import ru.sylavan.app.data.datasource.api.OldApi

class OldApiDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, OldApi> {

    companion object {
        @JvmField
        val instance = OldApiDefinition()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): OldApi {
        // Retrofit requires this base URL to end with a slash, and OldApi's relative endpoint
        // paths resolve against it.
        val builder = Retrofit.Builder().baseUrl("https://api.example/mobile-bff/api/")
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = org.koin.core.qualifier.named("DEFAULT_CLIENT")
        builder.client(scope.get<okhttp3.OkHttpClient>(qualifier))
        // A new Retrofit instance and interface proxy are created on every invoke.
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<com.squareup.moshi.Moshi>())).build().create(OldApi::class.java)
    }
}
