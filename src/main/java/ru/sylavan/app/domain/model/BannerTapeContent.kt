/*
 * Holds one tape banner; only its advertising marking may be null.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.BannerAdvertisingMarkingEntity

data class BannerTapeContent constructor(
    val link: String,
    val url: String,
    val image: String,
    val advertisingMarking: BannerAdvertisingMarkingEntity?,
)
