/*
 * Builds e-commerce analytics payloads from catalogue, cart, checkout and wishlist actions and
 * passes them to AnalyticsInteractor.track. Single-product cart and favourite actions go through
 * trackProductEvent, and multi-product actions go through trackBatchedProductEvent. Checkout and
 * purchase build their own per-line maps. Every multi-product path turns products into line maps
 * that calculateBatches splits into parts of at most 40 entries keyed cartItem_N, and sends one
 * event per part. All payloads except the Firebase wishlist ones carry getCommonParams, which
 * re-reads the cached context snapshot and the clock on every call. SearchHintData and
 * AppliedFilters are parcelable holders of the search state that trackShowScreenEvent reports.
 */
package ru.sylavan.app.domain.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import java.time.LocalDateTime
import ru.sylavan.app.data.datasource.api.adapter.OfferTypeAdapter
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.convertToBigDecimal
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.util.CrashReporter

/**
 * Holds no mutable state of its own: session id, store context and the sink for events all come
 * from the three injected collaborators on each call.
 */
class EcomAnalyticsInteractor(
    private val configRepository: ConfigRepository,
    private val contextRepository: CachedContextRepository,
    private val analyticsInteractor: AnalyticsInteractor
) {

    fun trackShowScreenEvent(
        screen: EcomScreen,
        searchQuery: String = "",
        categories: List<String>? = null,
        searchHintData: SearchHintData? = null,
        appliedFilters: AppliedFilters? = null
    ) {
        // The screen payload is nested one level under SCREEN_NAME below. A null categories list
        // becomes the string "null" through Kotlin's nullable toString, not an absent key.
        val screenParams = mutableMapOf<String, Any>(
            NAME to screen.screenName,
            CATEGORY_COMPONENTS to categories.toString(),
            SEARCH_QUERY to searchQuery
        )
        // The hint type is sent as its value, not as the enum name.
        searchHintData?.let {
            screenParams[SEARCH_HINT] = linkedMapOf(
                TYPE to it.searchType.value,
                AMOUNT_VALUE to it.searchHint
            )
        }
        // Filters arrive as one ";"-joined string and are sent as a list, so "a;b" becomes ["a",
        // "b"]. An empty string becomes [""].
        appliedFilters?.let {
            screenParams[APPLIED_FILTERS] = linkedMapOf(
                SORTING to it.sorting,
                FILTERS to it.filters.split(*arrayOf(";"))
            )
        }
        // Common params go under PAYLOAD inside the screen map, not at the top level as in the
        // product events.
        screenParams[PAYLOAD] = getCommonParams()

        val params = linkedMapOf<String, Any>(SCREEN_NAME to screenParams)

        analyticsInteractor.track(EcomEvents.SHOW_SCREEN_EVENT.eventName, ecomParams = params)
        // Runs after the event has already been sent, so a hit only reaches CrashReporter and
        // never stops the tracking.
        checkParamsValid(params)
    }

    /**
     * Passes false for both flags, so the line fields are merged flat into the event and no
     * part_number or part_count is added.
     */
    fun trackShowDetailProductCard(currentItem: YandexTrackableProduct, screen: EcomScreen) =
        trackProductEvent(currentItem, EcomEvents.SHOW_PRODUCT_DETAILS_EVENT, screen, false, false)

    fun trackChangeFavoriteItem(currentItem: YandexTrackableProduct, isAddToFavoriteAction: Boolean, screen: EcomScreen) {
        val event =
            if (isAddToFavoriteAction) EcomEvents.ADD_FAVORITE_ITEM_EVENT else EcomEvents.REMOVE_FAVORITE_ITEM_EVENT

        trackProductEvent(currentItem, event, screen, true, true)
    }

    fun trackDeleteCartItemEvent(currentItem: YandexTrackableProduct, screen: EcomScreen) =
        trackProductEvent(currentItem, EcomEvents.REMOVE_CARD_ITEM_EVENT, screen, true, true)

    /**
     * Определяет по изменению количества позиции, какое событие отправить: добавление в корзину или удаление из неё.
     * Если количество не изменилось, событие не отправляется.
     */
    fun trackCartItemEvent(currentItem: YandexTrackableProduct, previousQuantity: Double?, screen: EcomScreen) {

        // A null quantity on either side counts as zero. With previous null and current 2.0 this
        // sends ADD_CARD_ITEM_EVENT; with previous 3.0 and current 1.0 it sends
        // REMOVE_CARD_ITEM_EVENT.
        val currentQuantity = currentItem.quantity ?: .0
        val previousQuantity = previousQuantity ?: .0

        if (currentQuantity == previousQuantity) return

        val event =
            if (currentQuantity > previousQuantity) EcomEvents.ADD_CARD_ITEM_EVENT else EcomEvents.REMOVE_CARD_ITEM_EVENT

        trackProductEvent(currentItem, event, screen, true, true)
    }

    fun trackShowProductCardEvent(localProducts: Iterable<YandexTrackableProduct>, ecomScreen: EcomScreen){
        trackBatchedProductEvent(localProducts, EcomEvents.SHOW_PRODUCT_CARD_EVENT, ecomScreen)
    }

    fun trackClearCart(items: Iterable<YandexTrackableProduct>, screen: EcomScreen) =
        trackBatchedProductEvent(items, EcomEvents.REMOVE_CARD_ITEM_EVENT, screen)

    /**
     * Sends only screen and common params with part 1 of 1 and no product lines. It goes through
     * the params argument of track, unlike the ecomParams used elsewhere.
     */
    fun trackAddToCartOnContextAuthorize(screen: EcomScreen) {
        analyticsInteractor.track(EcomEvents.ADD_CARD_ITEM_EVENT.eventName, params = getScreenParams(screen, "1", "1"))
    }

    fun trackRemoveFromCartOnContextAuthorize(items: Iterable<YandexTrackableProduct>, screen: EcomScreen) =
        trackBatchedProductEvent(items, EcomEvents.REMOVE_CARD_ITEM_EVENT, screen)


    /**
     * The favourite, repeat-order and cart-from-favourite variants differ only in the event
     * constant. Each is split into 40-line parts by trackBatchedProductEvent.
     */
    fun trackAddItemsToFavorite(items: Iterable<YandexTrackableProduct>, screen: EcomScreen) =
        trackBatchedProductEvent(items, EcomEvents.ADD_FAVORITE_ITEM_EVENT, screen)

    fun trackAddItemsFromFavorite(items: Iterable<YandexTrackableProduct>, screen: EcomScreen) =
        trackBatchedProductEvent(items, EcomEvents.ADD_CARD_ITEM_EVENT, screen)

    fun trackRepeatOrder(items: Iterable<YandexTrackableProduct>, screen: EcomScreen) =
        trackBatchedProductEvent(items, EcomEvents.ADD_CARD_ITEM_EVENT, screen)

    fun trackBeginCheckoutEvent(items: Iterable<YandexTrackableProduct>, revenue: String, price: String) {

        // Local holder that pairs each product with its computed line revenue and its line map.
        // Only linesRefParams is read afterwards.
        data class ProductInfoYaContainer(
            val product: YandexTrackableProduct,
            val revenue: BigDecimal,
            val linesRefParams: Map<String, Any>
        )

        // Each product becomes one line map. Null cost, orderPrice or quantity count as zero for
        // the price and revenue math.
        val productsInfo = items
            .map { product ->
                val originalPrice = convertToBigDecimal(product.cost ?: .0)
                val orderPrice = convertToBigDecimal(product.orderPrice ?: .0)

                // Line revenue is orderPrice times quantity, computed in Double before conversion.
                // For example, 49.5 × 2.0 gives 99.0, which is then passed to convertToBigDecimal.
                val revenue = convertToBigDecimal((product.orderPrice ?: .0) * (product.quantity ?: .0))

                val lineParamChunk = mutableMapOf<String, Any>().apply {

                    // The name key is written only for a non-empty name, so nameless products
                    // produce no name entry at all.
                    product.nametrackable?.takeIf { it.isNotEmpty() }?.let {
                        this.put(NAME, product.nametrackable ?: NULL_TOKEN)
                    }

                    // sku is always written. A null id gives an empty string.
                    this.put("sku", product.id ?: "")
                    product.unitPriceText?.takeIf { it.isNotEmpty() }?.let {
                        this.put(UNIT_TYPE, product.unitPriceText.toString())
                    }

                    // A zero quantity is left out, as are zero prices below. Quantity is stored as
                    // text, while the price values are stored as BigDecimal objects.
                    product.quantity?.takeIf { it != 0.0 }?.let {
                        this.put(QUANTITY, it.toString())
                    }

                    // compareTo is used instead of equals so that zero with any scale, such as
                    // 0.00, is treated as zero and skipped.
                    originalPrice
                        .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                        ?.let { this.put(ORIGINAL_PRICE, it) }
                    orderPrice
                        .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                        ?.let { this.put(ACTUAL_PRICE, orderPrice) }
                    // Unlike trackProductEvent and trackBatchedProductEvent, checkout lines carry
                    // a per-line revenue but no categoryId.
                    this.put(REVENUE, revenue.toString())
                    // Promotion keys are zero-based. Two promotions yield item_variant_id_0,
                    // item_variant_0, item_variant_id_1 and item_variant_1. A new OfferTypeAdapter
                    // is built for each promotion.
                    product.promotions?.forEachIndexed { index, promotionEntity ->
                        this.put(ITEM_VARIANT_ID + "_" + index, OfferTypeAdapter().toJson(promotionEntity.type).toString())
                        this.put(ITEM_VARIANT + "_" + index, EcomItemVariant.getItemVariantName(promotionEntity.type))
                    }
                }

                ProductInfoYaContainer(product, revenue, lineParamChunk)
            }

        // An empty items list gives no batches, so no begin-checkout event is sent at all.
        val batches = calculateBatches(productsInfo.map { it.linesRefParams })

        // The maps are joined with +, so for a repeated key the later map wins. Order totals come
        // first, then the cartItem entries, part info and common params. part_number is 1-based
        // and, like part_count, is sent as an Int here.
        batches.forEachIndexed { index, batchPair ->
            analyticsInteractor.track(eventName = EcomEvents.BEGIN_CHECKOUT_EVENT.eventName, ecomParams = mapOf(
                PRICE to price,
                REVENUE to revenue,
            )+batchPair+mapOf(
                    PART_NUMBER to (index+1),
                    PART_COUNT to batches.size,
                    CURRENCY to CURRENCY_RUB
                )+getCommonParams()
            )
        }
    }

    fun trackPurchaseEvent(
        items: Iterable<YandexTrackableProduct>,
        revenue: String,
        price: String,
        identifier: String,
        paymentType: String,
        promocode: String,
        replacement: String,
        shipping: String,
    ) {

        // Same line-map construction as in trackBeginCheckoutEvent. A change to the line format
        // has to be repeated there, in trackProductEvent and in trackBatchedProductEvent.
        data class ProductInfoYaContainer(
            val product: YandexTrackableProduct,
            val revenue: BigDecimal,
            val linesRefParams: Map<String, Any>
        )

        val productsInfo = items
            .map { product ->
                val originalPrice = convertToBigDecimal(product.cost ?: .0)
                val orderPrice = convertToBigDecimal(product.orderPrice ?: .0)

                val revenue = convertToBigDecimal((product.orderPrice ?: .0) * (product.quantity ?: .0))

                val lineParamChunk = mutableMapOf<String, Any>().apply {

                    product.nametrackable?.takeIf { it.isNotEmpty() }?.let {
                        this.put(NAME, product.nametrackable ?: NULL_TOKEN)
                    }

                    this.put("sku", product.id ?: "")
                    product.unitPriceText?.takeIf { it.isNotEmpty() }?.let {
                        this.put(UNIT_TYPE, product.unitPriceText.toString())
                    }

                    product.quantity?.takeIf { it != 0.0 }?.let {
                        this.put(QUANTITY, it.toString())
                    }

                    originalPrice
                        .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                        ?.let { this.put(ORIGINAL_PRICE, it) }
                    orderPrice
                        .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                        ?.let { this.put(ACTUAL_PRICE, orderPrice) }
                    this.put(REVENUE, revenue.toString())
                    product.promotions?.forEachIndexed { index, promotionEntity ->
                        this.put(ITEM_VARIANT_ID + "_" + index, OfferTypeAdapter().toJson(promotionEntity.type).toString())
                        this.put(ITEM_VARIANT + "_" + index, EcomItemVariant.getItemVariantName(promotionEntity.type))
                    }
                }

                ProductInfoYaContainer(product, revenue, lineParamChunk)
            }

        // For example, 85 items give three purchase events with parts 1/3, 2/3 and 3/3. Each event
        // repeats the order-level fields: identifier, price, promocode, payment type, replacement,
        // shipping and revenue.
        val batches = calculateBatches(productsInfo.map { it.linesRefParams })

        batches.forEachIndexed { index, batchPair ->
            analyticsInteractor.track(eventName = EcomEvents.PURCHASE_EVENT.eventName, ecomParams = mapOf(
                IDENTIFIER to identifier,
                PRICE to price,
                PROMOCODE to promocode,
                PAYMENT_TYPE to paymentType,
                REPLACEMENT to replacement,
                SHIPPING to shipping,
                REVENUE to revenue,
                CURRENCY to CURRENCY_RUB
            )+batchPair+mapOf(
                PART_NUMBER to (index+1),
                PART_COUNT to batches.size
            )+getCommonParams())
        }
    }

    /**
     * withCartItem nests the line under cartItem_1 instead of merging its keys flat.
     * withActionOnCount adds part 1 of 1 to the screen params.
     */
    private fun trackProductEvent(
        currentItem: YandexTrackableProduct,
        events: EcomEvents,
        screen: EcomScreen,
        withCartItem: Boolean,
        withActionOnCount: Boolean
    ) {
        val originalPrice = convertToBigDecimal(currentItem.cost ?: .0)

        val orderPrice = convertToBigDecimal(currentItem.orderPrice ?: .0)

        // Builds the same line fields as the batched path, with categoryId but without a revenue
        // entry.
        val linesRefParams = mutableMapOf<String, Any>().apply {

            currentItem.nametrackable?.takeIf { it.isNotEmpty() }?.let {
                this.put(NAME, currentItem.nametrackable ?: NULL_TOKEN)
            }

            this.put("sku", currentItem.id ?: "")
            currentItem.unitPriceText?.takeIf { it.isNotEmpty() }?.let {
                this.put(UNIT_TYPE, currentItem.unitPriceText.toString())
            }

            currentItem.quantity?.takeIf { it != 0.0 }?.let {
                this.put(QUANTITY, it.toString())
            }

            originalPrice
                .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                ?.let { this.put(ORIGINAL_PRICE, it) }
            orderPrice
                .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                ?.let { this.put(ACTUAL_PRICE, orderPrice) }
            currentItem.categoryId?.takeIf { it.isNotEmpty() }?.let { this.put(CATEGORY_ID, it) }
            currentItem.promotions?.forEachIndexed { index, promotionEntity ->
                this.put(ITEM_VARIANT_ID + "_" + index, OfferTypeAdapter().toJson(promotionEntity.type).toString())
                this.put(ITEM_VARIANT + "_" + index, EcomItemVariant.getItemVariantName(promotionEntity.type))
            }

        }

        // Screen params already include common params and currency, so both branches carry the
        // session and context fields.
        val screenCounters: Map<String, String> = if (withActionOnCount) {
            getScreenParams(screen, "1", "1")
        } else {
            getScreenParams(screen)
        }

        // Screen params are put first. In the flat case a line key with the same name would
        // overwrite them.
        val linesRefParamsWithCounters = mutableMapOf<String, Any>().apply {
            putAll(screenCounters)
            if (withCartItem) {
                this[CART_ITEM + "_1"] = linesRefParams
            } else {
                putAll(linesRefParams)
            }
        }


        analyticsInteractor.track(
            eventName = events.eventName,
            ecomParams = linesRefParamsWithCounters
        )
    }

    private fun trackBatchedProductEvent(localProducts: Iterable<YandexTrackableProduct>, events: EcomEvents, screen: EcomScreen) {

        // Local holder pairing a product with its line map. Only the map is used for batching.
        data class ProductInfoYaContainer(
            val product: YandexTrackableProduct,
            val linesRefParams: Map<String, Any>
        )

        val productsInfo = localProducts
            .map { product ->
                val originalPrice = convertToBigDecimal(product.cost ?: .0)

                val orderPrice = convertToBigDecimal(product.orderPrice ?: .0)

                val lineParamChunk = mutableMapOf<String, Any>().apply {

                    product.nametrackable?.takeIf { it.isNotEmpty() }?.let {
                        this.put(NAME, product.nametrackable ?: NULL_TOKEN)
                    }

                    this.put("sku", product.id ?: "")
                    product.unitPriceText?.takeIf { it.isNotEmpty() }?.let {
                        this.put(UNIT_TYPE, product.unitPriceText.toString())
                    }

                    product.quantity?.takeIf { it != 0.0 }?.let {
                        this.put(QUANTITY, it.toString())
                    }

                    originalPrice
                        .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                        ?.let { this.put(ORIGINAL_PRICE, it) }
                    orderPrice
                        .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                        ?.let { this.put(ACTUAL_PRICE, orderPrice) }
                    product.categoryId?.takeIf { it.isNotEmpty() }?.let { this.put(CATEGORY_ID, it) }
                    product.promotions?.forEachIndexed { index, promotionEntity ->
                        this.put(ITEM_VARIANT_ID + "_" + index, OfferTypeAdapter().toJson(promotionEntity.type).toString())
                        this.put(ITEM_VARIANT + "_" + index, EcomItemVariant.getItemVariantName(promotionEntity.type))
                    }
                }

                ProductInfoYaContainer(product, lineParamChunk)
            }

        // Each product line lands in exactly one batch. Its cartItem index runs through the whole
        // list, not from 1 within each part.
        val batches = calculateBatches(productsInfo.map { it.linesRefParams })


        // Part numbers are converted to strings because getScreenParams takes them as String. This
        // differs from the Int values used in checkout and purchase.
        batches.forEachIndexed { index, batchPair ->
            analyticsInteractor.track(
                eventName = events.eventName,
                ecomParams = getScreenParams(screen, (index + 1).toString(), batches.size.toString())+batchPair
            )

        }
    }

    /**
     * Returns a new mutable map on each call, so callers may add to it without affecting later
     * events.
     */
    fun getScreenParams(
        screen: EcomScreen,
        batchIndex: String,
        batchItemsSize: String
    ): MutableMap<String, String> = mutableMapOf<String, String>().also {
        it.putAll(getCommonParams())
        it[SCREEN_ID] = screen.screenName
        it[CURRENCY] = CURRENCY_RUB
        it[PART_NUMBER] = batchIndex
        it[PART_COUNT] = batchItemsSize
    }

    /**
     * Overload without part numbering, used for single-product events that do not ask for
     * counters.
     */
    fun getScreenParams(
        screen: EcomScreen
    ): MutableMap<String, String> = mutableMapOf<String, String>().also {
        it.putAll(getCommonParams())
        it[SCREEN_ID] = screen.screenName
        it[CURRENCY] = CURRENCY_RUB
    }

    private fun getCommonParams(): LinkedHashMap<String, String> {
        // The snapshot can be null. Then hypermarket and shop_variant_id are sent as the string
        // "null", and uuid is left out.
        val context = contextRepository.getCachedContextSnapshot()

        // A linked map keeps insertion order. OCCURED_AT is taken at call time, so each batch of
        // one action gets its own timestamp.
        return linkedMapOf(
            SESSION_ID to configRepository.getSessionId(),
            HYPERMARKET to (context?.storeId.toString()),
            SHOP_VARIANT_ID to context?.purchaseMethod.toString(),
            OCCURED_AT to convertToAnalyticsParam(LocalDateTime.now())
        ).also { res ->
            context?.userUuid?.let { res["uuid"] = it }
        }
    }

    /**
     * Разбивает параметры товаров на пакеты, не более 40 позиций в каждом;
     * позиции нумеруются сквозным образом (cartItem_1, cartItem_2, ...)
     * */
    private fun calculateBatches(linesRefParams: List<Map<String, Any>>): MutableList<Map<String, Any>> {
        // Kept separate from currentBatch so that finished parts are not changed when the working
        // map is cleared.
        val result = mutableListOf<Map<String, Any>>()
        val currentBatch = mutableMapOf<String, Any>()

        // The size check runs before the insert, so a part is closed only when a 41st line
        // arrives. For example, 85 lines give parts of 40, 40 and 5, keyed cartItem_1..40,
        // cartItem_41..80 and cartItem_81..85. An empty input returns an empty list.
        linesRefParams.forEachIndexed { index, product ->
            if (currentBatch.keys.size >= 40) {
                // Copied with toMap because currentBatch is cleared and refilled right after.
                result.add(currentBatch.toMap())
                currentBatch.clear()
            }
            currentBatch[CART_ITEM + "_${index+1}"] = product
        }

        // The last part is added as the working map itself. Nothing writes to it after this point.
        if (currentBatch.isNotEmpty()) result.add(currentBatch)

        return result
    }

    /**
     * Ищет в параметрах (в том числе во вложенных) строки, содержащие одновременно "name=" и "searchQuery=",
     * и сообщает о такой строке в CrashReporter. Проверка останавливается на первом найденном параметре.
     */
    private fun checkParamsValid(params: Map<*, *>) {
        // A bare return inside the inline forEach leaves the current checkParamsValid call. A hit
        // inside a nested map therefore ends only that nested call, and the outer map goes on with
        // its next entry.
        params.forEach {
            when {
                // Keys are checked as well as values. isInvalidScreenParam logs on each check that
                // matches.
                isInvalidScreenParam(it.key) || isInvalidScreenParam(it.value) -> {
                    return
                }

                // Recurses into nested maps such as the screen map and its payload. Lists, such as
                // the split filters, are not scanned.
                it.value is Map<*, *> -> {
                    checkParamsValid(it.value as Map<*, *>)
                }

                else -> return@forEach
            }
        }
    }

    /**
     * Both substrings must occur, case-sensitively. "name=x&searchQuery=y" matches, but "name=x"
     * alone does not.
     */
    private fun isInvalidScreenParam(param: Any?) : Boolean{
        val isInvalid =
            (param is String && param.contains(other = "name=",
                ignoreCase = false) && param.contains(other = "searchQuery=",
                ignoreCase = false))
        if (isInvalid)
            CrashReporter.log("ShowScreenEvent params is invalid! Tested string is $param")
        return isInvalid
    }

    /**
     * Search hint reported under SEARCH_HINT. Parcel data is written and read in the same field
     * order.
     */
    @Keep
    data class SearchHintData(
        val searchHint: String,
        val searchType: HintType
    ) : Parcelable, Serializable {

        override fun describeContents(): Int = 0

        /**
         * Writes the hint text, then the enum name. createFromParcel reads them back in this
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.searchHint)
            parcel.writeString(this.searchType.name)
        }

        /**
         * Combines the two fields with the usual multiplier 31, matching what equals compares.
         */
        override fun hashCode(): Int {
            var result = searchHint.hashCode()
            result = 31 * result + searchType.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchHintData) return false
            if (other.searchHint != searchHint) return false
            return other.searchType == searchType
        }

        companion object CREATOR : Parcelable.Creator<SearchHintData> {
            /**
             * The !! throws if a null string was read. HintType.valueOf throws for a name that is
             * not a constant of the enum.
             */
            override fun createFromParcel(parcel: Parcel): SearchHintData {
                return SearchHintData(
                    searchHint = parcel.readString()!!,
                    searchType = HintType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<SearchHintData?> = arrayOfNulls(size)
        }

    }

    /**
     * Sorting and ";"-joined filter string, parcelled in declaration order and read back in the
     * same order.
     */
    @Keep
    data class AppliedFilters(
        val sorting: String,
        val filters: String
    ): Parcelable, Serializable{

        override fun describeContents(): Int = 0

        /**
         * Order here must match createFromParcel: sorting first, then filters.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.sorting)
            parcel.writeString(this.filters)
        }

        override fun hashCode(): Int {
            var result = sorting.hashCode()
            result = 31 * result+ filters.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppliedFilters) return false
            if (other.sorting != sorting) return false
            if (other.filters != filters) return false
            return true
        }

        /**
         * Returns a copy that drops every filter segment containing the literal sorting marker,
         * while the sorting field stays as it was. For example, "a;Сортировка x;b" becomes "a;b",
         * and an empty filter string stays empty.
         */
        fun removeSortingFromFilters(): AppliedFilters{
            return AppliedFilters(
                sorting = sorting,
                filters = filters
                    .split(";")
                    .filterNot { it.contains("Сортировка") }
                    .joinToString(separator= ";")
            )
        }

        companion object CREATOR : Parcelable.Creator<AppliedFilters> {
            /**
             * Both reads use !!, so a parcel without these strings throws instead of producing
             * nulls.
             */
            override fun createFromParcel(parcel: Parcel): AppliedFilters {
                return AppliedFilters(
                    sorting = parcel.readString()!!,
                    filters = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AppliedFilters?> = arrayOfNulls(size)
        }

    }

    /**
     * Keys written into the event maps. The private ones are reachable only from inside this
     * class.
     */
    companion object {
        // Event common params
        const val SESSION_ID = "session_id"
        const val HYPERMARKET = "hypermarket"
        const val SHOP_VARIANT_ID = "shop_variant_id"
        const val OCCURED_AT = "occured_at"
        const val SCREEN_ID = "screen_id"
        const val SCREEN_NAME = "screen"
        private const val CURRENCY = "currency"

        // Event yandex format params
        const val NAME = "name"
        /**
         * Fallback text for a missing name in the name entries of the line maps.
         */
        const val NULL_TOKEN = "null"
        const val IDENTIFIER = "identifier"
        const val UNIT_TYPE = "unit_type"
        const val QUANTITY = "quantity"
        const val ORIGINAL_PRICE = "originalPrice"
        const val ACTUAL_PRICE = "actualPrice"
        const val CATEGORY_ID = "categoryId"
        const val REVENUE = "revenue"
        const val ITEM_VARIANT_ID = "item_variant_id"
        const val ITEM_VARIANT = "item_variant"
        const val ORDER_ID = "orderid"

        private const val PRICE = "price"
        const val PROMOCODE = "promocode"
        const val PAYMENT_TYPE = "payment_type"
        const val REPLACEMENT = "replacement"
        const val SHIPPING = "shipping"

        // Count params
        const val CART_ITEM = "cartItem"

        // Screen params
        const val CATEGORY_COMPONENTS = "categoryComponents"
        const val SEARCH_QUERY = "searchQuery"
        const val SEARCH_HINT = "searchHint"
        const val APPLIED_FILTERS = "appliedFilters"
        const val PAYLOAD = "payload"

        // Batch params
        private const val PART_NUMBER = "part_number"
        private const val PART_COUNT = "part_count"

        // Shared data
        const val AMOUNT_VALUE = "value"
        const val TYPE = "type"

        // Search params
        private const val SORTING = "sorting"
        private const val FILTERS = "filters"

        /**
         * The only currency value this class writes to events.
         */
        const val CURRENCY_RUB = "RUB"

        const val FIREBASE_MAX_PARAM_LENGTH = 100

        const val YANDEX_METRICA_MAX_PARAM_LENGTH = 120

        const val ADD_TO_SHOPPING_LIST = "add_to_shopping_list"
        const val ADV_CAKE_PRICE = "price"
        const val INDEX = "index"
        const val IS_ALCOHOL_FALSE_VALUE = "0"
        const val IS_ALCOHOL_PRODUCT = "is_alcohol_product"
        const val IS_ALCOHOL_TRUE_VALUE = "1"
        const val ITEM_BRAND_ID = "item_brand_id"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY_ID = "item_category_id"
        const val ITEM_MANUFACTURE = "item_manufacture"
        const val ITEM_MANUFACTURE_TAG_ID = "atr_ru_producer"
        const val NUMBER_OF_CHIPS = "number_of_chips"
        const val PREVIOUS_SCREEN = "previous_screen"
        const val PRODUCT = "product"
        const val PRODUCT_AVAILABILITY = "product_availability"
        const val PRODUCT_AVAILABLE_VALUE = "available"
        const val PRODUCT_NOT_AVAILABLE_VALUE = "not_available"
        const val REMOVE_FROM_SHOPPING_LIST = "remove_from_shopping_list"
        const val REMOVE_FROM_WISHLIST = "remove_from_wishlist"
        const val SALE_PRICE = "sale_price"
        const val SCREEN_REFERRER = "screen_referrer"
        const val SCREEN_REFERRER_ELEMENT_BLOCK = "screen_referrer_element_block"
        const val SCREEN_REFERRER_ELEMENT_ID = "screen_referrer_element_id"
        const val SCREEN_REFERRER_ELEMENT_NAME = "screen_referrer_element_name"
        const val SCREEN_REFERRER_ELEMENT_TYPE = "screen_referrer_element_type"
        const val SEARCH_ITEM_LIST_ID = "Search_result"
        const val SEARCH_ITEM_LIST_NAME = "search"
        const val SELECTION = "selection"
        const val SHIPPING_TIER = "shipping_tier"
        const val SHOP_TYPE = "shop_type"
        const val SHOP_TYPE_OFFLINE = "offline"
        const val SHOP_TYPE_ONLINE = "online"
        const val SHOW_PRODUCT_EVENT_TIME = 3000L
        const val STOCK = "stock"
        const val TRANSACTION_ID = "transaction_id"
        const val VARIANT = "variant"
        const val XML_ID = "xml_id"

    }

    /**
     * Firebase wishlist events for a product added to or removed from the favourites, with the
     * list and screen it was changed on.
     */
    fun trackAddToWishlistFirebase(item: YandexTrackableProduct, params: EcommerceWishlistParams) =
        trackWishlistFirebase("add_to_wishlist", item, params)

    /**
     * Shares trackWishlistFirebase with the add variant. The event name comes from the companion
     * constant rather than a literal.
     */
    fun trackRemoveFromWishlistFirebase(item: YandexTrackableProduct, params: EcommerceWishlistParams) =
        trackWishlistFirebase(REMOVE_FROM_WISHLIST, item, params)

    /**
     * Sends a flat map without common params, with null ids and screens replaced by empty strings.
     * The FIREBASE_TRACKER type is passed as the third argument to track.
     */
    private fun trackWishlistFirebase(event: String, item: YandexTrackableProduct, params: EcommerceWishlistParams) =
        analyticsInteractor.track(
            event,
            mapOf(
                "item_id" to item.id.orEmpty(),
                "item_list_name" to params.itemListName,
                "screen" to params.screen?.screenName.orEmpty()
            ),
            AnalyticsType.FIREBASE_TRACKER
        )
}
