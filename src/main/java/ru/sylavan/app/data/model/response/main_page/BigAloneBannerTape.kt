/*
 * Main-page banner tape block whose seven fields match and override those of its BannerTape
 * parent.
 */
package ru.sylavan.app.data.model.response.main_page

/**
 * As a data class, its equality, hashing and copy cover all seven forwarded values.
 */
data class BigAloneBannerTape(
    override val blockIndex: Int,
    override val blockId: Int?,
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>,
    override val bannerTapePosition: Int
) : BannerTape(blockIndex, blockId, contentType, heading, type, content, bannerTapePosition)
