package app.order.listeners2

import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment

/**
 * Error callback for the street field. True paints the title in the error colour and scrolls the
 * street field into view. False does nothing, so the error colour stays until something else
 * resets it.
 */
class FieldErrorHighlightLambda(
    private val fragment: BaseOrderBottomSheetFragment<*>
) : Function1<Boolean, kotlin.Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            with(fragment) {
                mergeBinding.title.setTextColor(BaseOrderEditText.Color.ERROR_COLOR)
                // Asking the parent to focus the child makes a scrolling container bring the
                // street field on screen.
                mergeBinding.street.parent.requestChildFocus(
                    mergeBinding.street,
                    mergeBinding.street
                )
            }
        }
    }
}
