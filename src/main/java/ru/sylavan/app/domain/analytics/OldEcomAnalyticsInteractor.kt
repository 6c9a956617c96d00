/*
 * Turns product, cart and screen data into AppMetrica e-commerce events and sends each one to
 * AppMetricaTracker as soon as it is built. Each public method assembles SDK objects such as
 * product, prices, screen, referrer, cart item or order, and attaches string payloads to them. Two
 * private builders supply those payloads: one with session and context fields for screens, one
 * with per-product fields for product cards and checkout items. Prices come from companion
 * extensions on LocalProduct.
 */
package ru.sylavan.app.domain.analytics

import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen

import java.math.BigDecimal
import java.time.LocalDateTime

import ru.sylavan.app.data.analytics.AppMetricaTracker
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.convertToBigDecimal
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.contract.CartContract
import ru.sylavan.app.presentation.model.EcommerceCartParams
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.NumbersFormatter

/**
 * Keeps no state of its own: the session id and the cached context are re-read on every call, so
 * each event reflects the context at tracking time.
 */
class OldEcomAnalyticsInteractor(
    private val appMetricaTracker: AppMetricaTracker,
    private val configRepository: ConfigRepository,
    private val contextRepository: CachedContextRepository
) {

    /**
     * Builds a fresh map, with a fresh occured_at timestamp, on each call. With no cached context,
     * hypermarket and shop_variant_id hold the text "null", because Kotlin's toString on a null
     * receiver returns that.
     */
    private fun buildBaseParams(): MutableMap<String, String?> {
        val context: AppContext? = contextRepository.getCachedContextSnapshot()
        return mutableMapOf<String, String?>(
            Pair("session_id", configRepository.getSessionId()),
            Pair("hypermarket", context?.storeId.toString()),
            Pair("shop_variant_id", context?.purchaseMethod.toString()),
            Pair("occured_at", LocalDateTime.now().convertToAnalyticsParam())
        ).apply {
            // uuid is added only when a user UUID exists; otherwise the key is absent rather than
            // null.
            context?.userUuid?.let {
                put("uuid", it)
            }
        }

    }

    /**
     * A null params leaves index and both list fields null.
     */
    private fun buildProductParams(
        product: LocalProduct,
        params: EcommerceProductParams?,
    ): MutableMap<String, String?> {
        val context: AppContext? = contextRepository.getCachedContextSnapshot()
        // Takes the chips text of the first promotion whose text is not blank, else null.
        val chipsText = product.promotions?.find { promotion ->
            promotion.chipsText.isNullOrBlank().not()
        }?.chipsText
        // is_alcohol_product is "1" only when isAdult is true, with null counted as false;
        // shop_type is "offline" only when the cached purchase method equals the hypermarket code,
        // and a missing method is compared as -1.
        val productParams = mutableMapOf(
            Pair("item_brand", product.brand?.brandName),
            Pair("item_brand_id", product.brand?.brandId.toString()),
            Pair("currency", "RUB"),
            Pair("index", params?.index),
            Pair("xml_id", product.vendorCode),
            Pair("is_alcohol_product", "1".takeIf { product.isAdult ?: false } ?: "0"),
            Pair("item_manufacture", product.manufacture),
            Pair("number_of_chips", chipsText),
            Pair("stock", product.maxQuantity.toString()),
            Pair("product_availability", "available".takeIf { product.availability } ?: "not_available"),
            Pair("shop_type", "online".takeIf { (context?.purchaseMethod ?: -1) != SelectedReceivingMethod.HYPERMARKET.code } ?: "offline"),
            Pair("item_list_id",
                "search".takeIf {
                    // A navigation from search forces "search" whatever itemListId holds; e.g.
                    // itemListId "promo" reached from search still sends "search". item_list_name
                    // follows the same rule.
                    params?.isNavigateFromSearch == true } ?: params?.itemListId),
            Pair("item_list_name",
                "search".takeIf {
                    params?.isNavigateFromSearch == true } ?: params?.itemListName),
        )
        params?.changeQuantityVariant?.variant?.let {
            productParams.put("variant", it)
        }

        // Promotion pairs are written after the fixed entries, so a pair with an existing key
        // overwrites it.
        product.promotions.getPromotionsVariantKeyAndValueParameters().forEach {
            productParams[it.first] = it.second
        }
        product.department?.let {
            productParams["categoryComponents"] = it
        }
        // Only an empty categoryId is left out; any other value is stored in its string form.
        if (product.categoryId != "") {
            productParams.put("categoryId", product.categoryId.toString())
        }
        return productParams
    }

    /**
     * The product payload here carries only categoryId, not the buildProductParams map.
     */
    fun trackChangeItemQuantityEvent(
        productEntity: LocalProduct,
        isAddToCartAction: Boolean,
        ecomScreen: EcomScreen
    ) {
        val orderPrice = productEntity.buildOrderPrice()
        val costPrice = productEntity.buildCostPrice()
        // Unlike the other builders, an empty but non-null name is kept; only a null name falls
        // back to nameOptional.
        val product = ECommerceProduct(productEntity.id)
            .setActualPrice(orderPrice)
            .setOriginalPrice(costPrice)
            .setName(productEntity.name ?: productEntity.nameOptional)
            .setPayload(mapOf(Pair("categoryId", productEntity.categoryId)))
        val itemReferrer = ECommerceReferrer()
            .setType(EcomType.BUTTON.value)
            .setIdentifier(EcomType.BUTTON.value)
            .setScreen(ECommerceScreen()
                .setName(ecomScreen.screenName)
                .setPayload(buildBaseParams().apply {
                    // The referrer screen payload extends the base params with currency and a part
                    // marker whose part_count is the fixed "1".
                    put("currency", "RUB")
                    put("part_number", 0.plus1())
                    put("part_count", 1.toString())
                }))
        // Revenue is the unit order price times quantity, with a missing price taken as 0; e.g.
        // 50.0 × 3 gives 150.0.
        val cartItem = ECommerceCartItem(
            product,
            ECommercePrice(ECommerceAmount(
                ((productEntity.orderPrice ?: 0.0) * productEntity.quantity).convertToBigDecimal(),
                "RUB")),
            productEntity.quantity.convertToBigDecimal()
        ).setReferrer(itemReferrer)
        val event = if (isAddToCartAction) ECommerceEvent.addCartItemEvent(cartItem) else
            ECommerceEvent.removeCartItemEvent(cartItem)
        appMetricaTracker.trackEcom(event)
    }

    /**
     * Sends one order event for the whole cart, with items collected from every product group.
     */
    fun trackCheckoutEvent(
        cartData: CartContract.UiState?,
        ecommerceCartParams: EcommerceCartParams,
        eventType: CheckoutEventType
    ) {
        val context: AppContext? = contextRepository.getCachedContextSnapshot()
        val cartParams = ecommerceCartParams.copy()
        // promocode joins the applied codes with ", " and is null without cart data; shipping
        // divides the delivery price by 100, e.g. 19900 gives 199, with a missing price giving 0.
        val finalParams = mutableMapOf<String, String?>(
            Pair("promocode", cartData?.appliedPromocodes?.joinToString(separator = ", ")),
            Pair("shipping", ((cartData?.summary?.deliveryPrice
                ?.toDouble() ?: 0.0) / 100).convertToBigDecimal().toString())
        ).apply {
            if (eventType == CheckoutEventType.PURCHASE_EVENT) {
                // shipping_tier is empty for an unknown method code and null when no method is
                // cached; revenue is the total divided by 100 and formatted, or "" when there is
                // no total.
                put("shipping_tier", with(EcomShopVariant) { context?.purchaseMethod?.getShopVariantName() })
                put("payment_type", cartParams.paymentType)
                put("replacement", cartParams.replacement)
                put("revenue",
                    cartData?.summary?.total?.let { NumbersFormatter.formatPrice(it / 100.0) } ?: "")
                put("currency", "RUB")
            }
        }
        // BEGIN_CHECKOUT_EVENT gets the checkout screen name; any other type gets the order-placed
        // name.
        val screen = ECommerceScreen()
            .setName(if (eventType == CheckoutEventType.BEGIN_CHECKOUT_EVENT) EcomScreen.CHECKOUT.screenName
                else EcomScreen.CHECKOUT_ORDER_PLACED.screenName).setPayload(buildBaseParams())
        val referrer = ECommerceReferrer()
            .setType(EcomType.BUTTON.value)
            .setIdentifier(EcomType.BUTTON.value)
            .setScreen(screen)
        // All items share one referrer. Each item payload comes from buildProductParams with only
        // index set, so the list fields are null and variant is absent.
        val checkoutProducts = mutableListOf<ECommerceCartItem>().apply {
            cartData?.productsGrouped?.forEach { group ->
                // The index restarts within each group
                group.listProductsUIModel.forEachIndexed { index, product ->
                    val params = buildProductParams(
                        product.item,
                        EcommerceProductParams(
                            index = index.toString()
                        )
                    )
                    val orderPrice = product.item.buildOrderPrice()
                    val costPrice = product.item.buildCostPrice()
                    // The item revenue is the unit order price, not multiplied by quantity as in
                    // trackChangeItemQuantityEvent; a null quantity is sent as 0.
                    add(ECommerceCartItem(
                        ECommerceProduct(product.id)
                            .setActualPrice(orderPrice)
                            .setOriginalPrice(costPrice)
                            .setName(product.item.name.takeIf { !it.isNullOrEmpty() }
                                ?: product.item.nameOptional)
                            .setCategoriesPath(listOf(product.item.department))
                            .setPayload(params),
                        orderPrice,
                        product.quantity?.convertToBigDecimal() ?: BigDecimal(0.0)
                    ).setReferrer(referrer))
                }
            }
        }
        val order = ECommerceOrder(
            ecommerceCartParams.orderId,
            checkoutProducts
        ).setPayload(finalParams)
        // Any type other than BEGIN_CHECKOUT_EVENT is sent as a purchase, though the purchase-only
        // payload fields are added only for PURCHASE_EVENT.
        val event = if (eventType == CheckoutEventType.BEGIN_CHECKOUT_EVENT)
            ECommerceEvent.beginCheckoutEvent(order) else
            ECommerceEvent.purchaseEvent(order)
        appMetricaTracker.trackEcom(event)
    }

    /**
     * The product carries the full per-product payload, while the screen carries the base params
     * and sends empty strings for a missing screen name or search query.
     */
    fun trackShowProductCardEvent(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?
    ) {
        val productParams = buildProductParams(
            localProduct,
            ecommerceProductParams
        )
        val screen = ECommerceScreen()
            .setCategoriesPath(listOf(localProduct.department))
            .setName(ecommerceProductParams?.screen?.screenName ?: "")
            .setSearchQuery(ecommerceProductParams?.searchQuery ?: "")
            .setPayload(buildBaseParams())
        val orderPrice = localProduct.buildOrderPrice()
        val costPrice = localProduct.buildCostPrice()
        // A null or empty name falls back to nameOptional.
        val product = ECommerceProduct(localProduct.id)
            .setActualPrice(orderPrice)
            .setOriginalPrice(costPrice)
            .setName(localProduct.name.takeIf { !it.isNullOrEmpty() } ?: localProduct.nameOptional)
            .setCategoriesPath(listOf(localProduct.department))
            .setPayload(productParams)
        val event = ECommerceEvent.showProductCardEvent(
            product, screen
        )
        appMetricaTracker.trackEcom(event)
    }

    /**
     * Reports a plain screen view with the base params; the search query defaults to empty and the
     * category path to null.
     */
    fun trackShowScreenEvent(
        screen: EcomScreen,
        searchQuery: String = "",
        categories: List<String>? = null
    ) {
        val ecommerceScreen = ECommerceScreen()
            .setName(screen.screenName)
            .setSearchQuery(searchQuery)
            .setCategoriesPath(categories)
            .setPayload(buildBaseParams())
        val event = ECommerceEvent.showScreenEvent(ecommerceScreen)
        appMetricaTracker.trackEcom(event)
    }

    /**
     * Both helpers wrap a LocalProduct price as a RUB amount, treating null as 0; buildOrderPrice
     * feeds actual prices and buildCostPrice original prices.
     */
    companion object {
        fun LocalProduct.buildOrderPrice(): ECommercePrice = ECommercePrice(ECommerceAmount(
            (orderPrice ?: 0.0).convertToBigDecimal(), "RUB"))

        fun LocalProduct.buildCostPrice(): ECommercePrice = ECommercePrice(ECommerceAmount(
            (cost ?: 0.0).convertToBigDecimal(), "RUB"))
    }
}
