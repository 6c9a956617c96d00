/*
 * Creates the Retrofit service for the cart API. It uses the OkHttpClient registered under
 * DEFAULT_CLIENT and the Moshi instance from the scope, so both must be registered.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.CartApi
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object CartApiDefinition: Function2<Scope, ParametersHolder, CartApi> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ): CartApi {
        // The base URL ends with a slash because Retrofit rejects one without it, and relative
        // endpoint paths are resolved under api/.
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.shop.example/d1-mobile-bff/api/")
        retrofitBuilder.client(
            parent.get<OkHttpClient>(named("DEFAULT_CLIENT"))
        )
        return retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(parent.get<Moshi>())).build().create(CartApi::class.java)
    }
}
