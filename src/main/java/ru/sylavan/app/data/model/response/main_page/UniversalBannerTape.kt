/*
 * Same seven fields as SquareBannerTape, all forwarded to BannerTape; only the concrete class,
 * which data-class equality also checks, tells them apart.
 */
package ru.sylavan.app.data.model.response.main_page

data class UniversalBannerTape(
    override val blockIndex: Int,
    override val blockId: Int?,
    override val contentType: String,
    override val heading: String,
    override val type: String,
    override val content: List<BannerTapeContent>,
    override val bannerTapePosition: Int
) : BannerTape(blockIndex, blockId, contentType, heading, type, content, bannerTapePosition)
