/*
 * Koin definition that wraps the PaymentRepository from the scope in a PaymentInteractor.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.domain.repository.PaymentRepository

class PaymentInteractorDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentInteractor> {

    companion object {
        @JvmField
        val instance = PaymentInteractorDefinition()
    }

    /**
     * The repository is requested by its domain interface, so its concrete implementation comes
     * from that type's registration.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = PaymentInteractor(
        paymentRepository = scope.get<PaymentRepository>(),
    )
}
