/*
 * One banner item: image, title, text, link, URL, and action and promo identifiers.
 */
package ru.sylavan.app.domain.model

data class PersonalBannerContent(
	val link: String,
	val url: String,
	val image: String,
	val title: String,
	val text: String,
	val actionId: String,
	val promoId: String,
)
