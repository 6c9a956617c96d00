/*
 * Produces the ContextApi Retrofit service with the same base URL and DEFAULT_CLIENT HTTP client
 * as CatalogApi, but its own Retrofit instance and a Moshi converter taken from the scope.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.context.ContextApi

object ContextApiDefinition : Function2<Scope, ParametersHolder, ContextApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContextApi =
      with(scope) {
        // Retrofit builder for the base URL, using the default HTTP client
        val builder = Retrofit.Builder().baseUrl("https://api.shop.example/mobile-bff/api/")
        builder.client(get(named("DEFAULT_CLIENT")))
        // create() returns a generated implementation; each call of this definition builds a fresh
        // Retrofit for it.
        builder.addConverterFactory(MoshiConverterFactory.create(get())).build().create(ContextApi::class.java)
      }
}
