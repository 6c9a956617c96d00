/*
 * Main-page section with a heading and bonus entries; only contentType reaches MainPageResponse.
 */
package ru.sylavan.app.domain.model

data class BonusCard(
    override val contentType: String,
    val heading: String,
    val content: List<BonusCardContent>
) : MainPageResponse(
    contentType
)
