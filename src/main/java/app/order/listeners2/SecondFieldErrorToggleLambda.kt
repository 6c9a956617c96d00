package app.order.listeners2

import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Same toggle for the stranger recipient phone. True marks the title red and requests focus for
 * the field. False restores the selected colour.
 */
class SecondFieldErrorToggleLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            with(fragment) {
                mergeBinding.strangerRecipientPhoneTitle.setTextColor(BaseOrderEditText.Color.ERROR_COLOR)
                mergeBinding.strangerRecipientPhone.parent.requestChildFocus(
                    mergeBinding.strangerRecipientPhone,
                    mergeBinding.strangerRecipientPhone
                )
            }
        } else {
            fragment.mergeBinding.strangerRecipientPhoneTitle.setTextColor(
                BaseOrderEditText.Color.SELECTED_COLOR
            )
        }
    }
}
