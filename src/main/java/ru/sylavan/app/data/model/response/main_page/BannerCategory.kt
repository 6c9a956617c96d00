/*
 * A headed main-page block of BannerTapeContent items; here the heading cannot be null.
 */
package ru.sylavan.app.data.model.response.main_page

data class BannerCategory(
    override val blockIndex: Int,
    override val contentType: String,
    val heading: String,
    val content: List<BannerTapeContent>
) : MainPageResponse(blockIndex, contentType)
