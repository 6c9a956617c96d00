package handlers

import ru.sylavan.app.domain.model.context.Suggestion
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

/**
 * A tap on a suggestion asks for its full address with the details typed so far; the answer
 * arrives through addressDetailsFromSuggestionLiveData. Kind 1 is the address-details dialog.
 */
class SuggestionClickHandler(
    private val dialog: ContextAddressDetailsDialog,
    private val kind: Int
) : (Suggestion) -> Unit {
    override fun invoke(suggestion: Suggestion) {
        with(dialog.binding) {
            dialog.addressViewModel.getFullSuggestion(
                suggestion,
                flatEditText.text.toString(),
                floorEditText.text.toString(),
                entranceEditText.text.toString(),
                intercomEditText.text.toString(),
                orderCommentEditText.text.toString()
            )
        }
    }
}
