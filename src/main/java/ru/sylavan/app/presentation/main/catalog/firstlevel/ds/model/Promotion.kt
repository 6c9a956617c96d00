/*
 * Holds one catalog promotion banner: its key, optional id, image, link and url, its type, its
 * advertising marking, and analytic parameters that default to null and are exposed through
 * FirstLevelTrackable.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

data class Promotion(
    val key: String,
    val id: String?,
    val imageUrl: String?,
    val link: String?,
    val url: String?,
    val type: PromotionType,
    val advertisingMarking: BannerAdvertisingMarkingBusinessEntity?,
    override val analyticParams: Map<String, String>? = null,
) : FirstLevelTrackable
