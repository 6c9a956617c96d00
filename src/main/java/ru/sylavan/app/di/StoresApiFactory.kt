package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.StoresApi

/**
 * Builds StoresApi on the shared base URL with the "DEFAULT_CLIENT" client, like the other mobile
 * API factories.
 */
object StoresApiFactory : Function2<Scope, ParametersHolder, StoresApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoresApi {
        // builder for the base URL
        val builder = Retrofit.Builder().baseUrl("https://mobile-api.example/mobile-bff/api/")
        // Must come before build() so the resulting API uses the default client; resolution fails
        // without a "DEFAULT_CLIENT" definition.
        builder.client(scope.get(named("DEFAULT_CLIENT")))
        // creates the API instance from the configured builder
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get())).build().create(StoresApi::class.java)
    }

}
