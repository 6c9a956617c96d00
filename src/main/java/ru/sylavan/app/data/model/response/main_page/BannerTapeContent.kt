/*
 * Carries one banner inside a tape or category block as immutable data.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

/**
 * Unlike AdventBanner, link, url and image are non-null here, while id may be null.
 */
data class BannerTapeContent(
    val blockId: String,
    val blockIndex: Int,
    val blockType: String,
    val bannerIndex: Int,
    val heading: String,
    val id: Int?,
    val link: String,
    val url: String,
    val image: String,
    val advertisingMarking: BannerAdvertisingMarkingBusinessEntity?,
    val type: String,
    val bannerTapePosition: Int
)
