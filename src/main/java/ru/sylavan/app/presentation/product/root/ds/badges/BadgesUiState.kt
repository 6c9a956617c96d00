package ru.sylavan.app.presentation.product.root.ds.badges

import kotlinx.collections.immutable.ImmutableList as c_2
import card.OfferBadgeData
import marker.LeftTopCornerBadge
import marker.RightBottomCornerBadge
import marker.RightPhotoCornerBadge
import marker.UnderPriceMarkers
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.presentation.product.root.designsystem.ContextDependableData
import ru.sylavan.app.util.CrashReporter

data class BadgesUiState(
    val offerBadgeData: OfferBadgeData?,
    val leftTopCornerBadges: c_2<LeftTopCornerBadge>,
    val rightBottomCornerBadge: RightBottomCornerBadge?,
    val rightPhotoCornerBadge: RightPhotoCornerBadge?,
    val underPriceBadges: c_2<UnderPriceMarkers.Item>,
    private val contextDependableData: ContextDependableData?,
    private val cacheData: Map<String, rg.l_2<Unit>>?
) {

    /**
     * Rebuilds the badge state from fresh badges and promotions while reusing the stored context
     * data and cache.
     */
    fun updateWithNonContextDependableData(
        badges: List<Badge>?,
        promotions: List<PromotionEntity>?,
        isShadowVisible: Boolean
    ): BadgesUiState? {

        // Without context data the state cannot be rebuilt, so the gap is logged and null
        // returned; callers must handle null.
        if (contextDependableData == null) {
            CrashReporter.log("contextDependableData is null!")

            return null
        }

        // The current cacheData is handed on so the rebuilt state can reuse it.
        return getBadgesState(
            badges = badges,
            promotions = promotions,
            cacheData = cacheData,
            contextDependableData = contextDependableData,
            isShadowVisible = isShadowVisible
        )
    }
}
