/*
 * Holds a list of cards together with the position of the selected card.
 */
package app.payment

import java.util.ArrayList

data class CardsListData(
    val cardsList: ArrayList<Card>,
    val selectedCardPosition: Int
)
