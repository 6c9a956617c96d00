package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Unlike the cart and checkout APIs, this one uses a separate base path and adds its own plain-text
 * converter.
 */
object ShoppingListsApiDefinition: Function2<Scope, ParametersHolder, ShoppingListsApi> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ): ShoppingListsApi {
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.shop.example/shoppinglists/api/")
        retrofitBuilder.client(
            parent.get<OkHttpClient>(qualifier = named("DEFAULT_CLIENT"))
        )
        // Registered ahead of Moshi, so the one call answered as plain text gets a String; other
        // APIs using DEFAULT_CLIENT do not get it.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
        return retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(parent.get<Moshi>())).build().create(ShoppingListsApi::class.java)
    }
}
