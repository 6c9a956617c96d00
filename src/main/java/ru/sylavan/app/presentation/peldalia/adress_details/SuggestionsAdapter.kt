/*
 * List adapter for Suggestion rows that starts empty and sends every row to a single
 * SuggestionsDelegate with the click callback.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.context.Suggestion

class SuggestionsAdapter(
    val onClickListener: (suggestion: Suggestion) -> Unit
) : ListDelegationAdapter<List<Suggestion>>() {
    init {
        // A non-null empty list gives an item count of zero before data arrives.
        items = mutableListOf()
        delegatesManager.addDelegate(SuggestionsDelegate(onClickListener))
    }
}
