/*
 * Turns a list of cards into the ordered rows of the cards screen and keeps them as Compose state.
 * showCards drops cards with an unspecified type or status and released cards. It then builds the
 * active section, an optional add-card row and the blocked section, in that order. It replaces
 * listItems in one assignment, so observers always get a complete list.
 */
package ru.sylavan.app.presentation.mycards.ds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Status
import ru.sylavan.app.domain.model.Type

internal class MyCardsScreenState {
    /**
     * This is Compose state, so readers recompose on each new list. It stays empty until showCards
     * is first called.
     */
    var listItems by mutableStateOf<ImmutableList<MyCardsListItem>>(persistentListOf())
        private set

    fun showCards(cards: List<Card>) {
        val filteredCards =
            cards.filter { it.type != Type.UNSPECIFIED && it.status != Status.UNSPECIFIED && it.status != Status.RELEASED }
        val itemsList = if (filteredCards.isEmpty()) {
            listOf(MyCardsListItem.Header(R.string.no_cards))
        } else {
            // Cards that are neither active nor blocked get no row.
            val activeCards = filteredCards.filter { it.isActive }
            val blockedCards = filteredCards.filter { it.isBlocked }

            buildList<MyCardsListItem> {
                val active = buildList<MyCardsListItem> {
                    if (activeCards.isEmpty()) add(MyCardsListItem.Header(R.string.no_active_cards))
                    else {
                        add(MyCardsListItem.Header(R.string.active_cards))
                        activeCards.forEach { add(MyCardsListItem.CardItem(it)) }
                    }
                }
                addAll(active)

                val hideAddCard =
                    filteredCards.any { card -> card.type != Type.VIRTUAL && card.isActive }
                // The row shows whenever no non-virtual card is active, because the first test
                // only holds when hideAddCard is already false. For example, one active virtual
                // card plus one blocked non-virtual card still yields AddCard(showInfo = false).
                val addCards =
                    if (filteredCards.any { card -> card.type != Type.VIRTUAL }
                            .not() || hideAddCard.not()) {
                        listOf(MyCardsListItem.AddCard(filteredCards.all { it.type == Type.VIRTUAL }))
                    } else emptyList()

                addAll(addCards)

                val blocked = buildList<MyCardsListItem> {
                    if (blockedCards.isNotEmpty()) {
                        add(MyCardsListItem.Header(R.string.blocked_cards))
                        blockedCards.forEach { add(MyCardsListItem.CardItem(it)) }
                    }
                }
                addAll(blocked)
            }
        }
        listItems = itemsList.toImmutableList()
    }
}
