package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.datasource.api.RecipesApi

/**
 * Creates the RecipesApi service against the mobile BFF base URL, using the default HTTP client.
 */
class RecipesApiDefinition : Lambda<RecipesApi>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RecipesApi> {

    companion object {
        @JvmField
        val instance = RecipesApiDefinition()
    }

    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): RecipesApi {
        val builder = androidx.transition.y_2.b(
            scope, "\$this\$single", parametersHolder, "it", "https://api.example/mobile-bff/api/"
        )
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = go.b_2.a("DEFAULT_CLIENT")
        // The DEFAULT_CLIENT qualifier picks the shared client, so its settings apply to recipe
        // calls too.
        builder.d(scope.a<okhttp3.OkHttpClient>(null, qualifier, okhttp3.OkHttpClient::class))
        return androidx.transition.v_2.c(
            scope.a<com.squareup.moshi.Moshi>(null, null, com.squareup.moshi.Moshi::class), builder, RecipesApi::class.java
        ) as RecipesApi
    }
}
