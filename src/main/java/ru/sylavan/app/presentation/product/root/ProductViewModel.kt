/*
 * Backs a product card screen: it loads the product named by productParameters and its carousels,
 * and turns cart, favorite and share actions into interactor calls whose results are published
 * through LiveData fields. Each network action runs in launchLoadingErrorJob and is guarded by a
 * Job field, so a call made while that kind of job is still active returns without doing anything.
 * favoriteJob is shared by the favorite and shopping-list add/remove handlers, so those block each
 * other. After a change the code refreshes tab-bar counters through the activity view model and
 * re-fetches the carousels, plus the product for favorites. The remaining methods forward
 * analytics events tagged with the product card screen.
 */
package ru.sylavan.app.presentation.product.root

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.response.CarouselEntity
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.model.ProductParameters
import ru.sylavan.app.presentation.rating.RatingInteractor
import ru.sylavan.app.util.SingleLiveEvent

/**
 * productParameters is fixed for the ViewModel's lifetime, and every fetch and share uses its
 * productId rather than the id of a product passed to a handler.
 */
class ProductViewModel(
    private val productParameters: ProductParameters,
    private val appViewModel: AppActivityViewModel,
    private val catalogInteractor: CatalogInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    private val cartManageHelper: CartManageHelper,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val hapticInteractor: HapticInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) : BaseViewModel() {
    /**
     * Set only in onAddToShoppingListClick, to the product whose cart update opened the conditions
     * dialog.
     */
    var savedProduct: ProductEntity? = null
    /**
     * Toggles across cart updates. The first update with a non-empty conditionsDiff sets it and
     * posts the dialog. The next update takes the normal branch whatever its diff and clears the
     * flag. Example: two updates that both return a diff show the dialog once, and the second
     * update proceeds normally.
     */
    var isContextDialogShown: Boolean = false

    val favUnauthErrorEvent = SingleLiveEvent<Unit?>()
    /**
     * Holds the last loaded product. The favorite handlers use its id when they get no product,
     * and trackProductEvent reads it too.
     */
    val commonProductEvent = MutableLiveData<ProductEntity>()
    val warningLiveData = MutableLiveData<NotificationModel>()
    /**
     * Holds the cart state of the screen's own product. Handlers compare ids before posting, so a
     * change to a carousel item does not overwrite it.
     */
    val localProductData = MutableLiveData<LocalProduct?>()
    val carouselData = MutableLiveData<List<CarouselEntity>>()
    val listProductData = MutableLiveData<List<ProductEntity>>()
    val individualProductEvent = MutableLiveData<ProductEntity>()
    val successMessageEvent = SingleLiveEvent<Int>()
    val showConditionsDiffDialog =
        MutableLiveData<List<PurchaseMethodSolution>>()

    /**
     * Wrapped in Event and exposed only through the read-only LiveData view below, so observers
     * cannot post share text themselves.
     */
    private val shareTextSource = MutableLiveData<Event<String?>>()
    val shareTextEvent = shareTextSource as LiveData<Event<String?>>

    /**
     * Written with setValue in fetchCommonProduct and exposed read-only as disclaimerLiveData.
     */
    private val disclaimerData = MutableLiveData<DisclaimerUiModel>()
    val disclaimerLiveData = disclaimerData as LiveData<DisclaimerUiModel>

    /**
     * Declared as MutableLiveData but backed by the same one-shot SingleLiveEvent type used for
     * favUnauthErrorEvent.
     */
    override val error: MutableLiveData<Throwable?> = SingleLiveEvent<Throwable?>()

    /**
     * Each guard treats null or isCompleted == true as free. Job.isCompleted is also true after a
     * failure or cancellation, so an errored request never blocks the next one.
     */
    private var commonProductJob: Job? = null
    private var carouselJob: Job? = null
    private var deleteFromCartJob: Job? = null
    private var favoriteJob: Job? = null
    private var shareJob: Job? = null
    /**
     * Ids already reported by trackShowProductCardEvent. Nothing in this class removes entries, so
     * each id is reported at most once per ViewModel.
     */
    val productIdMapEvent: MutableMap<String, String> = mutableMapOf()

    /**
     * With a product that has a non-empty id, that id is added and a wishlist event is tracked.
     * Otherwise it falls back to the id in commonProductEvent and tracks nothing. Example: a null
     * product while commonProductEvent holds id "7" adds "7". If neither id exists, favoriteJob
     * becomes null.
     */
    fun addProductToFavorite(
        product: ProductEntity?,
        ecommerceWishlistParams: EcommerceWishlistParams?
    ) {
        if (favoriteJob?.isCompleted == false) return
        favoriteJob = if (product != null && !product.id.isNullOrEmpty()) {
            launchLoadingErrorJob {
                catalogInteractor.addToFavorites(AddToFavoritesRequest(product.id!!))
                // fetchCarousel and fetchCommonProduct launch their own guarded jobs and are not
                // awaited, so favoriteJob can complete before the refreshed data is posted.
                getTabBarData()
                fetchCarousel()
                fetchCommonProduct()
                // A fresh EcommerceWishlistParams is used when none was given, because
                // trackWishlistEvent writes to its screen field.
                trackWishlistEvent(true, product, ecommerceWishlistParams ?: EcommerceWishlistParams())
            }
        } else {
            val productId = commonProductEvent.value?.id
            if (productId != null) {
                launchLoadingErrorJob {
                    catalogInteractor.addToFavorites(AddToFavoritesRequest(productId))
                    getTabBarData()
                    fetchCarousel()
                    fetchCommonProduct()
                }
            } else null
        }
    }

    /**
     * Sets screen on the caller's params object in place, then picks the add or remove tracker
     * call by isAdded.
     */
    private fun trackWishlistEvent(
        isAdded: Boolean,
        product: ProductEntity,
        wishlistParams: EcommerceWishlistParams
    ) {
        wishlistParams.screen = EcomScreen.PRODUCT_CARD
        if (isAdded) {
            ecomAnalyticsInteractor.trackAddToWishlistFirebase(product.localProduct, wishlistParams)
        } else {
            ecomAnalyticsInteractor.trackRemoveFromWishlistFirebase(product.localProduct, wishlistParams)
        }
    }

    /**
     * Loads the product, overlays its quantity from the default shopping list, then publishes the
     * product, its disclaimer and its local shopping-list form.
     */
    fun fetchCommonProduct() {
        if (commonProductJob?.isCompleted == false) return

        commonProductJob = launchLoadingErrorJob {
            val entity = catalogInteractor.getProduct(productParameters.productId)

            // The !! means a response without data fails the job; launchLoadingErrorJob is
            // expected to route that to error.
            val repositoryProduct = entity.data!!.product
            val shoppingListProduct =
                shoppingListInteractor.getProductByIdInDefaultShoppingList(repositoryProduct.id)

            // Example: the repository says 1.0 and the shopping list holds 3.0, giving 3.0. If the
            // product is absent from the list, 1.0 is kept.
            repositoryProduct.quantity = shoppingListProduct?.quantity ?: repositoryProduct.quantity

            val contextModel = appViewModel.sharedContext.value
            // A null shared context takes the online branch. The branches differ only in the
            // quantity fallback: for a product missing from the list, online keeps the repository
            // value, e.g. 1.0, while offline forces 0.0.
            if (contextModel != null && contextModel.isOfflineContext()) {
                // In the offline context the quantity is re-read from the shopping list, defaulting to zero
                val offlineProduct =
                    shoppingListInteractor.getProductByIdInDefaultShoppingList(repositoryProduct.id)
                repositoryProduct.quantity = offlineProduct?.quantity ?: 0.0

                commonProductEvent.postValue(repositoryProduct)
                // LiveData.setValue throws off the main thread, so this relies on the job running
                // there. It applies immediately, while the postValue calls around it are delivered
                // later, so disclaimer observers can see the new value before commonProductEvent
                // does.
                disclaimerData.value = DisclaimerUiModel(
                    repositoryProduct.disclaimerText,
                    repositoryProduct.disclaimerUrl,
                    repositoryProduct.disclaimerLink
                )
                localProductData.postValue(repositoryProduct.localProductForShoppingList)
            } else {
                commonProductEvent.postValue(repositoryProduct)
                disclaimerData.value = DisclaimerUiModel(
                    repositoryProduct.disclaimerText,
                    repositoryProduct.disclaimerUrl,
                    repositoryProduct.disclaimerLink
                )
                localProductData.postValue(repositoryProduct.localProductForShoppingList)
            }
        }
    }

    /**
     * Publishes the tapes for productParameters.productId. Almost every cart and favorite change
     * calls it, and the guard collapses overlapping calls into one.
     */
    fun fetchCarousel() {
        if (carouselJob?.isCompleted == false) return

        carouselJob = launchLoadingErrorJob {
            val entity = catalogInteractor.getProductCarousel(productParameters.productId)

            carouselData.postValue(entity.tapes)
        }
    }

    /**
     * Always refreshes the carousels. The individual path shares commonProductJob with
     * fetchCommonProduct, so only one of the two loads runs at a time. It posts the product as
     * fetched, without the shopping-list quantity or disclaimer.
     */
    fun fetchProduct(isIndividualProduct: Boolean) {
        fetchCarousel()
        if (isIndividualProduct) {
            if (commonProductJob?.isCompleted == false) return
            commonProductJob = launchLoadingErrorJob {
                val individualProduct = catalogInteractor.getProduct(productParameters.productId).data!!.product
                individualProductEvent.postValue(individualProduct)
            }
        } else fetchCommonProduct()
    }

    /**
     * Returns the 1-based position, carousel type and carousel name for the product, or null when
     * no carousel is loaded or none contains it. Example: third item of carousel "A" gives
     * position "3".
     */
    fun getEcommerceProductParams(product: ProductEntity): EcommerceProductParams? {
        var productParams: EcommerceProductParams? = null

        carouselData.value?.forEach carousels@{ item ->
            item.products.forEachIndexed { index, carouselProduct ->
                if (carouselProduct.id == product.id) {
                    productParams = EcommerceProductParams(
                        (index + 1).toString(),
                        item.type.toString(),
                        item.name
                    )
                    // This returns from the outer lambda only, which ends the current carousel and
                    // moves on to the next one. If the product appears in several carousels, the
                    // last match is returned.
                    return@carousels
                }
            }
        }
        return productParams
    }

    /**
     * Delegates the counter refresh to the activity view model. Handlers call it after a change so
     * the tab badges follow the cart and favorites.
     */
    fun getTabBarData() = appViewModel.updateTabBarCounters()

    /**
     * Runs under favoriteJob, so it is ignored while a favorite change is active. The update
     * lambda from cartManageHelper is built and invoked inside the job. The caller's
     * ecommerceProductParams are mutated: the screen is set, and a missing quantity variant
     * defaults to PICKER.
     */
    fun onAddToShoppingListClick(
        shortProduct: ProductEntity,
        isChecked: Boolean,
        ecommerceProductParams: EcommerceProductParams?,
        searchHintData: EcomAnalyticsInteractor.SearchHintData?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        if (favoriteJob?.isCompleted == false) return

        favoriteJob = launchLoadingErrorJob {
            val shoppingCart = cartManageHelper.updateItemCount(shortProduct.localProduct).invoke()
            if (ecommerceProductParams != null) {
                ecommerceProductParams.screen = EcomScreen.PRODUCT_CARD
                if (ecommerceProductParams.changeQuantityVariant == null)
                    ecommerceProductParams.changeQuantityVariant = ChangeQuantityVariant.PICKER
            }

            if (isChecked) {
                ecomAnalyticsInteractor.trackCartItemEvent(
                    shoppingCart.item,
                    ecommerceProductParams?.oldProductQuantity,
                    EcomScreen.PRODUCT_CARD
                )
            } else {
                ecomAnalyticsInteractor.trackCartItemEvent(
                    shoppingCart.item,
                    ecommerceProductParams?.oldProductQuantity,
                    EcomScreen.PRODUCT_CARD
                )
            }
            // When a conditions dialog is shown, the local product, carousels, rating trigger and
            // haptics are skipped for this update; the counters below refresh in both cases.
            if (!shoppingCart.conditionsDiff.isNullOrEmpty() && !isContextDialogShown) {
                savedProduct = shortProduct
                showConditionsDiffDialog.postValue(shoppingCart.conditionsDiff)
                isContextDialogShown = true
            } else {
                isContextDialogShown = false
                // Only the screen's own product updates localProductData. Changes to carousel
                // items reach the UI through fetchCarousel.
                if (shortProduct.id == localProductData.value?.id) localProductData.postValue(
                    shoppingCart.item
                )
                fetchCarousel()
                appViewModel.handleRatingTriggerEvent(RatingInteractor.RatingTrigger.ADD_TO_SHOPPING_LIST)
                hapticInteractor.makeLoadingFeedback()
            }
            getTabBarData()
        }
    }

    /**
     * Runs under deleteFromCartJob. Only when deleteFromCart reports true does it post the given
     * product and track the deletion.
     */
    fun onItemDeleted(
        localProduct: LocalProduct,
        changeVariant: ChangeQuantityVariant,
        quantity: Double?,
        searchHintData: EcomAnalyticsInteractor.SearchHintData?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        if (deleteFromCartJob?.isCompleted == false) return

        deleteFromCartJob = launchLoadingErrorJob {
            val isRemoved = cartManageHelper.deleteFromCart(localProduct, EcomScreen.PRODUCT_CARD).invoke()
            if (isRemoved) {
                localProductData.postValue(localProduct)
                // Mutates the ecommerce params held by productParameters in place, and that object
                // lives as long as the ViewModel.
                val productParams = productParameters.ecommerceProductParams
                if (productParams != null) {
                    productParams.screen = EcomScreen.PRODUCT_CARD
                    productParams.changeQuantityVariant = changeVariant
                    productParams.oldProductQuantity = quantity
                }
                ecomAnalyticsInteractor.trackDeleteCartItemEvent(
                    localProduct,
                    EcomScreen.PRODUCT_CARD
                )
            }
        }
        getTabBarData()
    }

    /**
     * Shares deleteFromCartJob with onItemDeleted, so an edit and a delete cannot overlap. Unlike
     * onAddToShoppingListClick, it posts the cart item without an id check and passes the given
     * quantity to the tracker.
     */
    fun onQuantityEdited(
        localProduct: LocalProduct,
        isChecked: Boolean,
        quantity: Double?,
        changeVariant: ChangeQuantityVariant,
        searchHintData: EcomAnalyticsInteractor.SearchHintData?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        if (deleteFromCartJob?.isCompleted == false) return
        deleteFromCartJob = launchLoadingErrorJob {
            val cartItems = cartManageHelper.updateItemCount(localProduct).invoke()
            val productParams = productParameters.ecommerceProductParams
            if (productParams != null) {
                productParams.screen = EcomScreen.PRODUCT_CARD
                productParams.changeQuantityVariant = changeVariant
                productParams.oldProductQuantity = quantity
            }
            if (isChecked) {
                ecomAnalyticsInteractor.trackCartItemEvent(
                    cartItems.item,
                    quantity,
                    EcomScreen.PRODUCT_CARD
                )
            } else {
                ecomAnalyticsInteractor.trackCartItemEvent(
                    cartItems.item,
                    quantity,
                    EcomScreen.PRODUCT_CARD
                )
            }
            // Same toggle as in onAddToShoppingListClick, except that savedProduct is not set
            // here.
            if (!cartItems.conditionsDiff.isNullOrEmpty() && !isContextDialogShown) {
                showConditionsDiffDialog.postValue(cartItems.conditionsDiff)
                isContextDialogShown = true
            } else {
                isContextDialogShown = false
                localProductData.postValue(cartItems.item)
            }
            getTabBarData()
        }
    }

    /**
     * Runs under favoriteJob. When decrease() yields a product, the lower count is saved through
     * updateItemCount. When it yields null, the product is deleted instead, with its quantity
     * forced to 0.0.
     */
    fun onRemoveFromShoppingListClick(
        shortProduct: ProductEntity,
        ecommerceProductParams: EcommerceProductParams?,
        searchHintData: EcomAnalyticsInteractor.SearchHintData?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        if (favoriteJob?.isCompleted == false) return

        favoriteJob = launchLoadingErrorJob {
            if (ecommerceProductParams != null) {
                ecommerceProductParams.screen = EcomScreen.PRODUCT_CARD
                if (ecommerceProductParams.changeQuantityVariant == null) {
                    ecommerceProductParams.changeQuantityVariant = ChangeQuantityVariant.PICKER
                }
            }
            val decreasedProduct = shortProduct.localProduct.decrease()
            if (decreasedProduct != null) {
                val shoppingCart = cartManageHelper.updateItemCount(decreasedProduct).invoke()
                ecomAnalyticsInteractor.trackCartItemEvent(
                    shoppingCart.item,
                    ecommerceProductParams?.oldProductQuantity,
                    EcomScreen.PRODUCT_CARD
                )
                if (shortProduct.id == localProductData.value?.id) {
                    localProductData.postValue(shoppingCart.item)
                }
                fetchCarousel()
            } else {
                // Uses a data-class copy, so shortProduct itself is untouched; the zero-quantity
                // copy is deleted, tracked and posted.
                val productZero = shortProduct.localProduct.copy(quantity = 0.0)
                cartManageHelper.deleteFromCart(productZero, EcomScreen.PRODUCT_CARD).invoke()
                ecomAnalyticsInteractor.trackDeleteCartItemEvent(
                    productZero,
                    EcomScreen.PRODUCT_CARD
                )
                fetchCarousel()
                if (shortProduct.id == localProductData.value?.id) {
                    localProductData.postValue(productZero)
                }
            }
            // Haptic feedback and the counter refresh run after either branch.
            hapticInteractor.makeLoadingFeedback()
            getTabBarData()
        }
    }

    /**
     * Forwards the purchase-mode flag to cartManageHelper, which performs the cart updates in this
     * class.
     */
    fun setMode(mode: Boolean) {
        cartManageHelper.setPurchaseMode(mode)
    }

    /**
     * The tap is tracked before the guard, so every tap is counted even when it is dropped because
     * a share request is in flight.
     */
    fun share() {
        analyticsInteractor.track("FullProduct_Share_Tap", mapOf("screen" to EcomScreen.PRODUCT_CARD.screenName))
        if (shareJob?.isCompleted == false) return
        shareJob = launchLoadingErrorJob {
            val shareText = catalogInteractor.shareProduct(productParameters.productId)
            shareTextSource.postValue(Event(shareText))
        }
    }

    /**
     * Reports the favorite change with true; only localProduct and the product card screen reach
     * the tracker.
     */
    fun trackAddToFavorite(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(
            localProduct,
            true,
            EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * Tags the event with the 18+ bottom sheet name and the product card screen.
     */
    fun trackAgeEvent(event: String) {
        val params = mapOf(
            "bottomsheet" to EventsBottomSheet.EIGHTEEN_YEARS_OLD.value,
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackAvailabilityOpen() {
        analyticsInteractor.track("FullProduct_Availability_Tap")
    }

    fun trackBaseProductEvent(event: String) {
        val params = mapOf(
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(event, params)
    }

    fun trackIndividualConditionsOpen() {
        analyticsInteractor.track("FullProduct_IP_Rules_Open")
    }

    fun trackIndividualProductAdd() {
        analyticsInteractor.track("FullProduct_IP_AddToList")
    }

    fun trackInfoOpen() {
        analyticsInteractor.track("FullProduct_Details_Tap")
    }

    fun trackProductAdd() {
        analyticsInteractor.track("FullProduct_AddToList")
    }

    /**
     * Sends one event to two trackers. apply mutates and returns the same map, so the first call
     * gets item_id and screen, and the second gets screen and sku. Example: id "123" gives
     * {item_id=123, screen} and then {screen, sku=123}. Without a loaded product, both id values
     * are "".
     */
    fun trackProductEvent(event: String) {
        val analyticsFirebaseMap = mutableMapOf(
            "item_id" to (commonProductEvent.value?.id ?: ""),
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(event, analyticsFirebaseMap, AnalyticsType.FIREBASE_TRACKER)
        analyticsFirebaseMap.remove("item_id")
        val analyticsAppMetricMap = analyticsFirebaseMap.apply {
            this["sku"] = commonProductEvent.value?.id ?: ""
        }
        analyticsInteractor.track(event, analyticsAppMetricMap, AnalyticsType.YANDEX_METRICA_TRACKER)
    }

    /**
     * Tags the event with the given bottom sheet name and the product card screen.
     */
    fun trackProducеAvailable(event: String, bottomSheetName: String) {
        val paramsMap = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(event, paramsMap)
    }

    /**
     * Reports the favorite change with false, mirroring trackAddToFavorite.
     */
    fun trackRemoveFromFavorite(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(
            localProduct,
            false,
            EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * Reports each product id once. Example: visible [a, b] and then [b, c] reports a, b and then
     * c. A repeated id within one list is skipped because the map is updated inside the loop.
     */
    fun trackShowProductCardEvent(
        visibleProducts: List<ProductEntity>,
        ecommerceProductParams: EcommerceProductParams
    ) {
        visibleProducts.forEach { product ->
            if (productIdMapEvent[product.id] == null) {
                productIdMapEvent[product.id] = product.id
                ecommerceProductParams.screen = EcomScreen.PRODUCT_CARD
                ecomAnalyticsInteractor.trackShowProductCardEvent(listOf(product.localProduct), EcomScreen.PRODUCT_CARD)
            }
        }
    }

    /**
     * Returns without tracking for a null product.
     */
    fun trackShowProductDetailEvent(product: LocalProduct?) {
        if (product == null) return
        // Both paths report the product card shown: this version's tracker has one detail event
        // for every origin.
        if (productParameters.ecommerceProductParams != null && productParameters.ecommerceProductParams?.isNavigateFromSearch == true) {
            ecomAnalyticsInteractor.trackShowDetailProductCard(
                product,
                EcomScreen.PRODUCT_CARD
            )
        } else {
            ecomAnalyticsInteractor.trackShowDetailProductCard(
                product,
                EcomScreen.PRODUCT_CARD
            )
        }
    }

    /**
     * A null query is sent as an empty string.
     */
    fun trackShowScreenEvent(realSearchQuery: String?, searchHintData: EcomAnalyticsInteractor.SearchHintData?) {
        ecomAnalyticsInteractor.trackShowScreenEvent(
            EcomScreen.PRODUCT_CARD,
            realSearchQuery.orEmpty(),
            searchHintData = searchHintData
        )
    }

    fun trackCalvoRiaOpen() {
        analyticsInteractor.track("FullProduct_Location_Tap")
    }

    /**
     * Guests get favUnauthErrorEvent and a counter refresh, but no favorite change. For a
     * logged-in user, adding delegates to addProductToFavorite, while removal is handled inline
     * here with the same fallback to commonProductEvent. The favorite-change tracking call runs
     * outside the job whenever shortProduct is non-null.
     */
    fun updateProductFavorite(
        shortProduct: ProductEntity?,
        isChecked: Boolean,
        wishlistParams: EcommerceWishlistParams? = null,
        ecommerceProductParams: EcommerceProductParams?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        if (authTokenInteractor.isUserLoggedIn) {
            if (isChecked) {
                addProductToFavorite(shortProduct, wishlistParams)
                if (shortProduct != null) {
                    trackAddToFavorite(shortProduct.localProduct, ecommerceProductParams, appliedFilters)
                }
            } else {
                // This is the inverse of the early-return guards: it is true when favoriteJob is
                // null or done.
                if (favoriteJob?.isCompleted != false) {
                    favoriteJob = if (shortProduct != null && !shortProduct.id.isNullOrEmpty()) {
                        launchLoadingErrorJob {
                            catalogInteractor.removeFromFavorites(shortProduct.id!!)
                            getTabBarData()
                            fetchCarousel()
                            fetchCommonProduct()
                            trackWishlistEvent(false, shortProduct, wishlistParams ?: EcommerceWishlistParams())
                        }
                    } else {
                        // commonProductEvent is read when the job runs, not when the tap happens.
                        // With no loaded product or id, the job does nothing.
                        launchLoadingErrorJob {
                            val product = commonProductEvent.value
                            val productId = product?.id
                            if (product != null && productId != null) {
                                catalogInteractor.removeFromFavorites(productId)
                                getTabBarData()
                                fetchCarousel()
                                fetchCommonProduct()
                                trackWishlistEvent(false, product, wishlistParams ?: EcommerceWishlistParams())
                            }
                        }
                    }
                }
                if (shortProduct != null) {
                    trackRemoveFromFavorite(shortProduct.localProduct, ecommerceProductParams, appliedFilters)
                }
            }
        } else {
            // Notifies favUnauthErrorEvent observers. The counter refresh below still runs under
            // the favoriteJob guard.
            favUnauthErrorEvent.call()

            if (favoriteJob?.isCompleted == false) return
            favoriteJob = launchLoadingErrorJob {
                getTabBarData()
            }
        }
    }
}
