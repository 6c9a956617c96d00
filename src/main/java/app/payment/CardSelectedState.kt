/*
 * A CardState variant that carries a selected card position.
 */
package app.payment

class CardSelectedState(val selectedCardPosition: SelectedCardPosition) : CardState()
