package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.MainPageApi

/**
 * Builds MainPageApi on the shared base URL with the "DEFAULT_CLIENT" client rather than the auth
 * or chat client.
 */
object MainPageApiFactory : Function2<Scope, ParametersHolder, MainPageApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainPageApi {
        // builder for the base URL
        val builder = Retrofit.Builder().baseUrl("https://mobile-api.example/mobile-bff/api/")
        // Applied before build() so the created API uses the default client; a missing
        // "DEFAULT_CLIENT" definition fails resolution here.
        builder.client(scope.get(named("DEFAULT_CLIENT")))
        // creates the API instance from the configured builder
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get())).build().create(MainPageApi::class.java)
    }

}
