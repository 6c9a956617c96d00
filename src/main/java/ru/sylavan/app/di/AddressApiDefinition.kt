/*
 * Creates the AddressApi Retrofit service for Koin: the builder takes a fixed base URL, the OkHttp
 * client qualified as DEFAULT_CLIENT and a Moshi converter, then generates the interface.
 */
package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.AddressApi

object AddressApiDefinition : Function2<Scope, ParametersHolder, AddressApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddressApi =
      with(scope) {
        // Retrofit builder for the base URL, using the default HTTP client
        val builder = Retrofit.Builder().baseUrl("https://geocode-maps.yandex.ru/1.x/")
        // Builder setters change the same builder and return it, so dropping their result still
        // keeps the client.
        builder.client(get(named("DEFAULT_CLIENT")))
        builder.addConverterFactory(MoshiConverterFactory.create(get())).build().create(AddressApi::class.java)
      }
}
