/*
 * Builds a Retrofit implementation of FaqApi against the shared backend base URL, using the
 * qualified OkHttp client and the Moshi instance from the scope for JSON.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import ru.sylavan.app.data.datasource.api.FaqApi

class FaqApiDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FaqApi> {

    companion object {
        @JvmField
        val instance = FaqApiDefinition()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): FaqApi {
        // Retrofit rejects a base URL that does not end with a slash, and FaqApi's relative
        // endpoint paths are resolved against it.
        val builder = Retrofit.Builder().baseUrl("https://api.example/mobile-bff/api/")
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = org.koin.core.qualifier.named("DEFAULT_CLIENT")
        builder.client(scope.get<okhttp3.OkHttpClient>(qualifier))
        // Each invoke builds a fresh Retrofit instance, and create returns a runtime proxy
        // implementing the interface.
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<com.squareup.moshi.Moshi>())).build().create(FaqApi::class.java)
    }
}
