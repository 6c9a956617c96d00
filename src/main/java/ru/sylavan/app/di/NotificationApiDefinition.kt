package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.NotificationApi
import com.squareup.moshi.Moshi

internal class NotificationApiDefinition : (Scope, ParametersHolder) -> NotificationApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationApi {
        // Retrofit builder on the backend base URL, using the DEFAULT_CLIENT OkHttp client
        val builder = Retrofit.Builder().baseUrl("https://bff.example/mobile-bff/api/")
        // The client must be the one registered under DEFAULT_CLIENT; an unqualified lookup would
        // resolve a different binding or fail.
        builder.client(scope.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        // Builds the service from the scope's shared Moshi serializer, so adapters registered in
        // MoshiDefinition apply to these responses.
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>())).build().create(NotificationApi::class.java)
    }

    companion object {
        val instance = NotificationApiDefinition()
    }
}
