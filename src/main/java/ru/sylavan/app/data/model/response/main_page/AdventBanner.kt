/*
 * Carries one main-page banner as immutable data with value equality.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

/**
 * Link, url, image and advertisingMarking may be null; every other field must be present.
 */
data class AdventBanner(
    val id: Int,
    val blockId: String,
    val blockType: String,
    val blockIndex: Int,
    val bannerIndex: Int,
    val type: String,
    val heading: String,
    val link: String?,
    val url: String?,
    val image: String?,
    val colspan: Int,
    val bannerTapePosition: Int,
    val advertisingMarking: BannerAdvertisingMarkingBusinessEntity?,
)
