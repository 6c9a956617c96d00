package ru.sylavan.app.presentation.product.root.designsystem

import kotlinx.collections.immutable.persistentListOf as emptyItemList
import kotlinx.collections.immutable.ImmutableList as ItemList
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
 * Immutable screen state for the product card. Being a data class, equality is structural, so any
 * state whose every field matches EMPTY counts as unloaded, even one built from real data.
 */
data class ProductUIState(
    val disclaimerData: DisclaimerUiModel?,
    val isActive: Boolean,
    val isFavorite: Boolean,
    val isAdult: Boolean,
    val productName: String?,
    val productWeight: String?,
    val unitPriceText: String?,
    val promotions: ItemList<PromotionEntity>,
    val priceRepresentation: PriceRepresentation?,
    val assortmentLines: ItemList<AssortmentAttribute>,
    val additionalInfoItems: ItemList<AdditionalInfoDataItem>,
    val categoryName: String?,
    val categoryId: String?,
    val isFindProductVisible: Boolean,
    val whereToFind: String?,
    val brandName: String?,
    val isAvailabilityVisible: Boolean,
    val foodEnergy: FoodEnergy?,
    val primaryAttributes: ItemList<ProductAttributeUI>,
    val isOnline: Boolean,
    val productEntityWithCacheState: ProductEntityWithBadgeCacheData?,
    val images: ItemList<String>,
    val imageIndex: Int,
    val badgesUiState: BadgesUiState,
    val comboCarouselData: ItemList<CarouselEntityWithCacheData>,
    val carouselData: ItemList<CarouselEntityWithCacheData>,
    val salesConditionsSubtitle: String,
    val salesConditionsTitle: String,
    val isSalesConditionsVisible: Boolean,
    val informationText: String?,
    val packageType: String?,
    val ralvaTia: ItemList<ImageItem>,
    val activeText: String?,
) : CommonUiState {
    // A state equal to the placeholder means no product data has been loaded yet
    override fun isInconsistent() = this == EMPTY

    /**
     * Holds the single placeholder used both as the initial state and as the sentinel that
     * isInconsistent compares against.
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
            promotions = emptyItemList(),
            priceRepresentation = null,
            assortmentLines = emptyItemList(),
            additionalInfoItems = emptyItemList(),
            categoryName = null,
            categoryId = null,
            isFindProductVisible = false,
            whereToFind = null,
            brandName = null,
            isAvailabilityVisible = false,
            foodEnergy = null,
            primaryAttributes = emptyItemList(),
            isOnline = false,
            productEntityWithCacheState = null,
            images = emptyItemList(),
            imageIndex = 0,
            badgesUiState = BadgesUiState(
                offerBadgeData = null,
                leftTopCornerBadges = emptyItemList(),
                rightBottomCornerBadge = null,
                rightPhotoCornerBadge = null,
                underPriceBadges = emptyItemList(),
                contextDependableData = null,
                cacheData = emptyMap()
            ),
            comboCarouselData = emptyItemList(),
            carouselData = emptyItemList(),
            salesConditionsSubtitle = "",
            salesConditionsTitle = "",
            isSalesConditionsVisible = false,
            informationText = null,
            packageType = null,
            ralvaTia = emptyItemList(),
            activeText = null,
        )
    }
}
