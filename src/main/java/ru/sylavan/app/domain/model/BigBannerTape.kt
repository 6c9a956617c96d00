/*
 * BannerTape subtype with the same four forwarded properties as the other tape data classes shown.
 */
package ru.sylavan.app.domain.model

data class BigBannerTape(
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>
) : BannerTape(
    contentType,
    heading,
    type,
    content
)
