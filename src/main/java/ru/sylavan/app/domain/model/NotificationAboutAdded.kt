/*
 * Carries a notice's code, message and region, plus two optional info fields.
 */
package ru.sylavan.app.domain.model

data class NotificationAboutAdded(
	val code: String,
	val message: String,
	val region: String,
	val infoLink: String?,
	val infoUrl: String?,
)
