/*
 * Builds a RecipesApi client with Retrofit on the common backend base URL, using the
 * DEFAULT_CLIENT OkHttp instance and Moshi for JSON conversion.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import ru.sylavan.app.data.datasource.api.RecipesApi

class RecipesApiDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RecipesApi> {

    companion object {
        @JvmField
        val instance = RecipesApiDefinition()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): RecipesApi {
        // Retrofit throws if the base URL lacks a trailing slash, and RecipesApi's relative paths
        // are joined onto it.
        val builder = Retrofit.Builder().baseUrl("https://api.example/mobile-bff/api/")
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = org.koin.core.qualifier.named("DEFAULT_CLIENT")
        // Resolution fails if no OkHttpClient is registered under this exact qualifier name.
        builder.client(scope.get<okhttp3.OkHttpClient>(qualifier))
        // Each invoke builds a separate Retrofit instance and returns a runtime proxy implementing
        // RecipesApi.
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<com.squareup.moshi.Moshi>())).build().create(RecipesApi::class.java)
    }
}
