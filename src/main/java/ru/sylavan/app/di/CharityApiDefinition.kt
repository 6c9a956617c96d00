/*
 * Creates the Retrofit CharityApi on the mobile BFF base URL, sharing the DEFAULT_CLIENT
 * OkHttpClient and Moshi with the other BFF services.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.data.datasource.api.CharityApi

/**
 * Moshi is resolved without a qualifier, so the unqualified Moshi binding is the one used.
 */
val CharityApiDefinition: Definition<CharityApi> = {
    Retrofit.Builder()
        .baseUrl("https://mobile-bff.example/api/")
        .client(this.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        .addConverterFactory(MoshiConverterFactory.create(this.get<com.squareup.moshi.Moshi>()))
        .build()
        .create(CharityApi::class.java)
}
