/*
 * Header label held as a string resource id, as plain text, or both.
 */
package ru.sylavan.app.presentation.model

data class HeaderItem(val textResId: Int = 0, val text: String = "")
