/*
 * Pairs a card's number with a separate string used for display.
 */
package ru.sylavan.app.domain.model.card

data class CardDt(
    val number: String,
    val displayNumber: String
)
