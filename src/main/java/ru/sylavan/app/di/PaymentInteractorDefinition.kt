package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.domain.repository.PaymentRepository

/**
 * Provides the payment interactor. Its only dependency is the payment repository from the scope.
 */
class PaymentInteractorDefinition : Lambda<PaymentInteractor>(2), Function2<jo.b_2, go.a_2, PaymentInteractor> {

    companion object {
        @JvmField
        val instance = PaymentInteractorDefinition()
    }

    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = PaymentInteractor(
        paymentRepository = scope.a<PaymentRepository>(null, null, PaymentRepository::class),
    )
}
