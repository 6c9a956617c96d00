/*
 * Shows replacement rows through one delegate that renders every item.
 */
package ru.sylavan.app.presentation.order.replacements

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.order.Replacement

class ReplacementsAdapter(
    clickListener: (replacement: Replacement, position: Int) -> Unit
) : ListDelegationAdapter<List<Replacement>>() {

    init {
        // Non-null empty list from the start; the fragment's onDestroy reads items with !!.
        items = ArrayList()
        delegatesManager.addDelegate(ReplacementsDelegate(clickListener))
    }

}
