/*
 * Callback whose kind picks the work. Kind 0 copies the coordinates of the first address
 * suggestion into the saved address and requests its delivery price. Kind 1 stores a copy of a
 * text field value.
 */
package app.peldalia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.domain.model.context.Suggestions
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

/**
 * Kind 0 and kind 1 return Unit; no other kind is used.
 */
class SuggestionLambda(private val receiver: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val suggestions = argument as Suggestions
                val fragment = receiver as PeldaLiaFragment
                // Nothing happens when no address is saved, and an empty suggestions list makes
                // first() throw.
                fragment.viewModel.savedAddressDetails?.run {
                    // A suggestion without data sets both coordinates to 0.0.
                    longitude = suggestions.suggestions.first().data?.longitude ?: 0.0
                    latitude = suggestions.suggestions.first().data?.latitude ?: 0.0
                    fragment.viewModel.getDeliveryPrice(this, true)
                }
            }
            1 -> (receiver as MutableState<TextFieldValue>).value = (argument as TextFieldValue).let {
                // Only the plain text and the selection are kept, so span styles and the
                // composition range are dropped.
                TextFieldValue(it.annotatedString.text, it.selection)
            }
        }
        return Unit
    }

}
