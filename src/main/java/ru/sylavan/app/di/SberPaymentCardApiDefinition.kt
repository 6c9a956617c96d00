package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.datasource.api.SberPaymentCardApi

/**
 * Creates the card payment API. Unlike the others here, its base URL points at the external
 * payment gateway rather than the mobile BFF.
 */
class SberPaymentCardApiDefinition : Lambda<SberPaymentCardApi>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SberPaymentCardApi> {
    companion object {
        @JvmField
        val instance = SberPaymentCardApiDefinition()
    }
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): SberPaymentCardApi {
        val builder = androidx.transition.y_2.b(
            scope, "\$this\$single", parametersHolder, "it", "https://securepayments.sberbank.ru/"
        )
        // HTTP client registered under the DEFAULT_CLIENT qualifier
        val qualifier = go.b_2.a("DEFAULT_CLIENT")
        // The DEFAULT_CLIENT client is reused, so its configuration also applies to gateway calls.
        builder.d(scope.a<okhttp3.OkHttpClient>(null, qualifier, okhttp3.OkHttpClient::class))
        return androidx.transition.v_2.c(
            scope.a<com.squareup.moshi.Moshi>(null, null, com.squareup.moshi.Moshi::class), builder, SberPaymentCardApi::class.java
        ) as SberPaymentCardApi
    }
}
