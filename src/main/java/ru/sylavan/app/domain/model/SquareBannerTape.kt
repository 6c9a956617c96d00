/*
 * Overrides all four BannerTape properties and passes the same values on to the BannerTape
 * constructor.
 */
package ru.sylavan.app.domain.model

data class SquareBannerTape(
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>
) : BannerTape(contentType, heading, type, content)
