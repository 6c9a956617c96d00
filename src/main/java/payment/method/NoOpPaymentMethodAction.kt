/*
 * Singleton payment-method callback that ignores both the method and the index and does nothing.
 */
package payment.method

import ru.sylavan.app.domain.model.order.PaymentMethod

object NoOpPaymentMethodAction : (PaymentMethod, Int) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod, index: Int) = Unit
}
