/*
 * Creates the Retrofit ChatApi on the chat service host rather than the BFF, using the CHAT_CLIENT
 * OkHttpClient.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.data.datasource.api.ChatApi

/**
 * FileApi shares this base URL but resolves a different client qualifier.
 */
val ChatApiDefinition: Definition<ChatApi> = {
    Retrofit.Builder()
        .baseUrl("https://chat-service.example/chat/")
        .client(this.get<OkHttpClient>(named("CHAT_CLIENT")))
        .addConverterFactory(MoshiConverterFactory.create(this.get<com.squareup.moshi.Moshi>()))
        .build()
        .create(ChatApi::class.java)
}
