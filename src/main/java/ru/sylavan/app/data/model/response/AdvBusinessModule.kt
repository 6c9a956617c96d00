/*
 * Plain data holder for an advertising item whose fields all default to null; unlike AdvModule, it
 * carries no JSON annotations.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

data class AdvBusinessModule(
    val id: Int? = null,
    val link: String? = null,
    val url: String? = null,
    val image: String? = null,
    val color: String? = null,
    val advMarking: BannerAdvertisingMarkingBusinessEntity? = null,
)
