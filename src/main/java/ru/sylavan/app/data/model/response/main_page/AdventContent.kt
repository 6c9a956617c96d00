/*
 * Groups a list of AdventBanner items into one main-page block, passing blockIndex and contentType
 * up to MainPageResponse.
 */
package ru.sylavan.app.data.model.response.main_page

data class AdventContent(
    override val blockIndex: Int,
    val id: Int,
    override val contentType: String,
    val heading: String?,
    val content: List<AdventBanner>,
    val bannerTapePosition: Int
) : MainPageResponse(blockIndex, contentType)
