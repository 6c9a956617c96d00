/*
 * Supplies Koin with the CatalogApi Retrofit service, built from the fixed API base URL, the
 * DEFAULT_CLIENT-qualified OkHttp client and a Moshi converter resolved from the same scope.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.CatalogApi

object CatalogApiDefinition : Function2<Scope, ParametersHolder, CatalogApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogApi =
      with(scope) {
        // Retrofit builder for the base URL, using the default HTTP client
        val builder = Retrofit.Builder().baseUrl("https://api.shop.example/mobile-bff/api/")
        builder.client(get(named("DEFAULT_CLIENT")))
        // Relative paths declared on CatalogApi resolve against the base URL, which Retrofit
        // requires to end with a slash.
        builder.addConverterFactory(MoshiConverterFactory.create(get())).build().create(CatalogApi::class.java)
      }
}
