/*
 * Wraps a ProductEntity for the quantity-picker UI together with a map of results keyed by badge
 * cache key, so a badge is shown only when its entry holds a success. The two makeCopy overrides
 * rebuild the item through ProductEntity.makeCopy with the changed fields, attach the new picker
 * state and give the copy its own rebuilt result map. getValidUnderPriceBadges reads that map
 * using keys from Badge.getCacheKeyAndSize for the given size constraints.
 */
package ru.sylavan.app.presentation.badge

import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.badge.BadgePlacement
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.makeCopy
import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel
import ru.sylavan.app.presentation.scanner.model.ProductEntityPickerModel
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

data class ProductEntityWithBadgeCacheData(
    override val item: ProductEntity,
    val cacheData: Map<String, Result<Unit>>,
    override val pickerState: PickerState,
) : ProductEntityPickerModel(item, pickerState) {

    companion object {
        /**
         * Caps how many badges getValidUnderPriceBadges returns.
         */
        const val UNDER_PRICE_BADGES_MAX_COUNT = 3
        const val RIGHT_PHOTO_CORNER_BADGES_MAX_COUNT = 1
        const val RIGHT_BOTTOM_CORNER_BADGES_MAX_COUNT = 1
    }

    /**
     * The cast to M is unchecked; a caller expecting a type this class does not satisfy gets a
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        isFavoriteNew: Boolean,
    ): M = ProductEntityWithBadgeCacheData(
        item = item.makeCopy(
            quantityToChange = newQuantity,
            isFavoriteNew = isFavoriteNew,
        ),
        cacheData = copyCacheData(),
        pickerState = newPickerState,
    ) as M

    @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
    override fun <M : PickerUIModel> makeCopy(
        newPickerState: PickerState,
        newQuantity: Double?,
        promotions: List<PromotionEntity>,
        active: Boolean?,
        price: Int?,
        cost: Int?,
        unitPriceText: String?,
        priceRepresentation: PriceRepresentation?,
    ): M = ProductEntityWithBadgeCacheData(
        item = item.makeCopy(
            quantityToChange = newQuantity,
            promotionsToChange = promotions,
            activeToChange = active,
            priceToChange = price,
            costToChange = cost,
            unitPriceTextToChange = unitPriceText,
            priceRepresentationToChange = priceRepresentation,
        ),
        cacheData = copyCacheData(),
        pickerState = newPickerState,
    ) as M

    // Rebuilds the cached results: successes become a fresh success, failures keep only their message.
    private fun copyCacheData(): Map<String, Result<Unit>> = mutableMapOf<String, Result<Unit>>().apply {
        cacheData.forEach { (key, result) ->
            put(
                key = key,
                value = if (result.isSuccess) {
                    Result.success(Unit)
                } else {
                    // A null message stays null in the new Throwable.
                    Result.failure(Throwable(result.exceptionOrNull()?.message))
                },
            )
        }
    }

    /**
     * A badge is kept when it is in the under-price group, passes isValid, and has a cache key
     * whose map entry is a success. A null key pair, a missing entry or a failure excludes it.
     * List order is kept and at most three are returned; null badges give an empty list. Example:
     * five matching badges yield the first three.
     */
    fun getValidUnderPriceBadges(badgeSize: BadgeSizeConstraints): List<Badge> =
        item.badges?.filter { badge ->
            badge.group == BadgePlacement.UNDER_PRICE &&
                badge.isValid() &&
                badge.getCacheKeyAndSize(badgeSize)?.let { cacheKeyAndSize ->
                    cacheData[cacheKeyAndSize.first]?.isSuccess
                } == true
        }?.take(UNDER_PRICE_BADGES_MAX_COUNT).orEmpty()
}
