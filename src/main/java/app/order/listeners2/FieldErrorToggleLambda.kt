package app.order.listeners2

import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Error toggle for the email field. True marks the title as an error and brings the email field
 * into view. False puts back the selected colour.
 */
class FieldErrorToggleLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            with(fragment) {
                mergeBinding.emailTitle.setTextColor(BaseOrderEditText.Color.ERROR_COLOR)
                mergeBinding.email.parent.requestChildFocus(
                    mergeBinding.email,
                    mergeBinding.email
                )
            }
        } else {
            fragment.mergeBinding.emailTitle.setTextColor(
                BaseOrderEditText.Color.SELECTED_COLOR
            )
        }
    }
}
