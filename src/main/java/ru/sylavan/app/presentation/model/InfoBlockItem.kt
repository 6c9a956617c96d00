/*
 * Holds a message text and an integer importance that defaults to 1.
 */
package ru.sylavan.app.presentation.model

data class InfoBlockItem(val infoMessage: String, val importance: Int = 1)
