package ru.sylavan.app.di

import androidx.transition.v_2
import androidx.transition.y_2
import network.ApiCreator
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.ProfileApi

object ProfileApiProvider : Function2<Scope, ParametersHolder, ProfileApi> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ProfileApi {
        // Retrofit builder pointed at the base API URL
        val builder = y_2.b(scope, "\$this\$single", parametersHolder, "it",
            "https://mobile.retail.example/mobile-bff/api/")
        // Profile calls use DEFAULT_CLIENT, not AUTH_CLIENT. Which OkHttp instance is supplied
        // determines the interceptors applied to these requests.
        builder.client(scope.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        // builds the API service from the configured builder
        return v_2.c(scope.get<ApiCreator>(), builder, ProfileApi::class.java) as ProfileApi
    }
}
