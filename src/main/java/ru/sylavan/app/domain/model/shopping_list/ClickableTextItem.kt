/*
 * Holds one text string in a data class that compares by value.
 */
package ru.sylavan.app.domain.model.shopping_list

data class ClickableTextItem(
    val text: String
)
