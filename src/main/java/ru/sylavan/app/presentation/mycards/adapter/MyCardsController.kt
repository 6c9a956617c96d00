/*
 * Rebuilds the adapter's rows in place from a card list, then redraws every row. Cards of
 * unspecified type or status, and released cards, are dropped. The rest become an active section,
 * an optional add-card row and a blocked section, in that order. The adapter's items must already
 * be a MutableList, as the casts require.
 */
package ru.sylavan.app.presentation.mycards.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Status
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.mycards.model.AddCardItem

class MyCardsController(
        val adapter: ListDelegationAdapter<out List<Any>>,
        private val addCardClickListener : () -> Unit
) {

    fun buildList(originCards: List<Card>) {
        (adapter.items as MutableList<Any>).clear()

        // Cards that pass this filter but are neither active nor blocked end up in no section.
        val cards = originCards.filter {
            it.type != Type.UNSPECIFIED && it.status != Status.UNSPECIFIED && it.status != Status.RELEASED
        }

        // When every card is filtered out, the list is a single no-cards header and no add-card
        // row is offered.
        val newItems = if (cards.isEmpty()) {
            listOf(HeaderItem(R.string.no_cards))
        } else {
            val activeCards = cards.filter { it.isActive }
            val blockedCards = cards.filter { it.isBlocked }

            mutableListOf<Any>().apply {
                mutableListOf<Any>().apply {
                    if (activeCards.isEmpty()) {
                        add(HeaderItem(R.string.no_active_cards))
                    } else {
                        add(HeaderItem(R.string.active_cards))
                        addAll(activeCards)
                    }
                }.also(::addAll)

                // The add-card item is shown only while no non-virtual card is active
                mutableListOf<Any>().apply {
                    // Example: one active virtual card and one blocked plastic card leave the
                    // plastic card here, and it is not active. The add-card row is shown with
                    // showInfo false. With only virtual cards this list is empty, so showInfo is
                    // true.
                    val cardsWithoutVirtual = cards.filter { it.type != Type.VIRTUAL }
                    val activeCardsAbsent = !cardsWithoutVirtual.any { it.isActive }
                    if (activeCardsAbsent) {
                        val showInfoInAddingCard = cardsWithoutVirtual.isEmpty()
                        add(AddCardItem(showInfoInAddingCard, addCardClickListener))
                    }
                }.also(::addAll)

                mutableListOf<Any>().apply {
                    if (blockedCards.isNotEmpty()) {
                        add(HeaderItem(R.string.blocked_cards))
                        addAll(blockedCards)
                    }
                }.also(::addAll)
            }
        }
        (adapter.items as MutableList<Any>).addAll(newItems)
        // No diff is computed, so the whole list is redrawn after each rebuild.
        adapter.notifyDataSetChanged()
    }
}
