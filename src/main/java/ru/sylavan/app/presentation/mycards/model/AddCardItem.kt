/*
 * Row model for the add-card entry: whether its info block shows, and its click action.
 */
package ru.sylavan.app.presentation.mycards.model

data class AddCardItem(val showInfo: Boolean, val clickListener : () -> Unit)
