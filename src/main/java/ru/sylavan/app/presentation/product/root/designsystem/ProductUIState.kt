/*
 * Holds the whole immutable screen state for one product page as a single CommonUiState value:
 * text, prices, promotions, images, badges, carousels, sales conditions and visibility flags. The
 * companion's EMPTY value is the neutral placeholder. isInconsistent compares the full state
 * against it using data-class equality. Lists are typed as ImmutableList, so changing any field
 * means building a new instance, for example with copy, rather than mutating this one.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.product.info.ds.ProductAttributeUI
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem
import ru.sylavan.app.presentation.product.root.ds.badges.BadgesUiState

/**
 * Generated equality compares all 33 properties, so one non-neutral field is enough to leave the
 * placeholder. For example, EMPTY.copy(isFavorite = true) no longer equals EMPTY, and
 * isInconsistent returns false for it. Nothing here ties imageIndex to the size of images. In
 * EMPTY they are paired as index 0 with an empty list.
 */
data class ProductUIState(
    val disclaimerData: DisclaimerUiModel?,
    val isActive: Boolean,
    val isFavorite: Boolean,
    val isAdult: Boolean,
    val productName: String?,
    val productWeight: String?,
    val unitPriceText: String?,
    val promotions: ImmutableList<PromotionEntity>,
    val priceRepresentation: PriceRepresentation?,
    val assortmentLines: ImmutableList<AssortmentAttribute>,
    val additionalInfoItems: ImmutableList<AdditionalInfoDataItem>,
    val categoryName: String?,
    val categoryId: String?,
    val isFindProductVisible: Boolean,
    val whereToFind: String?,
    val brandName: String?,
    val isAvailabilityVisible: Boolean,
    val foodEnergy: FoodEnergy?,
    val primaryAttributes: ImmutableList<ProductAttributeUI>,
    val isOnline: Boolean,
    val productEntityWithCacheState: ProductEntityWithBadgeCacheData?,
    val images: ImmutableList<String>,
    val imageIndex: Int,
    val badgesUiState: BadgesUiState,
    val comboCarouselData: ImmutableList<CarouselEntityWithCacheData>,
    val carouselData: ImmutableList<CarouselEntityWithCacheData>,
    val salesConditionsSubtitle: String,
    val salesConditionsTitle: String,
    val isSalesConditionsVisible: Boolean,
    val informationText: String?,
    val packageType: String?,
    val ralvaTia: ImmutableList<ImageItem>,
    val activeText: String?,
) : CommonUiState {
    // A state equal to the placeholder means no product data has been loaded yet
    override fun isInconsistent() = this == EMPTY

    /**
     * EMPTY is built once, when the companion is first accessed, and the same instance is shared
     * wherever it is referenced. List equality follows the standard List contract. Any empty list
     * therefore matches persistentListOf() here, whatever its implementation, and any empty map
     * matches the badge cache's emptyMap(). A freshly mapped state whose collections are all empty
     * can still equal EMPTY. For example, a state with only promotions = emptyList() and every
     * other field neutral is reported as inconsistent.
     */
    companion object {
        /**
         * Every field must stay at its neutral value here: nulls, empty lists, false flags, index
         * 0 and blank strings. Changing any default also changes which states isInconsistent
         * reports. The sales-conditions strings are non-null, so they use "" rather than null. The
         * badge state is built inline with empty lists and an empty cache map, so the
         * equality check also requires an untouched badge cache.
         */
        val EMPTY = ProductUIState(
            disclaimerData = null,
            isActive = false,
            isFavorite = false,
            isAdult = false,
            productName = null,
            productWeight = null,
            unitPriceText = null,
            promotions = persistentListOf(),
            priceRepresentation = null,
            assortmentLines = persistentListOf(),
            additionalInfoItems = persistentListOf(),
            categoryName = null,
            categoryId = null,
            isFindProductVisible = false,
            whereToFind = null,
            brandName = null,
            isAvailabilityVisible = false,
            foodEnergy = null,
            primaryAttributes = persistentListOf(),
            isOnline = false,
            productEntityWithCacheState = null,
            images = persistentListOf(),
            imageIndex = 0,
            badgesUiState = BadgesUiState(
                offerBadgeData = null,
                leftTopCornerBadges = persistentListOf(),
                rightBottomCornerBadge = null,
                rightPhotoCornerBadge = null,
                underPriceBadges = persistentListOf(),
                contextDependableData = null,
                cacheData = emptyMap()
            ),
            comboCarouselData = persistentListOf(),
            carouselData = persistentListOf(),
            salesConditionsSubtitle = "",
            salesConditionsTitle = "",
            isSalesConditionsVisible = false,
            informationText = null,
            packageType = null,
            ralvaTia = persistentListOf(),
            activeText = null,
        )
    }
}
