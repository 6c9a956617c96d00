/*
 * Banner tape block variant that hands its seven values unchanged to the BannerTape constructor.
 */
package ru.sylavan.app.data.model.response.main_page

/**
 * Its data-class equality compares all seven overridden properties, including the nullable
 * blockId.
 */
data class BigBannerTape(
    override val blockIndex: Int,
    override val blockId: Int?,
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>,
    override val bannerTapePosition: Int
) : BannerTape(blockIndex, blockId, contentType, heading, type, content, bannerTapePosition)
