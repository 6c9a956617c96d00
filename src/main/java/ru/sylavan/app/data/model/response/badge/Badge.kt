/*
 * Holds one badge parsed from JSON and answers three questions about it: which size slot its
 * placement uses, which image-cache key and size its icon needs, and whether its fields make a
 * displayable badge. The size and cache helpers all go through resolveSize, so they share its
 * precondition that the placement is known. isValid returns false for an UNKNOWN placement, so
 * checking it first keeps the other helpers from throwing.
 */
package ru.sylavan.app.data.model.response.badge

import kotlin.Pair
import ru.sylavan.app.domain.catalog.BadgeCacheData
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "display_type") val displayType: BadgeDisplayType,
    @Json(name = "group") val group: BadgePlacement,
    @Json(name = "icon") val iconURL: String?,
    @Json(name = "main_text") val mainText: String?,
    @Json(name = "additional_text") val additionalText: String?,
    @Json(name = "background") val background: BadgeBackground?,
) {

    /**
     * Maps the placement to the matching field of the constraints; an UNKNOWN placement throws
     * IllegalStateException through error().
     */
    fun resolveSize(constraints: BadgeSizeConstraints) = when (group) {
        BadgePlacement.LEFT_TOP_CORNER -> constraints.leftTopCorner
        BadgePlacement.RIGHT_BOTTOM_CORNER -> constraints.rightBottomCorner
        BadgePlacement.UNDER_PRICE -> constraints.underPriceBadge
        BadgePlacement.RIGHT_PHOTO_CORNER -> constraints.rightPhotoCorner

        BadgePlacement.UNKNOWN -> error("Wrong badge group")
    }

    /**
     * Returns null when there is no icon URL; otherwise the key joins the URL and slot height,
     * e.g. "a.png" at height 24 gives "a.png-24".
     */
    fun getCacheData(badgeSize: BadgeSizeConstraints): BadgeCacheData? {
        return iconURL?.let { url ->
            val size = resolveSize(badgeSize)

            BadgeCacheData(
                url = url,
                size = size,
                cacheKey = "$url-${size.height}"
            )
        }
    }

    /**
     * Builds the same key and size as getCacheData, as a pair, so both paths hit the same cache
     * entry.
     */
    fun getCacheKeyAndSize(badgeSize: BadgeSizeConstraints) = iconURL?.let { url ->
        val size = resolveSize(badgeSize)
        Pair("$url-${size.height}", size)
    }

    /**
     * Checks in two stages: first whether the placement allows this display type, then whether the
     * fields that display type needs are present.
     */
    fun isValid(): Boolean {
        when (group) {
            BadgePlacement.LEFT_TOP_CORNER -> {
                if (displayType != BadgeDisplayType.ICON && displayType != BadgeDisplayType.TEXT && displayType != BadgeDisplayType.ICON_TEXT) {
                    return false
                }
            }
            BadgePlacement.RIGHT_BOTTOM_CORNER -> {
                if (displayType != BadgeDisplayType.ICON && displayType != BadgeDisplayType.TEXT && displayType != BadgeDisplayType.TEXT_TEXT) {
                    return false
                }
            }
            BadgePlacement.UNDER_PRICE -> {
                if (displayType != BadgeDisplayType.ICON_TEXT) {
                    return false
                }
            }
            BadgePlacement.RIGHT_PHOTO_CORNER -> {
                if (displayType != BadgeDisplayType.ICON) {
                    return false
                }
            }
            BadgePlacement.UNKNOWN -> return false
        }

        // Reached only for an allowed placement and type pair; e.g. RIGHT_PHOTO_CORNER with ICON
        // passes the first stage and then needs a non-null icon URL.
        return when (displayType) {
            BadgeDisplayType.UNKNOWN -> false
            BadgeDisplayType.ICON -> {
                iconURL != null
            }
            BadgeDisplayType.TEXT -> {
                // Blank or whitespace-only main text fails, and so does a missing or UNKNOWN
                // background.
                !mainText.isNullOrBlank() && background != null && background != BadgeBackground.UNKNOWN
            }
            BadgeDisplayType.ICON_TEXT -> {
                iconURL != null && !additionalText.isNullOrBlank()
            }
            BadgeDisplayType.TEXT_TEXT -> {
                // Unlike TEXT, this type accepts only the PURPLE background.
                !mainText.isNullOrBlank() && !additionalText.isNullOrBlank() && background == BadgeBackground.PURPLE
            }
        }
    }
}
