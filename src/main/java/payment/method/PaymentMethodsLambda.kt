package payment.method

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

/**
 * One callback type with two roles. kind picks the branch and decides what holder must be, or
 * the cast throws.
 */
class PaymentMethodsLambda(val holder: Any, val kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (kind) {
            0 -> (holder as PaymentMethodBottomSheetFragment)
                .run {
                    orderViewModel.getUrl(binding.saveSwitch.isChecked)
                    Unit
                }
            else -> {
                (holder as Ref.ObjectRef<Any?>).element = value
                Unit
            }
        }
}
