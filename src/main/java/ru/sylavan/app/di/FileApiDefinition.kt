/*
 * Creates the Retrofit FileApi on the chat service base URL, like ChatApi, but with the
 * OkHttpClient registered as CHAT_FILES_CLIENT.
 */
package ru.sylavan.app.di

import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.data.datasource.api.FileApi

/**
 * Both chat-host services rely on the slash-terminated base URL to resolve their relative endpoint
 * paths.
 */
val FileApiDefinition: Definition<FileApi> = {
    Retrofit.Builder()
        .baseUrl("https://chat-service.example/chat/")
        .client(this.get<OkHttpClient>(named("CHAT_FILES_CLIENT")))
        .addConverterFactory(MoshiConverterFactory.create(this.get<com.squareup.moshi.Moshi>()))
        .build()
        .create(FileApi::class.java)
}
