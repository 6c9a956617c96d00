/*
 * Builds lazy-list keys from what each item holds rather than its index: headers by title
 * resource, cards by number, and one fixed add-card key.
 */
package ru.sylavan.app.presentation.mycards.ds

object MyCardsItemKey : (Int, MyCardsListItem) -> Any {
  override fun invoke(index: Int, item: MyCardsListItem): Any = when (item) {
    is MyCardsListItem.Header -> "header_${item.titleRes}"
    is MyCardsListItem.CardItem -> "card_${item.card.number}"
    is MyCardsListItem.AddCard -> "add_card"
  }
}
