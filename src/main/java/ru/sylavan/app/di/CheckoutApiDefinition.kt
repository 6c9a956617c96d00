/*
 * Creates the Retrofit service for the checkout API on the same base URL, HTTP client and JSON
 * converter as the cart API.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.CheckoutApi
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CheckoutApiDefinition: Function2<Scope, ParametersHolder, CheckoutApi> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ): CheckoutApi {
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.shop.example/d1-mobile-bff/api/")
        // The named qualifier selects the DEFAULT_CLIENT definition, and Koin fails if no client
        // is registered under that name.
        retrofitBuilder.client(
            parent.get<OkHttpClient>(qualifier = named("DEFAULT_CLIENT"))
        )
        // Moshi is the only converter here, so every request and response body goes through JSON
        // conversion.
        return retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(parent.get<Moshi>())).build().create(CheckoutApi::class.java)
    }
}
