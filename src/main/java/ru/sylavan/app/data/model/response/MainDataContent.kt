package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.datasource.api.adapter.SingleToArray

/**
 * Parsed by a generated Moshi adapter. contentType is the only non-null enum here, so a missing or
 * null "content_type" fails the whole item.
 */
@JsonClass(generateAdapter = true)
data class MainDataContent(
    @Json(name = "id") val id: Int?,
    @Json(name = "heading") val heading: String?,
    @Json(name = "content_type") val contentType: ContentType,
    @Json(name = "type") val type: BannerType?,
    @Json(name = "deeplink") val deeplink: String?,
    @SingleToArray
    @Json(name = "content") val content: List<Content>
) {
    /**
     * Enum constants must match the JSON strings exactly; UNKNOWN is only reached if a fallback
     * adapter maps unmatched values to it.
     */
    enum class ContentType {
        BANNER_CATEGORY,
        SMART_BANNER,
        BANNER_TAPE,
        PERSONAL_BANNER,
        PRODUCT_ENTITY,
        PERSONAL_PRODUCT,
        PREVIOUSLY_PURCHASE,
        BUTTONS,
        INFO_NOTIFICATION,
        LEGAL_NOTIFICATION,
        MY_ORDER,
        BONUS_CARD,
        EMAIL_VERIFICATION,
        SOFT_UPDATE,
        BANNER_TAPE_ADVENT,
        UNKNOWN
    }

    enum class BannerType {
        BIG_BANNER,
        SQUARE_BANNER,
        UNIVERSAL_BANNER,
        BRAND_BANNER,
        BIG_ALONE_BANNER,
        ADVENT_BANNER
    }
}
