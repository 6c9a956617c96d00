package ru.sylavan.app.di

import androidx.transition.v_2
import androidx.transition.y_2
import network.ApiCreator
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.SSOApi

object SSOApiProvider : Function2<Scope, ParametersHolder, SSOApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SSOApi {
        // Retrofit builder pointed at the base API URL
        val builder = y_2.b(scope, "\$this\$single", parametersHolder, "it",
            "https://mobile.retail.example/mobile-bff/api/")
        // SSO calls share the AUTH_CLIENT qualifier with AuthApi. Changing the qualifier separates
        // their interceptor chains.
        builder.client(scope.get<OkHttpClient>(named("AUTH_CLIENT")))
        // builds the API service from the configured builder
        return v_2.c(scope.get<ApiCreator>(), builder, SSOApi::class.java) as SSOApi
    }
}
