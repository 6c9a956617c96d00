package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.datasource.api.OldApi

/**
 * Creates the OldApi service against the mobile BFF base URL, using the shared default HTTP
 * client.
 */
class OldApiDefinition : Lambda<OldApi>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, OldApi> {

    companion object {
        @JvmField
        val instance = OldApiDefinition()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): OldApi {
        val builder = androidx.transition.y_2.b(
            scope, "\$this\$single", parametersHolder, "it", "https://api.example/mobile-bff/api/"
        )
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = go.b_2.a("DEFAULT_CLIENT")
        // The qualified lookup selects the DEFAULT_CLIENT binding rather than any other client
        // registered for the same type.
        builder.d(scope.a<okhttp3.OkHttpClient>(null, qualifier, okhttp3.OkHttpClient::class))
        // The second scope dependency and the configured builder produce the OldApi
        // implementation.
        return androidx.transition.v_2.c(
            scope.a<com.squareup.moshi.Moshi>(null, null, com.squareup.moshi.Moshi::class), builder, OldApi::class.java
        ) as OldApi
    }
}
