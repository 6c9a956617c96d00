/*
 * Same shape as SquareBannerTape, but as a separate data class its generated equals never matches
 * a SquareBannerTape with identical fields.
 */
package ru.sylavan.app.domain.model

data class UniversalBannerTape(
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>
) : BannerTape(contentType, heading, type, content)
