package ru.sylavan.app.di

import androidx.transition.v_2
import androidx.transition.y_2
import network.ApiCreator
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.AuthApi

object AuthApiProvider : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AuthApi {
        // Retrofit builder pointed at the base API URL
        val builder = y_2.b(scope, "\$this\$single", parametersHolder, "it",
            "https://mobile.retail.example/mobile-bff/api/")
        // Auth endpoints use the AUTH_CLIENT qualifier. Swapping in another client changes which
        // interceptors handle these calls.
        builder.client(scope.get<OkHttpClient>(named("AUTH_CLIENT")))
        // builds the API service from the configured builder
        return v_2.c(scope.get<ApiCreator>(), builder, AuthApi::class.java) as AuthApi
    }
}
