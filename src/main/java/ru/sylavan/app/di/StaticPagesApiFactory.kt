package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.StaticPagesApi

/**
 * Builds StaticPagesApi on the shared base URL with the "DEFAULT_CLIENT" client, not the auth or
 * chat client.
 */
object StaticPagesApiFactory : Function2<Scope, ParametersHolder, StaticPagesApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StaticPagesApi {
        // builder for the base URL
        val builder = Retrofit.Builder().baseUrl("https://mobile-api.example/mobile-bff/api/")
        // Set before build() creates the API, so requests from this instance use the default client;
        // a missing "DEFAULT_CLIENT" definition fails resolution here.
        builder.client(scope.get(named("DEFAULT_CLIENT")))
        // creates the API instance from the configured builder
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get())).build().create(StaticPagesApi::class.java)
    }

}
