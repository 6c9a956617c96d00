/*
 * Wraps the receipt fragment's showFullscreenError as a function value, so an error event can be
 * handed straight to it, null included.
 */
package app.receipt

import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

/** Показывает полноэкранную ошибку. */
class FullscreenErrorHandler(private val fragment: ReceiptBottomSheetFragment) :
    (ErrorEvent?) -> Unit {
    override fun invoke(event: ErrorEvent?) {
        fragment.showFullscreenError(event)
    }
}
