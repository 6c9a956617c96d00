/*
 * After a 100 ms delay, removes focus from every input field of the address details dialog and
 * gives it to the content layout.
 */
package app.address.listeners

import kotlinx.coroutines.delay
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

class SuggestionsFocusCoroutine(
    private val dialog: ContextAddressDetailsDialog
) {
    /**
     * Must run in a coroutine; if that coroutine is cancelled during the delay, no focus changes
     * happen.
     */
    suspend operator fun invoke() {
        delay(100)
        dialog.binding.apply {
            suggestionsEditText.clearFocus()
            orderCommentEditText.clearFocus()
            intercomEditText.clearFocus()
            floorEditText.clearFocus()
            entranceEditText.clearFocus()
            flatEditText.clearFocus()
            contentLayout.requestFocus()
        }
    }
}
