/*
 * Carries an alert's message and its action and dismiss button labels.
 */
package ru.sylavan.app.presentation.model

data class ActionsAlertItem(
    var message: String,
    val actionButtonTitle: String,
    val dismissButtonTitle: String
)
