/*
 * Main-page section of a heading and button entries; only contentType reaches MainPageResponse.
 */
package ru.sylavan.app.domain.model

data class Buttons(
    override val contentType: String,
    val heading: String,
    val content: List<ButtonContent>
) : MainPageResponse(
    contentType
)
