package ru.sylavan.app.di

import androidx.transition.v_2
import androidx.transition.y_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import com.squareup.moshi.Moshi as c0_2

internal class PaymentCardApiDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Retrofit builder on the backend base URL, using the DEFAULT_CLIENT OkHttp client
        val builder = y_2.b(p1, "\$this\$single", p2, "it", "https://bff.example/mobile-bff/api/")
        // Same DEFAULT_CLIENT binding as NotificationApiDefinition, so both APIs share the same
        // client.
        builder.d(p1.get<OkHttpClient>(named("DEFAULT_CLIENT")))
        // Uses the shared c0_2 serializer, keeping payment card parsing consistent with the other
        // APIs.
        return v_2.c(p1.get<c0_2>(), builder, PaymentCardApi::class.java) as PaymentCardApi
    }

    companion object {
        val instance = PaymentCardApiDefinition()
    }
}
