package app.order.listeners2

import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Same toggle for the payment method field. True marks the field red and requests focus for it.
 * False restores the selected colour.
 */
class SecondFieldErrorToggleLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(hasError: Boolean) {
        if (hasError) {
            with(fragment) {
                mergeBinding.paymentMethodEditText.setTextColor(BaseOrderEditText.Color.ERROR_COLOR)
                mergeBinding.paymentMethodEditText.parent.requestChildFocus(
                    mergeBinding.paymentMethodEditText,
                    mergeBinding.paymentMethodEditText
                )
            }
        } else {
            fragment.mergeBinding.paymentMethodEditText.setTextColor(
                BaseOrderEditText.Color.SELECTED_COLOR
            )
        }
    }
}
