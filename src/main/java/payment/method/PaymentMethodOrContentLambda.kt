/*
 * Callable holder whose behaviour depends on the constructor used: built from the fragment it acts
 * as a payment method selection callback, built from a modifier it is composable content that
 * draws a PlaceholderBox.
 */
package payment.method

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.PlaceholderBox
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

// Wraps either the fragment (payment method selection) or a modifier (placeholder content).
class PaymentMethodOrContentLambda private constructor(
    private val target: Any
) {
    /**
     * The changed argument is not kept.
     */
    constructor(modifier: Modifier, changed: Int) : this(modifier)

    constructor(fragment: PaymentMethodBottomSheetFragment) : this(fragment as Any)

    operator fun invoke(method: PaymentMethod, index: Int) {
        // Valid only for the fragment constructor, because a Modifier target makes this cast throw
        // ClassCastException.
        val fragment = target as PaymentMethodBottomSheetFragment
        // Clearing the previous selection before flagging the new one means that, between the two,
        // only the new method ends up with applied set to true.
        fragment.viewModel.selectedPaymentMethod?.applied = false
        method.run { applied = true }
        fragment.viewModel.selectedPaymentMethod = method
        fragment.dismiss()
    }

    @Composable
    operator fun invoke() {
        // Valid only for the modifier constructor, because a fragment target fails this cast.
        PlaceholderBox(modifier = target as Modifier)
    }
}
