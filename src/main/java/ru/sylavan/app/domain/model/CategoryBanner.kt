/*
 * Holds one banner: its image, link or URL, optional advertising marking, description and analytic
 * parameters, all defaulting to null or empty.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

data class CategoryBanner(
    val id: Int? = null,
    val image: String? = null,
    val urlOrLink: String? = null,
    val advertisingMarking: BannerAdvertisingMarkingBusinessEntity? = null,
    val description: String? = null,
    val analyticParams: Map<String, String> = mapOf()
)
