/*
 * Drives the cart screen: it loads the cart through the cart helper, applies quantity changes,
 * deletions, clearing and favorite toggles, and publishes the results through LiveData that the
 * screen observes. Cart loads and edits share one job reference, and the favorite toggle has its
 * own. A call that arrives while the earlier job is still running is dropped, not queued. After a
 * change the cart is fetched again, posted to productsFromListLiveData and flagged for a view-cart
 * analytics event, and several paths also refresh the tab bar counters. The remaining methods
 * build parameter maps and forward screen, dialog and e-commerce events to the two analytics
 * interactors.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.mutation
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent

class CartViewModel(
    private val appViewModel: AppActivityViewModel,
    private val cartInteractor: CartInteractor,
    storesInteractor: StoresInteractor,
    private val hapticInteractor: HapticInteractor,
    catalogInteractor: CatalogInteractor,
    promotionsInteractor: PromotionsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val cartManageHelper: CartManageHelper,
    bottomNavViewModel: BottomNavViewModel,
    private val messagesInteractor: MessagesInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) : BaseViewModel() {
    /**
     * Shared by getItemsFromCart, onClearAllDone, onDeleteProduct and onItemChanged. Each starts
     * work only when this is null or completed, so overlapping requests among them are ignored.
     */
    private var itemsFromCartJob: Job? = null
    /**
     * Set to true whenever a freshly loaded cart is posted; nothing in this class sets it back to
     * false.
     */
    var isNeedTrackViewCartEvent = false
    /**
     * Guards changeFavorite the same way but separately from itemsFromCartJob, so a favorite
     * toggle can run alongside a cart load.
     */
    private var changeFavoriteJob: Job? = null
    var isReturnFromAuthorize = false
    /**
     * Holds the product a logged-out user tried to favorite, and productFavouriteAfterAuthorize
     * holds the add-or-remove choice. Both are set in the logged-out branch of changeFavorite and
     * cleared after a logged-in toggle.
     */
    var productIsNeedAddedToFavouriteAfterAuthorize: LocalProduct? = null
    var productFavouriteAfterAuthorize: Boolean? = null

    /**
     * Read from the auth interactor on every call, not cached.
     */
    fun getIsRegistered(): Boolean = authTokenInteractor.isRegistered

    val favUnauthErrorEvent = SingleLiveEvent<Any>()
    val emptyErrorEvent = SingleLiveEvent<ErrorEvent>()
    val lastUpdatedTimestamp = MutableLiveData<String>()
    val showLastUpdatedBlockEvent = MutableLiveData<Boolean>()
    val showUpdateSuccess = SingleLiveEvent<Unit>()
    /**
     * Main cart state. Its current value is also read back by getEcommerceProductParams, the
     * DELETE branch of onItemChanged and trackBeginCheckoutEvent.
     */
    val productsFromListLiveData = SingleLiveEvent<CartDataEntity>()
    val emptyCartError = SingleLiveEvent<Boolean>()
    val showPromoCodesSuccessEvent = SingleLiveEvent<Any>()
    val showUnreadMessages = MutableLiveData<Int>()
    var overweightEvent: SingleLiveEvent<Float> = SingleLiveEvent()

    override val error: MutableLiveData<Throwable?> = SingleLiveEvent()
    /**
     * Passed only to the clear and delete jobs; the other jobs call the launcher without it.
     */
    private val loadingFlag: MutableLiveData<Boolean> = MutableLiveData()

    // Logs the error and reports it as handled
    private val errorHandler: (Throwable) -> Boolean = { error ->
        CrashReporter.logException(error)
        true
    }

    /**
     * Computes the product's 1-based position across all groups of the held cart, counting groups
     * in order. With groups of 3 and 2 products, the second item of the second group gets index 3
     * + 1 + 1 = 5. Returns null if no cart is held yet or no product has this id.
     */
    fun getEcommerceProductParams(
        productId: String,
        itemList: String,
        variant: ChangeQuantityVariant? = null,
        oldProductQuantity: Double? = null,
    ): EcommerceProductParams? {
        var params: EcommerceProductParams? = null
        // Reads the value already set, so a postValue that has not yet been applied is not seen.
        productsFromListLiveData.value?.collection?.apply {
            var index = 0
            forEach { group ->
                group.products.forEachIndexed { i, product ->
                    if (product.id == productId) {
                        // itemList fills both the list name and the list id; variant and
                        // oldProductQuantity are passed through as given.
                        params = EcommerceProductParams(
                            index = (index + i + 1).toString(),
                            itemListName = itemList,
                            itemListId = itemList,
                            changeQuantityVariant = variant,
                            oldProductQuantity = oldProductQuantity
                        )
                        // Leaves only the current group's lambda, so the rest of that group is
                        // skipped and index is not advanced for it.
                        return@forEach
                    }
                }
                // Running count of products in earlier groups, giving the offset for the next
                // group.
                index += group.products.size
            }
        }
        return params
    }

    fun changeFavorite(
        product: LocalProduct,
        needAdd: Boolean,
        categoryName: String,
        ecommerceProductParams: EcommerceProductParams?
    ) {
        // Runs only when no favorite job exists or the last one has finished; a tap during a
        // running toggle is dropped.
        if (changeFavoriteJob?.isCompleted != false) {
            changeFavoriteJob = launchLoadingErrorJob {
                // A logged-out user cannot change favorites, so the request is parked for after
                // authorization and the screen is told through favUnauthErrorEvent.
                if (!authTokenInteractor.isUserLoggedIn) {
                    productIsNeedAddedToFavouriteAfterAuthorize = product
                    productFavouriteAfterAuthorize = needAdd
                    favUnauthErrorEvent.call()
                } else {
                    // The trailing () invokes what the helper call returns; the favorite update
                    // happens only then, inside this job.
                    cartManageHelper.updateItemFavorite(product, needAdd, EcomScreen.CART)()
                    EcommerceWishlistParams(
                        itemListName = categoryName,
                        screen = EcomScreen.CART
                    ).let {
                        if (needAdd) {
                            ecomAnalyticsInteractor.trackAddToWishlistFirebase(product, it)
                        } else {
                            ecomAnalyticsInteractor.trackRemoveFromWishlistFirebase(product, it)
                        }
                    }
                    // A logged-in toggle drops any parked request so it is not applied again
                    // later.
                    productIsNeedAddedToFavouriteAfterAuthorize = null
                    productFavouriteAfterAuthorize = null
                }

                // Reached from both branches, so the cart is reloaded and the favorite change is
                // tracked for a logged-out user too.
                val data = cartManageHelper.getCartData()()
                productsFromListLiveData.postValue(data)
                appViewModel.updateTabBarCounters()

                if (needAdd) {
                    trackAddToFavorite(product, ecommerceProductParams)
                } else {
                    trackRemoveFromFavorite(product, ecommerceProductParams)
                }
            }
        }
    }

    /**
     * Fetches a fresh unread count and posts it. The call is not guarded by a job, so repeated
     * calls each run.
     */
    fun countUnreadMessages() {
        launchLoadingErrorJob {
            val count = messagesInteractor.updateAndGetUnreadCount()
            showUnreadMessages.postValue(count)
        }
    }

    fun getItemsFromCart() {
        if (itemsFromCartJob?.isCompleted != false) {
            itemsFromCartJob = launchLoadingErrorJob {
                val cart = cartManageHelper.getCartData()()
                // Set with value rather than postValue, so observers get it before the cart posted
                // below. LiveData only allows setValue on the main thread, so the job must run
                // there.
                emptyCartError.value = cart.collection.isEmpty()
                isNeedTrackViewCartEvent = true
                productsFromListLiveData.postValue(cart)
                loading.value = false
            }
        }
    }

    /**
     * Clears the whole cart and then reloads it; errors go to errorHandler, which logs them and
     * reports them handled.
     */
    fun onClearAllDone() {
        if (itemsFromCartJob?.isCompleted != false) {
            itemsFromCartJob = launchLoadingErrorJob(errorHandler, loadingFlag) {
                val response = cartInteractor.clearCart()
                // Any status other than "ok" ends the job and leaves the shown cart unchanged.
                if (response.status != "ok") return@launchLoadingErrorJob
                val emptyCart = cartManageHelper.getCartData()()
                isNeedTrackViewCartEvent = true
                productsFromListLiveData.postValue(emptyCart)
                emptyCartError.value = emptyCart.collection.isEmpty()
                appViewModel.updateTabBarCounters()
            }
        }
    }

    /**
     * Only issues the delete. It neither reloads nor posts the cart, so the list changes only on a
     * later load.
     */
    fun onDeleteProduct(id: String) {
        if (itemsFromCartJob?.isCompleted != false) {
            itemsFromCartJob = launchLoadingErrorJob(errorHandler, loadingFlag) {
                cartInteractor.deleteProductsFromList(listOf(id))
            }
        }
    }

    /**
     * The haptic feedback fires even when a load is already running and the refresh is dropped by
     * the job guard.
     */
    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        getItemsFromCart()
    }

    /**
     * Applies a quantity change or a deletion, then republishes the cart. A non-null isIncrease is
     * what turns on e-commerce tracking. Actions other than UPDATED and DELETE do nothing, but
     * they still take itemsFromCartJob for the moment the job runs.
     */
    fun onItemChanged(
        product: LocalProduct,
        action: CartItemAction,
        isIncrease: Boolean? = null,
        ecommerceProductParams: EcommerceProductParams? = null
    ) {
        if (itemsFromCartJob?.isCompleted != false) {
            itemsFromCartJob = launchLoadingErrorJob {
                when (action) {
                    CartItemAction.UPDATED -> {
                        // The updated item from this result is what gets tracked, not the product
                        // passed in.
                        val productResult = cartManageHelper.updateItemCount(product)()
                        val data = cartManageHelper.getCartData()()
                        if (isIncrease != null) {
                            // This sets the screen on the caller's params object itself.
                            ecommerceProductParams?.screen = EcomScreen.CART
                            if (isIncrease) {
                                ecomAnalyticsInteractor.trackCartItemEvent(
                                    productResult.item,
                                    ecommerceProductParams?.oldProductQuantity,
                                    EcomScreen.CART
                                )
                            } else {
                                ecomAnalyticsInteractor.trackCartItemEvent(
                                    productResult.item,
                                    ecommerceProductParams?.oldProductQuantity,
                                    EcomScreen.CART
                                )
                            }
                        }
                        isNeedTrackViewCartEvent = true
                        productsFromListLiveData.postValue(data)
                    }

                    CartItemAction.DELETE -> {
                        val isDeleted = cartManageHelper.deleteFromCart(product, EcomScreen.CART)()
                        if (isDeleted) {
                            // Removes the product in place from the group named "other" in the
                            // currently held cart, before the reloaded cart below replaces it.
                            productsFromListLiveData.mutation {
                                val otherProducts =
                                    value?.collection?.firstOrNull { it.name == "other" }?.products
                                otherProducts?.remove(product)
                            }
                            if (isIncrease != null) {
                                // Zeroes the quantity on the caller's product object before
                                // tracking, so the event reports the product as gone from the
                                // cart.
                                product.quantity = 0.0
                                ecommerceProductParams?.screen = EcomScreen.CART
                                if (isIncrease) {
                                    ecomAnalyticsInteractor.trackCartItemEvent(
                                        product,
                                        ecommerceProductParams?.oldProductQuantity,
                                        EcomScreen.CART
                                    )
                                } else {
                                    ecomAnalyticsInteractor.trackCartItemEvent(
                                        product,
                                        ecommerceProductParams?.oldProductQuantity,
                                        EcomScreen.CART
                                    )
                                }
                            }
                        }
                        // Reloads and posts the cart whether or not the delete succeeded, and
                        // refreshes the empty flag and tab counters.
                        val data = cartManageHelper.getCartData()()
                        isNeedTrackViewCartEvent = true
                        productsFromListLiveData.postValue(data)
                        emptyCartError.value = data.collection.isEmpty()
                        appViewModel.updateTabBarCounters()
                    }

                    else -> {}
                }
            }
        }
    }

    fun setMode(mode: Boolean) {
        cartManageHelper.setPurchaseMode(mode)
    }

    fun trackAddToFavorite(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(
            localProduct,
            true,
            EcomScreen.CART
        )
    }

    fun trackRemoveFromFavorite(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(
            localProduct,
            false,
            EcomScreen.CART
        )
    }

    /**
     * Tags the event with the basket-changes bottom sheet and the cart screen; the next three
     * methods follow the same shape for their own sheets.
     */
    fun trackBasketChangesDialog(event: String) {
        val params: Map<String, String> = mapOf(
            "bottomsheet" to EventsBottomSheet.BASKET_CHANGES_DIALOG.value,
            "screen" to EcomScreen.CART.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackDeliveryCostDialogEvent(event: String) {
        val params: Map<String, String> = mapOf(
            "bottomsheet" to EventsBottomSheet.DELIVERY_POINTS_DIALOG_FRAGMENT.value,
            "screen" to EcomScreen.CART.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackClearCartDialogEvent(event: String) {
        val params: Map<String, String> = mapOf(
            "bottomsheet" to EventsBottomSheet.CLEAR_CART_DIALOG_FRAGMENT.value,
            "screen" to EcomScreen.CART.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackCakeBottomSheetEvent(event: String) {
        val params: Map<String, String> = mapOf(
            "bottomsheet" to EventsBottomSheet.TEXT_ON_CAKE.value,
            "screen" to EcomScreen.CART.screenName
        )
        analyticsInteractor.track(event, params)
    }

    /**
     * Sends one event to two trackers with different keys: Firebase gets item_id and Yandex
     * Metrica gets sku, each together with the screen.
     */
    fun trackOrderProductChange(itemId: String) {
        val params = mutableMapOf<String, String>(
            "item_id" to itemId,
            "screen" to EcomScreen.CART.screenName
        )

        analyticsInteractor.track(
            "order_product_change",
            params,
            AnalyticsType.FIREBASE_TRACKER
        )

        // The same mutable map is reused, so item_id is removed first; otherwise the second
        // tracker would receive both keys.
        params.remove("item_id")
        params["sku"] = itemId
        analyticsInteractor.track(
            "order_product_change",
            params,
            AnalyticsType.YANDEX_METRICA_TRACKER
        )
    }

    /**
     * Adds only the cart screen name to the given event.
     */
    fun trackBaseCartEvent(event: String) {
        val params: Map<String, String> = mapOf(
            "screen" to EcomScreen.CART.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackClearDone() {
        analyticsInteractor.track("ShopList_Products_Delete")
    }

    /**
     * Does nothing if no cart is held yet.
     */
    fun trackBeginCheckoutEvent() {
        productsFromListLiveData.value?.let {
            // The total is treated as hundredths. For 12345, the formatted price is built from
            // 123.45 and the raw "12345" goes as the last argument; a missing summary counts as 0.
            ecomAnalyticsInteractor.trackBeginCheckoutEvent(
                it.collection.flatMap { group -> group.products },
                NumbersFormatter.formatPrice((it.summary?.total ?: 0L).toDouble() / 100),
                (it.summary?.total ?: 0L).toString()
            )
        }
    }

    fun trackRepeat() {
        analyticsInteractor.track("ShopList_Products_Repeat")
    }

    /**
     * Reports that the cart screen was shown, through the e-commerce tracker.
     */
    fun trackEcommerceCartEvent() {
        ecomAnalyticsInteractor.trackShowScreenEvent(EcomScreen.CART)
    }

    /**
     * Records that the search preview was opened, with "ShopList" as the source.
     */
    fun trackSearch() {
        analyticsInteractor.track(
            "Search_Preview_Open", mapOf("from" to "ShopList")
        )
    }

}
