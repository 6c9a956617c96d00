/*
 * Row kinds of the cards list: a titled header, one card, or an add-card entry.
 */
package ru.sylavan.app.presentation.mycards.ds

import ru.sylavan.app.domain.model.Card

sealed interface MyCardsListItem {
    data class Header(val titleRes: Int) : MyCardsListItem
    data class CardItem(val card: Card) : MyCardsListItem
    data class AddCard(val showInfo: Boolean) : MyCardsListItem
}
