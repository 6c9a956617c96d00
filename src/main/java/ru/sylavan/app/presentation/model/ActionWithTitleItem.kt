/*
 * Holds a row's title and the action label and handler for its action.
 */
package ru.sylavan.app.presentation.model

data class ActionWithTitleItem(
    val title: String,
    val actionTitle: String,
    val actionClickListener: Function0<Unit>
)
