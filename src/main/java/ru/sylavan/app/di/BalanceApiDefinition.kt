/*
 * Builds the Retrofit BalanceApi against the mobile BFF base URL, with the DEFAULT_CLIENT
 * OkHttpClient and a converter from the container's Moshi.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.data.datasource.api.BalanceApi

/**
 * Each run of this definition builds a fresh Retrofit instance, and Retrofit requires the base URL
 * to end in a slash.
 */
val BalanceApiDefinition: Definition<BalanceApi> = {
    Retrofit.Builder()
        .baseUrl("https://mobile-bff.example/api/")
        .client(this.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        .addConverterFactory(MoshiConverterFactory.create(this.get<com.squareup.moshi.Moshi>()))
        .build()
        .create(BalanceApi::class.java)
}
