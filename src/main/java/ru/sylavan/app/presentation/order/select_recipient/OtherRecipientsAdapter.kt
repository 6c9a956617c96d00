/*
 * A RecyclerView adapter over a recipient list. Every row is rendered by one
 * OtherRecipientsDelegate, which passes row taps to clickListener.
 */
package ru.sylavan.app.presentation.order.select_recipient

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.domain.model.order.Recipient

class OtherRecipientsAdapter(clickListener: (Recipient) -> Unit): ListDelegationAdapter<List<Recipient>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(OtherRecipientsDelegate(clickListener))
    }
}
