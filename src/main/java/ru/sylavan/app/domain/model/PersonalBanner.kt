/*
 * Main page block with a heading and banner items, tagged by content type.
 */
package ru.sylavan.app.domain.model

data class PersonalBanner(
	override val contentType: String,
	val heading: String,
	val content: List<PersonalBannerContent>,
) : MainPageResponse(contentType)
