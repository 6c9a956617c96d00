/*
 * Main page block holding a heading and a list of banner tape content.
 */
package ru.sylavan.app.domain.model

data class SmartBanner(
    override val contentType: String,
    val heading: String,
    val content: List<BannerTapeContent>
) : MainPageResponse(contentType)
