package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.datasource.api.FeedbackApi

/**
 * Creates the FeedbackApi service on the mobile BFF base URL with the default HTTP client.
 */
class FeedbackApiDefinition : Lambda<FeedbackApi>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FeedbackApi> {
    companion object {
        @JvmField
        val instance = FeedbackApiDefinition()
    }
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): FeedbackApi {
        val builder = androidx.transition.y_2.b(
            scope, "\$this\$single", parametersHolder, "it", "https://api.example/mobile-bff/api/"
        )
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = go.b_2.a("DEFAULT_CLIENT")
        // Without the qualifier, a different or ambiguous client binding could be chosen.
        builder.d(scope.a<okhttp3.OkHttpClient>(null, qualifier, okhttp3.OkHttpClient::class))
        return androidx.transition.v_2.c(
            scope.a<com.squareup.moshi.Moshi>(null, null, com.squareup.moshi.Moshi::class), builder, FeedbackApi::class.java
        ) as FeedbackApi
    }
}
