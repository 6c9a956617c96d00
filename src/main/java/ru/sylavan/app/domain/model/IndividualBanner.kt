/*
 * Holds one banner's links, text, image and ids, and can project its display fields into a
 * BannerDetails.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.main.promotions.welrorio.ds.BannerDetails

data class IndividualBanner(
    val link: String,
    val url: String,
    val image: String,
    val title: String,
    val text: String,
    val actionId: String,
    val promoId: String,
    val header: String,
    val description: String
) {
    /**
     * Passes header, text, image and description by position in that order; link, url, actionId
     * and promoId are dropped.
     */
    fun toBannerDetails() = BannerDetails(
        header,
        text,
        image,
        description
    )
}
