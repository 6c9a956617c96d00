package app.order.listeners2

import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Error toggle for the delivery date and time field (time slot error). True marks the field as an
 * error and brings it into view. False puts back the selected colour.
 */
class FieldErrorToggleLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(hasError: Boolean) {
        if (hasError) {
            with(fragment) {
                mergeBinding.deliveryDateTimeEditText.setTextColor(BaseOrderEditText.Color.ERROR_COLOR)
                mergeBinding.deliveryDateTimeEditText.parent.requestChildFocus(
                    mergeBinding.deliveryDateTimeEditText,
                    mergeBinding.deliveryDateTimeEditText
                )
            }
        } else {
            fragment.mergeBinding.deliveryDateTimeEditText.setTextColor(
                BaseOrderEditText.Color.SELECTED_COLOR
            )
        }
    }
}
