package ru.sylavan.app.di

import androidx.transition.v_2
import androidx.transition.y_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.StaticPagesApi

/**
 * Builds StaticPagesApi on the shared base URL with the "DEFAULT_CLIENT" client, not the auth or
 * chat client.
 */
object StaticPagesApiFactory : Function2<Scope, ParametersHolder, StaticPagesApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StaticPagesApi {
        // builder for the base URL
        val builder = y_2.b(
            scope, "\$this\$single", parameters, "it",
            "https://mobile-api.example/mobile-bff/api/"
        )
        // Set before v_2.c creates the API, so requests from this instance use the default client;
        // a missing "DEFAULT_CLIENT" definition fails resolution here.
        builder.client(scope.get(named("DEFAULT_CLIENT")))
        // creates the API instance from the configured builder
        return v_2.c(scope.get(), builder, StaticPagesApi::class.java) as StaticPagesApi
    }

}
