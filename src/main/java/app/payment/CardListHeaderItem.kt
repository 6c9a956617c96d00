/*
 * Holds a single ResourceText title for a card list header entry.
 */
package app.payment

data class CardListHeaderItem(
    val title: ResourceText,
)
