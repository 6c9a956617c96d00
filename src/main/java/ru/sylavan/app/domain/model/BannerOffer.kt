/*
 * Maps promo-offer JSON (through a generated Moshi adapter) and turns each offer into a
 * displayable Banner. The link fields decide whether the banner opens a web view or a deep link.
 * The banner id is generated rather than taken from the JSON.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import ru.sylavan.app.domain.model.Banner.Type
import ru.sylavan.app.util.getRandomUUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BannerOffer(
        @Json(name = "promoId")
        val promoId: String,
        @Json(name = "actionId")
        val actionId: String,
        @Json(name = "bannerHeader")
        val bannerHeader: String?,
        @Json(name = "bannerText")
        val bannerText: String?,
        @Json(name = "externaLink")
        val externalLink: String?,
        @Json(name = "internalLink")
        val internalLink: String?,
        @Json(name = "imageXS")
        val image: String
) {
    /**
     * The id is the hashCode of getRandomUUID()'s result and is computed again on every toBanner
     * call.
     */
    private fun generateID() = (getRandomUUID().hashCode())

    fun toBanner(): Banner {
        // An offer with neither link cannot be shown as a banner, so it fails here.
        if (externalLink == null && internalLink == null) {
            throw IllegalStateException("There must be either external or internal link")
        }
        // When both links are present, WEB_VIEW wins, but both links are still copied into the
        // Banner.
        val type = if (externalLink != null) Type.WEB_VIEW else Type.DEEP_LINK

        return Banner(
                id = generateID(),
                name = bannerHeader,
                imageUrl = image,
                description = bannerText,
                type = type,
                webViewUrl = externalLink,
                deepLink = internalLink,
                actionId = actionId,
                promoId = promoId
        )
    }
}
