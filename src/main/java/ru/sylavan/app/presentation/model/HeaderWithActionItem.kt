/*
 * Pairs a start title and an end title with a callback that takes no arguments.
 */
package ru.sylavan.app.presentation.model

data class HeaderWithActionItem(
    val startTitle: String,
    val endTitle: String,
    val endClickListener: () -> Unit
)
