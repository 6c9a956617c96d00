/*
 * Creates the FeedbackApi client with Retrofit, pointing at the same backend base URL as the other
 * API definitions and decoding responses with the scope's Moshi.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import ru.sylavan.app.data.datasource.api.FeedbackApi

class FeedbackApiDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeedbackApi> {
    companion object {
        @JvmField
        val instance = FeedbackApiDefinition()
    }
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): FeedbackApi {
        // The trailing slash is required by Retrofit, and FeedbackApi's relative paths are
        // appended to this base.
        val builder = Retrofit.Builder().baseUrl("https://api.example/mobile-bff/api/")
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = org.koin.core.qualifier.named("DEFAULT_CLIENT")
        // Without the qualifier Koin would look for an unqualified OkHttpClient, which is a
        // separate registration.
        builder.client(scope.get<okhttp3.OkHttpClient>(qualifier))
        // The Moshi converter is added before build, so request and response bodies are serialised
        // with it.
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<com.squareup.moshi.Moshi>())).build().create(FeedbackApi::class.java)
    }
}
