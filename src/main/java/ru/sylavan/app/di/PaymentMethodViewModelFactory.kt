/*
 * Builds the payment method view model for Koin, resolving only the URLs interactor from the scope
 * and ignoring call-site parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodViewModel

class PaymentMethodViewModelFactory : (Scope, ParametersHolder) -> PaymentMethodViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentMethodViewModel {
        return PaymentMethodViewModel(
            urlsInteractor = scope.get(),
        )
    }
}
