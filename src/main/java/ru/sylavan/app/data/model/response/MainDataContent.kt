/*
 * Describes one main-page block as read from JSON. It holds optional ids, a heading, the raw
 * content type, a banner layout, a deeplink and a list of content items. isBannerTape and
 * isProductTape sort a block into banner or product kinds by comparing contentType with the shared
 * string constants.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.datasource.api.adapter.BANNER_CATEGORY_STRING
import ru.sylavan.app.data.datasource.api.adapter.BANNER_TAPE_ADVENT_STRING
import ru.sylavan.app.data.datasource.api.adapter.BANNER_TAPE_STRING
import ru.sylavan.app.data.datasource.api.adapter.PERSONAL_BANNER_STRING
import ru.sylavan.app.data.datasource.api.adapter.PREVIOUSLY_PURCHASE_TAPE_STRING
import ru.sylavan.app.data.datasource.api.adapter.PRODUCT_TAPE_INDIVIDUAL_STRING
import ru.sylavan.app.data.datasource.api.adapter.PRODUCT_TAPE_STRING
import ru.sylavan.app.data.datasource.api.adapter.SMART_BANNER_STRING
import ru.sylavan.app.data.datasource.api.adapter.SingleToArray

/**
 * Parsed by a generated Moshi adapter. contentType stays the raw server string; a block whose type
 * is missing or unknown is dropped by the main page mapper.
 */
@JsonClass(generateAdapter = true)
data class MainDataContent(
    @Json(name = "id") val id: Int?,
    @Json(name = "heading") val heading: String?,
    @Json(name = "tape_id") val tapeId: Int? = null,
    @Json(name = "category_id") val categoryId: Int? = null,
    @Json(name = "content_type") val contentType: String?,
    @Json(name = "type") val type: BannerType?,
    @Json(name = "deeplink") val deeplink: String?,
    @SingleToArray
    @Json(name = "content") val content: List<Content>
) {
    /**
     * True only when contentType equals one of five banner constants, so a null or unlisted
     * contentType gives false. The list is built anew on each call.
     */
    fun isBannerTape(): Boolean = contentType in listOf(
        SMART_BANNER_STRING, BANNER_TAPE_STRING, BANNER_TAPE_ADVENT_STRING, BANNER_CATEGORY_STRING, PERSONAL_BANNER_STRING
    )

    /**
     * Same check against three product-tape constants; a null contentType gives false here too.
     */
    fun isProductTape(): Boolean =
        contentType in listOf(PRODUCT_TAPE_STRING, PREVIOUSLY_PURCHASE_TAPE_STRING, PRODUCT_TAPE_INDIVIDUAL_STRING)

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

    /**
     * The generated adapter maps the "type" field to these constants by name. JSON null or a
     * missing key gives a null type, while an unrecognised name makes Moshi's standard enum
     * adapter throw.
     */
    enum class BannerType {
        BIG_BANNER,
        SQUARE_BANNER,
        UNIVERSAL_BANNER,
        BRAND_BANNER,
        BIG_ALONE_BANNER,
        ADVENT_BANNER
    }
}
