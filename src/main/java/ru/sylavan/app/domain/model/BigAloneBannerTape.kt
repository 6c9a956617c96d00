/*
 * Banner tape variant whose four overridden properties pass unchanged to the BannerTape base
 * constructor.
 */
package ru.sylavan.app.domain.model

data class BigAloneBannerTape(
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
