/*
 * Sealed base for banner tape blocks, so a when over its subtypes can be exhaustive.
 */
package ru.sylavan.app.data.model.response.main_page

sealed class BannerTape(
    override val blockIndex: Int,
    open val blockId: Int?,
    override val contentType: String,
    open val heading: String?,
    open val type: String?,
    open val content: List<BannerTapeContent>?,
    open val bannerTapePosition: Int
) : MainPageResponse(blockIndex, contentType)
