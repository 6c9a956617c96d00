/*
 * Creates the payment card API client with Retrofit, using a payment host as base URL instead of
 * the backend used by the other API definitions, plus the shared DEFAULT_CLIENT OkHttp client and
 * the scope's Moshi.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import ru.sylavan.app.data.datasource.api.SberPaymentCardApi

class SberPaymentCardApiDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SberPaymentCardApi> {
    companion object {
        @JvmField
        val instance = SberPaymentCardApiDefinition()
    }
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): SberPaymentCardApi {
        // This host differs from the backend base URL, and its trailing slash is needed by
        // Retrofit for relative endpoint paths.
        val builder = Retrofit.Builder().baseUrl("https://securepayments.sberbank.ru/")
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = org.koin.core.qualifier.named("DEFAULT_CLIENT")
        // This reuses the same qualified client as the backend APIs, so the same client
        // configuration also applies to the payment host.
        builder.client(scope.get<okhttp3.OkHttpClient>(qualifier))
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<com.squareup.moshi.Moshi>())).build().create(SberPaymentCardApi::class.java)
    }
}
