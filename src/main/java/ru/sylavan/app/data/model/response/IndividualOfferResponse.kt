/*
 * Models the offers response as a required list of banners plus optional notifications, and maps
 * banners to domain objects. The mappers turn every null string into an empty one, so a domain
 * banner built this way holds no nulls. The list mapper keeps the banners' order and does not
 * carry notifications over.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer

@JsonClass(generateAdapter = true)
data class IndividualOfferResponse(
    @Json(name = "data") val data: List<IndividualBannerResponse>,
    @Json(name = "notifications") val notifications: List<NotificationModel>?
)

fun IndividualBannerResponse.toDomainModel() =
    IndividualBanner(
        link = link.orEmpty(),
        url = url.orEmpty(),
        image = image.orEmpty(),
        title = title.orEmpty(),
        text = text.orEmpty(),
        actionId = actionId.orEmpty(),
        promoId = promoId.orEmpty(),
        header = header.orEmpty(),
        description = description.orEmpty()
    )

fun List<IndividualBannerResponse>.toDomainModel() =
    IndividualOffer(
        this.map { it.toDomainModel() }
    )
