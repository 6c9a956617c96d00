/*
 * Click listener passing its stored suggestion to an optional callback; with a null callback,
 * clicks do nothing.
 */
package app.profile.address

import android.view.View
import ru.sylavan.app.domain.model.context.SuggestionData

class AddressSuggestionClickListener(
    val model: SuggestionData, val onSuggestionSelected: ((SuggestionData) -> Unit)?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onSuggestionSelected?.invoke(model)
    }
}
