/*
 * Creates the Retrofit CardApi the same way as BalanceApi, with the same base URL, the
 * DEFAULT_CLIENT OkHttpClient and the container's Moshi.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.data.datasource.api.CardApi

/**
 * Resolution throws if no OkHttpClient is registered under exactly that qualifier name.
 */
val CardApiDefinition: Definition<CardApi> = {
    Retrofit.Builder()
        .baseUrl("https://mobile-bff.example/api/")
        .client(this.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        .addConverterFactory(MoshiConverterFactory.create(this.get<com.squareup.moshi.Moshi>()))
        .build()
        .create(CardApi::class.java)
}
