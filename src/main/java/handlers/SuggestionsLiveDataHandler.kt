package handlers

import ru.sylavan.app.domain.model.context.Suggestion
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog

/**
 * Puts the latest suggestions into the list; a failed lookup (null) empties it. Kind 1 is the
 * address-details dialog.
 */
class SuggestionsLiveDataHandler(
    private val dialog: ContextAddressDetailsDialog,
    private val kind: Int
) : (List<Suggestion>) -> Unit {
    override fun invoke(suggestions: List<Suggestion>) {
        dialog.adapter.items = suggestions
        dialog.adapter.notifyDataSetChanged()
    }
}
