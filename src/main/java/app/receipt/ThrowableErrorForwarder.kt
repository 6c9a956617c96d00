/*
 * Lets a Throwable callback feed the receipt fragment's errorHandler by calling its onChanged with
 * the error.
 */
package app.receipt

import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment

/** Передаёт ошибку в `errorHandler` фрагмента. */
class ThrowableErrorForwarder(private val fragment: ReceiptBottomSheetFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.errorHandler.onChanged(error)
    }
}
