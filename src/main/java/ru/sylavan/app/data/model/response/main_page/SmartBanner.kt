/*
 * A main-page MainPageResponse block of BannerTapeContent banners; unlike the BannerTape
 * subclasses, it keeps blockId and bannerTapePosition as strings.
 */
package ru.sylavan.app.data.model.response.main_page

data class SmartBanner(
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: List<BannerTapeContent>,
    val blockId: String,
    val blockType: String,
    val id: String,
    val bannerIndex: Int,
    val type: String,
    val bannerTapePosition: String,
) : MainPageResponse(blockIndex, contentType)
