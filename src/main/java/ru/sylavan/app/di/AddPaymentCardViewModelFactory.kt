/*
 * Builds an AddPaymentCardViewModel for Koin. The OrderFlowViewModel comes from the caller's
 * parameters and PaymentInteractor is resolved from the scope. CrashReporter is passed in directly
 * rather than looked up in the scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.domain.payment.PaymentInteractor
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardViewModel

class AddPaymentCardViewModelFactory : Function2<Scope, ParametersHolder, AddPaymentCardViewModel> {

    companion object {
        @JvmField
        val instance = AddPaymentCardViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): AddPaymentCardViewModel {
        // caller-supplied argument at position 0
        val orderFlowViewModel = parameters.get<OrderFlowViewModel>(0)
        return AddPaymentCardViewModel(
            scope.get<PaymentInteractor>(),
            orderFlowViewModel,
            CrashReporter
        )
    }
}
