/*
 * Brand banner tape block with the same seven fields as its BannerTape parent, passed on
 * unchanged.
 */
package ru.sylavan.app.data.model.response.main_page

/**
 * Being a data class, equality and copy use all seven constructor properties.
 */
data class BrandBannerTape(
    override val blockIndex: Int,
    override val blockId: Int?,
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>,
    override val bannerTapePosition: Int
) : BannerTape(blockIndex, blockId, contentType, heading, type, content, bannerTapePosition)
