/*
 * Passes every Throwable it is invoked with to the fragment's errorHandler.
 */
package ru.sylavan.app.presentation.order.select_recipient

class ErrorObserver(private val fragment: SelectRecipientBottomSheetFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.errorHandler.onChanged(throwable)
    }

}
