package ru.sylavan.app.di

import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import com.squareup.moshi.Moshi

internal class PaymentCardApiDefinition : (Scope, ParametersHolder) -> PaymentCardApi {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentCardApi {
        // Retrofit builder on the backend base URL, using the DEFAULT_CLIENT OkHttp client
        val builder = Retrofit.Builder().baseUrl("https://bff.example/mobile-bff/api/")
        // Same DEFAULT_CLIENT binding as NotificationApiDefinition, so both APIs share the same
        // client.
        builder.client(scope.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        // Uses the shared Moshi serializer, keeping payment card parsing consistent with the other
        // APIs.
        return builder.addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>())).build().create(PaymentCardApi::class.java)
    }

    companion object {
        val instance = PaymentCardApiDefinition()
    }
}
