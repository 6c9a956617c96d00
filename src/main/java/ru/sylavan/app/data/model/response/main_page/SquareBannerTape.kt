/*
 * BannerTape subtype that passes all seven fields unchanged to BannerTape; its data-class equals
 * only matches another SquareBannerTape, even against identical values.
 */
package ru.sylavan.app.data.model.response.main_page

data class SquareBannerTape(
    override val blockIndex: Int,
    override val blockId: Int?,
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>,
    override val bannerTapePosition: Int,
) : BannerTape(blockIndex, blockId, contentType, heading, type, content, bannerTapePosition)
