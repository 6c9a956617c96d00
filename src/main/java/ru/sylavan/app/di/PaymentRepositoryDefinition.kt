/*
 * Creates PaymentRepositoryImpl with the two payment-card API clients resolved from the Koin
 * scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.PaymentCardApi
import ru.sylavan.app.data.datasource.api.SberPaymentCardApi
import ru.sylavan.app.data.repository.PaymentRepositoryImpl

object PaymentRepositoryDefinition : Function2<Scope, ParametersHolder, PaymentRepositoryImpl> {
  /**
   * Both arguments are positional, so their order must follow the constructor; parameters are not
   * read.
   */
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): PaymentRepositoryImpl = PaymentRepositoryImpl(scope.get<PaymentCardApi>(), scope.get<SberPaymentCardApi>())
}
