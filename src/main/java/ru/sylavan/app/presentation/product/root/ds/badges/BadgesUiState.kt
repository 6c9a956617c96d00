/*
 * Turns lists of badges and promotions into a BadgesUiState that holds ready-to-draw data for each
 * badge slot around a product. getBadgesState does all the building. It picks the offer badge from
 * the promotions, then walks the badges once and routes each one by placement and display type to
 * createIconBadge, createTextBadge, createIconTextBadge or an inline constructor. Badges with an
 * icon are produced only when the cache map holds a successful entry for the badge's cache key, so
 * a missing or failed map drops them while text-only badges still appear. rememberBadgeState keeps
 * the result across recompositions, and updateWithNonContextDependableData rebuilds it for new
 * data.
 */
package ru.sylavan.app.presentation.product.root.ds.badges

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.presentation.product.root.designsystem.ContextDependableData
import ru.sylavan.app.util.CrashReporter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import badgeui.BadgeData
import badgeui.LeftTopCornerBadge
import badgeui.RightBottomCornerBadge
import app.theme.AppDimens
import kotlinx.collections.immutable.toImmutableList
import offerbadge.OfferBadgeData
import offerbadge.offerBadgeAccent
import ru.sylavan.app.data.model.response.badge.BadgeBackground
import ru.sylavan.app.data.model.response.badge.BadgeDisplayType
import ru.sylavan.app.data.model.response.badge.BadgePlacement
import ru.sylavan.app.data.model.response.secondlevel.getOfferPromotionForOfferBadge
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints

/**
 * The two private fields are stored only so updateWithNonContextDependableData can rebuild the
 * state. Because they are constructor properties of a data class, they still take part in equals
 * and hashCode.
 */
data class BadgesUiState(
    val offerBadgeData: OfferBadgeData?,
    val leftTopCornerBadges: ImmutableList<LeftTopCornerBadge>,
    val rightBottomCornerBadge: RightBottomCornerBadge?,
    val rightPhotoCornerBadge: BadgeData.IconBadge?,
    val underPriceBadges: ImmutableList<BadgeData.UnderPriceBadge>,
    private val contextDependableData: ContextDependableData?,
    private val cacheData: Map<String, Result<Unit>>?
) {

    /**
     * Builds a fresh state from new badges and promotions, reusing this state's layout data and
     * cache map. The receiver is not changed.
     */
    fun updateWithNonContextDependableData(
        badges: List<Badge>?,
        promotions: List<PromotionEntity>?,
        isShadowVisible: Boolean
    ): BadgesUiState? {

        // States built by getBadgesState always carry non-null layout data, so this branch only
        // logs and returns null for states constructed some other way.
        if (contextDependableData == null) {
            CrashReporter.log("contextDependableData is null!")

            return null
        }

        return getBadgesState(
            badges = badges,
            promotions = promotions,
            cacheData = cacheData,
            contextDependableData = contextDependableData,
            isShadowVisible = isShadowVisible
        )
    }
}

/**
 * Yields an icon-only badge, or null when getCacheKeyAndSize gives no pair, when iconURL is null,
 * or when the cache map has no successful entry for the key.
 */
fun Badge.createIconBadge(
    badgeInfoMap: Map<String, Result<Unit>>,
    nativeSizeConstraints: BadgeSizeConstraints,
    isLeft: Boolean,
    cornerShape: Shape,
): BadgeData.IconBadge? {
    val (cacheKey, constraints) = getCacheKeyAndSize(nativeSizeConstraints) ?: return null
    val iconURL = iconURL ?: return null
    val cacheData = badgeInfoMap[cacheKey]
    // A failed Result counts the same as a missing entry, so an icon whose cache entry holds a
    // failure is never shown.
    val doesCacheExist = cacheData != null && cacheData.isSuccess
    return if (doesCacheExist) {
        BadgeData.IconBadge(
            iconURL = iconURL,
            cacheKey = cacheKey,
            isLeft = isLeft,
            badgeConstraints = constraints,
            cornerShape = cornerShape
        )
    } else {
        null
    }
}

/**
 * Follows the same cache rules as createIconBadge, and additionally needs mainText.
 */
fun Badge.createIconTextBadge(
    badgeInfoMap: Map<String, Result<Unit>>,
    nativeSizeConstraints: BadgeSizeConstraints,
    textStyle: TextStyle,
    textModifier: Modifier,
    cornerShape: Shape,
): BadgeData.IconTextBadge? {
    // Only DARK maps to the dark tone. LIGHT, PURPLE, UNKNOWN and null backgrounds all get LILAC.
    val badgeTone = when (background) {
        BadgeBackground.DARK ->
            BadgeData.BadgeTone.DARK
        else ->
            BadgeData.BadgeTone.LILAC
    }
    val (cacheKey, constraints) = getCacheKeyAndSize(nativeSizeConstraints) ?: return null
    val iconURL = iconURL ?: return null
    val cacheData = badgeInfoMap[cacheKey]
    val doesCacheExist = cacheData != null && cacheData.isSuccess
    return if (doesCacheExist) {
        // mainText is checked only after the cache lookup succeeds, and a null text drops the
        // whole badge.
        val text = mainText ?: return null
        // isLeft is fixed to true here, including when the caller is building the right-bottom
        // corner badge.
        BadgeData.IconTextBadge(
            tone = badgeTone,
            text = text,
            isLeft = true,
            iconURL = iconURL,
            cacheKey = cacheKey,
            badgeConstraints = constraints,
            cornerShape = cornerShape,
            textStyle = textStyle,
            textModifier = textModifier
        )
    } else {
        null
    }
}

/**
 * Needs no icon or cache entry. Only the background colour and mainText decide whether a badge is
 * produced.
 */
fun Badge.createTextBadge(
    isLeft: Boolean,
    textStyle: TextStyle,
    textModifier: Modifier,
    cornerShape: Shape,
    badgeHeight: Dp
): BadgeData.TextBadge? {
    // UNKNOWN and null backgrounds both end the call with null before the text is read.
    val badgeColor = when (background) {
        BadgeBackground.DARK -> BadgeData.BadgeColor.DARK
        BadgeBackground.LIGHT -> BadgeData.BadgeColor.LIGHT
        BadgeBackground.LILAC -> BadgeData.BadgeColor.LILAC
        BadgeBackground.PURPLE -> BadgeData.BadgeColor.PURPLE
        BadgeBackground.UNKNOWN -> null
        null -> null
    } ?: return null
    // The elvis inside the argument list returns null from the whole function when mainText is
    // missing.
    return BadgeData.TextBadge(
        color = badgeColor,
        text = mainText ?: return null,
        isLeft = isLeft,
        badgeHeight = badgeHeight,
        cornerShape = cornerShape,
        textStyle = textStyle,
        textModifier = textModifier
    )
}

/**
 * Combines the offer badge chosen from the promotions with the badges sorted into four slots. The
 * left-top and under-price slots keep lists in input order, while the right-bottom and right-photo
 * slots keep a single badge.
 */
fun getBadgesState(
    badges: List<Badge>?,
    promotions: List<PromotionEntity>?,
    cacheData: Map<String, Result<Unit>>?,
    contextDependableData: ContextDependableData,
    isShadowVisible: Boolean,
): BadgesUiState {
    val offerBadge =
        promotions?.let {
            val offerBadgeHeight = contextDependableData.offerHeight
            val offerBadgeShape = contextDependableData.offerShape
            val offerBadgeTextStyle = contextDependableData.offerTextStyle
            val offerBadgeText1Modifier = contextDependableData.offerText1Modifier
            val offerBadgeText2Modifier = contextDependableData.offerText2Modifier
            val offerBadgePromotionEntity = promotions.getOfferPromotionForOfferBadge()
            val badgeText = offerBadgePromotionEntity?.badgeText

            // An offer badge is built only when a promotion was picked and it has badge text. The
            // additional text may stay null.
            if (offerBadgePromotionEntity != null && badgeText != null) {
                OfferBadgeData(
                    backgroundColor = offerBadgeAccent(offerBadgePromotionEntity.type),
                    mainText = badgeText,
                    additionalText = offerBadgePromotionEntity.badgeTextAdditional,
                    badgeHeight = offerBadgeHeight,
                    offerShape = offerBadgeShape,
                    textStyle = offerBadgeTextStyle,
                    textFirstLineModifier = offerBadgeText1Modifier,
                    textSecondLineModifier = offerBadgeText2Modifier,
                    isShadowVisible = isShadowVisible
                )
            } else {
                null
            }
        }

    val leftTopCornerBadgesList = mutableListOf<LeftTopCornerBadge>()
    val underPriceBadgesList = mutableListOf<BadgeData.UnderPriceBadge>()
    var rightBottomCornerBadge: RightBottomCornerBadge? = null
    var rightPhotoCornerBadge: BadgeData.IconBadge? = null
    // With no cache map, every icon lookup misses, so only text badges and the offer badge can
    // appear.
    val safeBadgeInfoMap = cacheData ?: emptyMap()

    badges?.forEach { badge ->
        if (!badge.isValid()) return@forEach
        when (badge.group) {
            BadgePlacement.LEFT_TOP_CORNER -> {
                val badgeConstraints = contextDependableData.mainProductBadgeSize
                val textStyle = contextDependableData.leftTopCornerBadgesTextStyle
                val textModifier = contextDependableData.leftTopCornerTextModifier
                val badgeShape = contextDependableData.leftTopCornerShape

                // Every display type is listed, so a new BadgeDisplayType value will stop this
                // when from compiling.
                val leftTopCornerBadge: LeftTopCornerBadge? = when (badge.displayType) {
                    BadgeDisplayType.ICON -> {
                        badge.createIconBadge(
                            safeBadgeInfoMap,
                            badgeConstraints,
                            true,
                            badgeShape
                        )
                    }
                    BadgeDisplayType.TEXT -> {
                        badge.createTextBadge(
                            true,
                            textStyle,
                            textModifier,
                            badgeShape,
                            badgeConstraints.leftTopCornerHeight
                        )
                    }
                    BadgeDisplayType.ICON_TEXT -> {
                        badge.createIconTextBadge(
                            safeBadgeInfoMap,
                            badgeConstraints,
                            textStyle,
                            textModifier,
                            badgeShape
                        )
                    }
                    // error throws IllegalStateException, which aborts the whole state build
                    // rather than skipping this badge. The same holds for UNKNOWN here and in the
                    // right-bottom branch.
                    BadgeDisplayType.TEXT_TEXT -> {
                        error("Wrong badge type for left corner")
                    }
                    BadgeDisplayType.UNKNOWN -> {
                        error("Wrong badge display type")
                    }
                }
                // Badges that yield null add nothing, so several valid left-corner badges keep
                // their input order.
                leftTopCornerBadge?.let { leftTopCornerBadgesList.add(it) }
            }
            BadgePlacement.RIGHT_BOTTOM_CORNER -> {
                val badgeConstraints = contextDependableData.mainProductBadgeSize
                val textStyle = contextDependableData.rightBottomCornerBadgeTextStyle
                val textModifier = contextDependableData.rightBottomCornerTextModifier
                val badgeShape = contextDependableData.rightBottomCornerShape

                // This local val shadows the loop's badge. Inside its own initializer the name
                // still refers to the loop badge, while the let below reads the new value.
                val badge: RightBottomCornerBadge? = when (badge.displayType) {
                    BadgeDisplayType.ICON -> {
                        badge.createIconBadge(
                            safeBadgeInfoMap,
                            badgeConstraints,
                            false,
                            badgeShape
                        )
                    }
                    BadgeDisplayType.TEXT -> {
                        badge.createTextBadge(
                            false,
                            textStyle,
                            textModifier,
                            badgeShape,
                            badgeConstraints.rightBottomCornerHeight
                        )
                    }
                    BadgeDisplayType.ICON_TEXT -> {
                        badge.createIconTextBadge(
                            safeBadgeInfoMap,
                            badgeConstraints,
                            textStyle,
                            textModifier,
                            badgeShape,
                        )
                    }
                    // This badge takes its height and corner radius from AppDimens instead of
                    // contextDependableData, and both text lines share one modifier.
                    BadgeDisplayType.TEXT_TEXT -> {
                        val text1 = badge.mainText
                        val text2 = badge.additionalText
                        if (text1 != null && text2 != null) {
                            BadgeData.TextTextBadge(
                                text1 = text1,
                                text2 = text2,
                                isLeft = false,
                                height = AppDimens.rightBottomCornerHeight,
                                cornerShape = RoundedCornerShape(AppDimens.dotCornerRadius),
                                textStyle = textStyle,
                                text1Modifier = textModifier,
                                text2Modifier = textModifier
                            )
                        } else {
                            null
                        }
                    }
                    BadgeDisplayType.UNKNOWN -> {
                        error("Wrong badge display type")
                    }
                }
                // Each later badge that yields a value overwrites the earlier one, so the last
                // usable right-bottom badge wins.
                badge?.let {
                    rightBottomCornerBadge = it
                }
            }
            BadgePlacement.UNDER_PRICE -> {
                // The check runs before adding, so at most four under-price badges are kept. For
                // example, with six usable ones, the fifth arrives when the size is 4, and 4 > 3
                // skips it. Badges that yield null do not count toward the limit.
                if (underPriceBadgesList.size > 3) return@forEach
                val badgeConstraints = contextDependableData.mainProductBadgeSize
                val textStyle = contextDependableData.underPriceBadgesTextStyle
                val shape = contextDependableData.underPriceShape

                val cacheKeyAndSize = badge.getCacheKeyAndSize(badgeConstraints)
                // An under-price badge needs a key and size pair, an icon URL, a successful cache
                // entry and additionalText. Any missing piece yields null.
                val underPriceBadge = cacheKeyAndSize?.let { (cacheKey, constraints) ->
                    val iconURL = badge.iconURL ?: return@let null
                    val cacheEntry = safeBadgeInfoMap[cacheKey]
                    val doesCacheExist = cacheEntry != null && cacheEntry.isSuccess

                    if (doesCacheExist) {
                        // This badge shows additionalText, not mainText.
                        val additonalText = badge.additionalText ?: return@let null
                        BadgeData.UnderPriceBadge(
                            text = additonalText,
                            iconURL = iconURL,
                            cacheKey = cacheKey,
                            badgeConstraints = constraints,
                            textStyle = textStyle,
                            cornerShape = shape
                        )
                    } else {
                        null
                    }
                }
                underPriceBadge?.let { underPriceBadgesList.add(it) }
            }
            BadgePlacement.RIGHT_PHOTO_CORNER -> {
                val badgeConstraints = contextDependableData.mainProductBadgeSize
                val cornerShape = RectangleShape

                // Reuses the icon-only builder with a square shape and isLeft false. As with the
                // right-bottom slot, the last usable badge wins.
                with(badge) {
                    createIconBadge(
                        safeBadgeInfoMap,
                        badgeConstraints,
                        false,
                        cornerShape,
                    )
                }?.let {
                    rightPhotoCornerBadge = it
                }
            }
            else -> Unit
        }
    }
    // The original cacheData, which may be null, is stored rather than the empty fallback map, so
    // a later update behaves the same way.
    return BadgesUiState(
        offerBadgeData = offerBadge,
        leftTopCornerBadges = leftTopCornerBadgesList.toImmutableList(),
        rightBottomCornerBadge = rightBottomCornerBadge,
        rightPhotoCornerBadge = rightPhotoCornerBadge,
        underPriceBadges = underPriceBadgesList.toImmutableList(),
        contextDependableData = contextDependableData,
        cacheData = cacheData,
    )
}

/**
 * Wraps getBadgesState in remember, so the state is rebuilt only when one of the keyed inputs
 * changes.
 */
@Composable
fun rememberBadgeState(
    badges: List<Badge>?,
    primaryPromotionList: List<PromotionEntity>?,
    badgesInfoMap: Map<String, Result<Unit>>?,
    contextDependableData: ContextDependableData,
    isShadowVisible: Boolean = true,
): BadgesUiState {
    // isShadowVisible is not a key, so changing only that flag keeps the previously built state
    // and its shadow setting.
    return remember(
        badges,
        primaryPromotionList,
        badgesInfoMap,
        contextDependableData,
    ) {
        getBadgesState(
            badges,
            primaryPromotionList,
            badgesInfoMap,
            contextDependableData,
            isShadowVisible
        )
    }
}
