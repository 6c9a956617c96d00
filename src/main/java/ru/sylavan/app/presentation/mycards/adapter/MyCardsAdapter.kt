/*
 * Keeps one mutable list of mixed rows and hands each row to the delegate that claims its type:
 * headers, cards drawn with their divider shown, and the add-card row.
 */
package ru.sylavan.app.presentation.mycards.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.presentation.base.list.adapterdelegates.HeaderDelegate
import ru.sylavan.app.presentation.mycards.adapter.delegates.AddCardDelegate
import ru.sylavan.app.presentation.mycards.adapter.delegates.CardDelegate

class MyCardsAdapter : ListDelegationAdapter<List<Any>>() {

    init {
        // Starts as a MutableList because MyCardsController casts items to MutableList and refills
        // it in place.
        items = mutableListOf()
        with(delegatesManager) {
            addDelegate(HeaderDelegate())
            addDelegate(CardDelegate(true))
            addDelegate(AddCardDelegate())
        }
    }
}
