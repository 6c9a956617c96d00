package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.datasource.api.FaqApi

/**
 * Creates the FaqApi service on the same base URL and default HTTP client as the other mobile BFF
 * APIs.
 */
class FaqApiDefinition : Lambda<FaqApi>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FaqApi> {

    companion object {
        @JvmField
        val instance = FaqApiDefinition()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): FaqApi {
        val builder = androidx.transition.y_2.b(
            scope, "\$this\$single", parametersHolder, "it", "https://api.example/mobile-bff/api/"
        )
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = go.b_2.a("DEFAULT_CLIENT")
        // The client must come from the DEFAULT_CLIENT qualifier, not from an unqualified binding.
        builder.d(scope.a<okhttp3.OkHttpClient>(null, qualifier, okhttp3.OkHttpClient::class))
        return androidx.transition.v_2.c(
            scope.a<com.squareup.moshi.Moshi>(null, null, com.squareup.moshi.Moshi::class), builder, FaqApi::class.java
        ) as FaqApi
    }
}
