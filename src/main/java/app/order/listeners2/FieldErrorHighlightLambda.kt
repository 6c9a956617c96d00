package app.order.listeners2

import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Error callback for the address details field. True paints it in the error colour and scrolls it
 * into view. False does nothing, so the error colour stays until something else
 * resets it.
 */
class FieldErrorHighlightLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(hasError: Boolean) {
        if (hasError) {
            with(fragment) {
                mergeBinding.adressDetailsEditText.setTextColor(BaseOrderEditText.Color.ERROR_COLOR)
                // Asking the parent to focus the child makes a scrolling container bring the
                // field on screen.
                mergeBinding.adressDetailsEditText.parent.requestChildFocus(
                    mergeBinding.adressDetailsEditText,
                    mergeBinding.adressDetailsEditText
                )
            }
        }
    }
}
