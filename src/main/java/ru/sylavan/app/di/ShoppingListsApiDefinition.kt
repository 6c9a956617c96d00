package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import xo.RequestInterceptor

/**
 * Unlike the cart and checkout APIs, this one uses a separate base path and adds its own request
 * interceptor.
 */
object ShoppingListsApiDefinition: Function2<Scope, ParametersHolder, ShoppingListsApi> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ): ShoppingListsApi {
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.shop.example/shoppinglists/api/")
        retrofitBuilder.setClient(
            parent.get<OkHttpClient>(qualifier = named("DEFAULT_CLIENT"))
        )
        // The interceptor is set on this builder only, so other APIs using DEFAULT_CLIENT do not
        // get it.
        retrofitBuilder.addInterceptor(RequestInterceptor())
        return parent.get<Moshi>().create(
            retrofitBuilder = retrofitBuilder,
            clazz = ShoppingListsApi::class.java
        )
    }
}
