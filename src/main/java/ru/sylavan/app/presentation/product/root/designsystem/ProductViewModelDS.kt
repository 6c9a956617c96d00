/*
 * Runs a product card screen: it fetches one product and its related carousels, loads badge icons
 * for them and keeps a single Compose state holding both, while handling cart quantity edits,
 * favorites, sharing and analytics. Loading happens in two steps. The fetch step posts raw data as
 * a one-shot event, and continueDataFetchingWithBadges then takes UI-supplied badge sizes and a
 * row-height block to load badges and write uiState. Two quantity picker controllers write into
 * the same uiState: one edits the main product, the other edits products in the regular and combo
 * carousels, and each resets the other's saved product when it shows a conditions message. The
 * productJob and carouselJob fields keep loads from overlapping; a job that loads both kinds of
 * data is stored in both. Switching to an assortment variant replaces productParameters, and a
 * failed variant load puts the previous parameters back.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttribute
import ru.sylavan.app.data.model.response.secondlevel.AssortmentAttributeSelection
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.AnalyticsParams2
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.TrackableMinicard
import ru.sylavan.app.domain.analytics.TrackableMinicard.Companion.getTrackableMinicard
import ru.sylavan.app.domain.analytics.YandexTrackableProduct
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.analytics.purifyMap
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.BadgeCacheData
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.QuantityBigPickerBusinessController
import ru.sylavan.app.presentation.base.viewmodel.QuantityInBasketPickerController
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.model.ProductParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.product.info.ds.ProductAttributeUI
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.ProductFragmentUpdateData
import ru.sylavan.app.presentation.product.root.adapter.CHEAPER_TOGETHER_TYPE
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.adapter.POPULAR_PRODUCTS_TYPE
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem
import ru.sylavan.app.presentation.product.root.ds.badges.getBadgesState
import ru.sylavan.app.util.CrashReporter
import watchdog.WatchDog
import java.util.concurrent.ConcurrentHashMap

/**
 * hapticInteractor and oldEcomAnalyticsInteractor are plain constructor parameters, not
 * properties; they are only handed to the two picker controllers below. analyticsInteractor
 * overrides a base-class member, so the base class sees the same instance.
 */
class ProductViewModelDS(
    private val initialProductParameters: ProductParameters,
    private val appViewModel: AppActivityViewModel,
    private val ralvaTiaViewModel: RalvaTiaViewModel,
    private val appActivityScope: CoroutineScope,
    private val catalogInteractor: CatalogInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val cartManageHelper: CartManageHelper,
    hapticInteractor: HapticInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    private val contextInteractor: ContextInteractor,
    private val contextRepository: CachedContextRepository,
    private val configRepository: ConfigRepository
) : BaseComposeViewModelDS() {

    /**
     * The fetch step posts raw server data here instead of into uiState, because the final state
     * also needs badge size constraints and a row-height block. Those only arrive through
     * continueDataFetchingWithBadges.
     */
    private val _carouselAndProductEvent = OneShotMutableEventState<ProductFragmentUpdateData>()
    val carouselAndProductEvent: OneShotEventState<ProductFragmentUpdateData> = _carouselAndProductEvent

    private val _shareTextEvent = OneShotMutableEventState<String>()
    val shareTextEvent: OneShotEventState<String> = _shareTextEvent

    /**
     * While uiState still equals ProductUIState.EMPTY, isFullscreenError reports true. Any
     * assignment that makes the state differ from EMPTY therefore changes how later load errors
     * are presented.
     */
    private val _uiState = mutableStateOf(ProductUIState.EMPTY)
    val uiState: State<ProductUIState> = _uiState

    /**
     * snapshotFlow re-reads the viewer's currentViewerItem state and emits whenever it changes;
     * the collector started in init mirrors each value into uiState.imageIndex.
     */
    private val currentViewerItemFlow = snapshotFlow { ralvaTiaViewModel.currentViewerItem.value }

    /**
     * This is posted on every product state build, carrying the isNewVariant flag of that load, so
     * observers also receive false for ordinary reloads.
     */
    private val _isNewVariantHasBeenLoaded = OneShotMutableEventState<Boolean>()
    val isNewVariantHasBeenLoaded: OneShotEventState<Boolean> = _isNewVariantHasBeenLoaded

    private val _favUnauthErrorEvent = OneShotMutableEventState<Unit>()
    val favUnauthErrorEvent: OneShotEventState<Unit> = _favUnauthErrorEvent

    private val _ageRestrictionEvent = OneShotMutableEventState<Unit>()
    val ageRestrictionEvent: OneShotEventState<Unit> = _ageRestrictionEvent

    /**
     * This controller serves the large picker of the main product. Every override reads or writes
     * uiState.productEntityWithCacheState, so edits of carousel items never pass through it.
     */
    private val quantityInBasketPickerController: QuantityBigPickerBusinessController<ProductEntityWithBadgeCacheData> = object :
        QuantityBigPickerBusinessController<ProductEntityWithBadgeCacheData>(
            hapticInteractor,
            catalogInteractor,
            contextRepository,
            ecomAnalyticsInteractor,
            oldEcomAnalyticsInteractor
        ) {
        // Analytics sent by this controller are attributed to the product card screen.
        override val screenIdBlock: () -> EcomScreen = { EcomScreen.PRODUCT_CARD }

        override fun getTabBarData() {
            this@ProductViewModelDS.getTabBarData()
        }

        // An adult-delivery sheet is routed to the main-product dialog event and a snack goes to
        // the shared snackbar. In both cases the carousel controller's saved product is then
        // reset, mirroring what the carousel controller does to this one.
        override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
            when (conditionsInformer) {
                is SingleItemConditionsInformer.AdultDeliveryBottomSheet -> _showConditionsDiffDialog.postValue(
                    conditionsInformer
                )

                is SingleItemConditionsInformer.Snack -> showSnackbar(conditionsInformer.optionsDS)
            }
            // carouselQuantityInBasketPickerController is declared further down. Referencing it
            // inside a method body is fine because the lookup happens when the method runs, after
            // construction has finished.
            carouselQuantityInBasketPickerController.resetSavedProduct()
        }

        // Cart jobs for both controllers run in appActivityScope with the base class exception
        // handler, rather than through this view model's own launch helpers.
        override fun startJob(block: suspend () -> Unit): Job {
            return appActivityScope.launch(createExceptionHandler()) {
                block()
            }
        }

        override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity {
            return cartManageHelper.updateItemCount(localProduct)
        }

        override fun updatePriceInDataElements(
            changedElements: Collection<ProductEntity>,
            isImmediate: Boolean
        ) {
            // Example: changed elements with ids "a" and "b" while the main product id is "b". The
            // map lookup in the block returns the entity for "b", and "a" is ignored because only
            // the main product is shown here.
            val changedElementsMap = changedElements.associateBy { it.id }
            val productEntityWithCacheState = uiState.value.productEntityWithCacheState
            // Price updates arriving before any product has been posted are logged and dropped,
            // since there is no item to patch.
            if (productEntityWithCacheState == null) {
                CrashReporter.log("updatePriceInDataElements commonProductEvent is null")
                return
            }
            // priceItemTransformation builds the updated item, and getStateOnPriceTransformation
            // turns it into a full state. A null result means the badge state could not be
            // updated, and uiState then stays as it was.
            val productItemWithBadgesUitState = priceItemTransformation(
                productEntityWithCacheState,
                isImmediate
            ) { changedElementsMap[productEntityWithCacheState.id] }.getStateOnPriceTransformation(
                currentState = uiState.value,
                isBigPicker = true
            )
            if (productItemWithBadgesUitState != null) _uiState.value = productItemWithBadgesUitState
        }

        override fun changeItem(product: ProductEntityWithBadgeCacheData) {
            val productEntityWithCacheState = uiState.value.productEntityWithCacheState
            if (productEntityWithCacheState == null) {
                CrashReporter.log("changedItem commonProductEvent is null")
                return
            }
            // Only a matching id receives the new picker state and quantity. With another id the
            // current item is still passed through getStateOnPriceTransformation, so price and
            // badge fields are recomputed from it anyway.
            val changedItem = if (productEntityWithCacheState.id == product.id) {
                productEntityWithCacheState.makeCopy(
                    product.pickerState,
                    product.item.quantity
                )
            } else {
                productEntityWithCacheState
            }
            val productItemWithBadgesUitState = changedItem.getStateOnPriceTransformation(
                currentState = uiState.value,
                isBigPicker = true
            )

            if (productItemWithBadgesUitState != null) _uiState.value = productItemWithBadgesUitState
        }

        // Only the main product can be found; any other id yields null, and carousel items are
        // found by the carousel controller instead.
        override fun getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? {
            val productEntityWithCacheState = uiState.value.productEntityWithCacheState
            return if (productEntityWithCacheState?.id == id) {
                productEntityWithCacheState
            } else {
                null
            }
        }
    }

    /**
     * Exposed to the UI so the main product's picker can drive this controller.
     */
    val quantityPickerUIController: QuantityPickerUIController<ProductEntityWithBadgeCacheData> =
        quantityInBasketPickerController.quantityPickerUIController

    /**
     * This controller serves the small pickers inside the regular and combo carousels. All its
     * updates go through updateCarousels, so both carousel lists are rewritten together.
     */
    private val carouselQuantityInBasketPickerController: QuantityInBasketPickerController<ProductEntityWithBadgeCacheData> = object :
        QuantityInBasketPickerController<ProductEntityWithBadgeCacheData>(
            hapticInteractor,
            catalogInteractor,
            contextRepository,
            ecomAnalyticsInteractor,
            oldEcomAnalyticsInteractor
        ) {
        override val screenIdBlock: () -> EcomScreen = { EcomScreen.PRODUCT_CARD }

        override fun getTabBarData() {
            this@ProductViewModelDS.getTabBarData()
        }

        override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
            when (conditionsInformer) {
                is SingleItemConditionsInformer.AdultDeliveryBottomSheet -> _showCarouselConditionsDiffDialog.postValue(
                    conditionsInformer
                )

                is SingleItemConditionsInformer.Snack -> showSnackbar(conditionsInformer.optionsDS)
            }
            // This is the counterpart of the reset in the main controller: showing a conditions
            // message from a carousel picker clears the main picker's saved product.
            quantityInBasketPickerController.resetSavedProduct()
        }

        // Delegates to the main controller, so carousel cart jobs run in the same appActivityScope
        // with the same exception handler.
        override fun startJob(block: suspend () -> Unit): Job =
            quantityInBasketPickerController.startJob(block)

        override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity {
            return cartManageHelper.updateItemCount(localProduct)
        }

        override fun updatePriceInDataElements(
            changedElements: Collection<ProductEntity>,
            isImmediate: Boolean
        ) {
            // Every product in every carousel goes through priceItemTransformation; each product's
            // lookup returns its changed entity, or null when its id is not among the changed
            // elements.
            val horizontalChangedElements = changedElements.associateBy { it.id }
            updateCarousels {
                map { carousel ->
                    val updatedProducts = carousel.products.map { product ->
                        priceItemTransformation(
                            product,
                            isImmediate
                        ) { horizontalChangedElements[product.id] }
                    }
                    carousel.copy(products = updatedProducts)
                }.toImmutableList()
            }
        }

        override fun changeItem(product: ProductEntityWithBadgeCacheData) {
            // The same product can appear in several carousels; every copy with a matching id gets
            // the new picker state and quantity, and all other products are kept as they are.
            updateCarousels {
                map { carousel ->
                    val updatedProducts = carousel.products.map {
                        if (product.id == it.id) {
                            it.makeCopy(
                                product.pickerState,
                                product.item.quantity
                            )
                        } else {
                            it
                        }
                    }
                    carousel.copy(products = updatedProducts)
                }.toImmutableList()
            }
        }

        override fun getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? {
            // Regular carousels are searched before combo carousels, so if an id appears in both,
            // the regular copy is returned.
            return findProductInCarousels(
                id,
                uiState.value.carouselData
            ) ?: findProductInCarousels(id, uiState.value.comboCarouselData)
        }

        fun findProductInCarousels(
            id: String,
            carousels: ImmutableList<CarouselEntityWithCacheData>
        ): ProductEntityWithBadgeCacheData? {
            // flatMap builds a new flattened list on each lookup; the first product with the id,
            // in carousel order, is returned.
            return carousels.flatMap { it.products }
                .firstOrNull { it.id == id }
        }

        // applies the same transformation to the regular and the combo carousels
        fun updateCarousels(
            transform: Collection<CarouselEntityWithCacheData>.() -> ImmutableList<CarouselEntityWithCacheData>
        ) {
            // Both transforms read uiState before the single assignment, so one write replaces
            // both lists and observers never see only one of them updated.
            val carouselData = uiState.value.carouselData.transform()
            val comboCarouselData = uiState.value.comboCarouselData.transform()
            _uiState.value = uiState.value.copy(
                carouselData = carouselData,
                comboCarouselData = comboCarouselData
            )
        }
    }
    /**
     * Exposed to the UI so carousel item pickers can drive the carousel controller.
     */
    val carouselQuantityPickerUIController: QuantityPickerUIController<ProductEntityWithBadgeCacheData> =
        carouselQuantityInBasketPickerController.quantityPickerUIController
    /**
     * Main product and carousel pickers use separate sheet events, so the UI can tell which picker
     * raised the adult-delivery sheet.
     */
    private val _showConditionsDiffDialog = OneShotMutableEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>()
    val showConditionsDiffDialog: OneShotEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet> =
        _showConditionsDiffDialog
    private val _showCarouselConditionsDiffDialog =
        OneShotMutableEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>()
    val showCarouselConditionsDiffDialog: OneShotEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet> =
        _showCarouselConditionsDiffDialog

    // on a failed variant load the previous product parameters are restored
    private val fetchProductExceptionBlock: (Boolean) -> Boolean = { isNewVariant ->
        if (isNewVariant) {
            // Example: starting on product A and switching to variant B sets previous to A and
            // variant to B. A failed load then sets variant back to A and previous to null. The
            // block returns false for every input.
            variantProductParameters = previousProductParameters
            previousProductParameters = null
        }
        false
    }
    /**
     * A non-null value overrides initialProductParameters. It is set by changeAssortmentVariant,
     * rewritten with the product name once a variant loads, and restored from
     * previousProductParameters on a failed variant load.
     */
    private var variantProductParameters: ProductParameters? = null
    private var previousProductParameters: ProductParameters? = null

    /**
     * Each job slot blocks a new start of its kind while the stored job is still running; a
     * completed or null slot lets the next call through.
     */
    private var productJob: Job? = null
    private var carouselJob: Job? = null
    private var favoriteJob: Job? = null
    private var shareJob: Job? = null

    /**
     * Remembers which carousel types have already sent tape_view, so each type is reported once
     * per view model. The mutex serializes the check and insert, because trackTapeView suspends
     * and can be called concurrently.
     */
    private val trackedTapeTypes = mutableSetOf<Int>()
    private val tapeViewMutex = Mutex()
    /**
     * Uuids are never removed, so a given uuid triggers updateQuantityAndRefreshSequentially at
     * most once for the life of this view model.
     */
    private val processedQuantityUpdates = mutableSetOf<String>()
    /**
     * When the watchdog reports a product, mini_product_view is sent with the params collected for
     * that product's id.
     */
    val watchDog = WatchDog<ProductEntityWithBadgeCacheData> {
        onReadyToTrackShortProduct(it)
    }
    /**
     * Product id to mini-card analytics params; rebuilt from scratch each time carousels are
     * posted.
     */
    private val miniProductParams = mutableMapOf<String, Map<String, String>>()
    /**
     * Scroll progress is keyed by (product id, carousel type), so switching variants keeps
     * separate progress per product. ConcurrentHashMap allows reads and writes from any thread.
     */
    private val carouselProgress: ConcurrentHashMap<Pair<String, Int>, Int> = ConcurrentHashMap()

    init {
        // Collection runs on the main dispatcher for as long as the launch scope lives, copying
        // each new viewer item into imageIndex while keeping the rest of the current state.
        launch(Dispatchers.Main) {
            currentViewerItemFlow.collect { currentViewerItem ->
                _uiState.value = uiState.value.copy(imageIndex = currentViewerItem)
            }
        }
    }

    /**
     * Every request and analytics call reads parameters through this getter, so a variant switch
     * takes effect everywhere at once.
     */
    val productParameters: ProductParameters
        get() = variantProductParameters ?: initialProductParameters

    fun share() {
        // The tap is tracked before the job check, so repeated taps all send events, but only one
        // share request runs at a time.
        analyticsInteractor.track(
            "FullProduct_Share_Tap",
            params = mapOf("screen" to EcomScreen.PRODUCT_CARD.screenName)
        )
        val previousShareJob = shareJob
        if (previousShareJob != null && !previousShareJob.isCompleted) return
        // The URL returned by shareProduct is delivered through the one-shot share event.
        shareJob = launchLoadingErrorJob {
            val url = catalogInteractor.shareProduct(productParameters.productId)
            _shareTextEvent.postValue(url)
        }
    }

    /**
     * With the defaults this is a plain reload that is neither a variant switch nor the first
     * load.
     */
    fun fetchProduct(isNewVariant: Boolean = false, isInitializing: Boolean = false) =
        launchProductFetching(isNewVariant, isInitializing)

    private fun launchProductFetching(isNewVariant: Boolean, isInitializing: Boolean) {
        val currentProductJob = productJob
        // If a product load is still running, the call is dropped entirely, including a variant
        // switch requested by changeAssortmentVariant.
        if (currentProductJob != null && !currentProductJob.isCompleted) return
        val currentCarouselJob = carouselJob
        // When a carousel job is still running, only the product is fetched and carouselJob is
        // left untouched. Example: on the first call both slots are null, so the carousel is
        // fetched too and the same job fills both slots.
        val hasCarousel = currentCarouselJob != null && !currentCarouselJob.isCompleted
        val job = launchLoadingErrorJob(exceptionBlock = {
            fetchProductExceptionBlock(isNewVariant)
        }) {
            getCarouselAndCommonProductAsync(
                isNewVariantMode = isNewVariant,
                isInitializing = isInitializing,
                isCarouselUpdating = hasCarousel
            )
        }
        productJob = job
        if (!hasCarousel) {
            carouselJob = job
        }
    }

    /**
     * Guarded by favoriteJob, so only one favorite request runs at a time. Success refreshes the
     * tab bar counters and starts a product reload, which is skipped if a product job is still
     * running.
     */
    fun addProductToFavorite(shortProduct: ProductEntity?) {
        val previousJob = favoriteJob
        if (previousJob != null && !previousJob.isCompleted) return
        val shortProductId = shortProduct?.id
        favoriteJob =
            if (shortProduct == null || (shortProductId == null || shortProductId.isEmpty())) {
                val productFavorite = uiState.value.productEntityWithCacheState
                if (productFavorite == null) {
                    null
                } else {
                    launchLoadingErrorJob {
                        // The main product is sent to favorites with quantity 0.0 instead of its
                        // cart quantity.
                        val productWithParams = productFavorite.item.localProduct.copy(quantity = 0.0)
                        catalogInteractor.addProductToFavorite(
                            productFavorite.item.id,
                            productWithParams,
                            EcomScreen.PRODUCT_CARD
                        )
                        getTabBarData()
                        launchProductFetching(isNewVariant = false, isInitializing = false)
                    }
                }
            } else {
                launchLoadingErrorJob {
                    catalogInteractor.addProductToFavorite(
                        shortProductId,
                        shortProduct.localProduct,
                        EcomScreen.PRODUCT_CARD
                    )

                    getTabBarData()
                    launchProductFetching(isNewVariant = false, isInitializing = false)
                }
            }
    }

    /**
     * The carousel is requested before the product, and only when no carousel job is running. The
     * result is not written into uiState; it is posted as an event for
     * continueDataFetchingWithBadges to finish.
     */
    private suspend fun getCarouselAndCommonProductAsync(
        isInitializing: Boolean, isNewVariantMode: Boolean, isCarouselUpdating: Boolean
    ) {
        val carouselProductData = if (!isCarouselUpdating) {
            catalogInteractor.getProductCarousel(productParameters.productId)
        } else {
            null
        }
        val productResponse = catalogInteractor.getProduct(productParameters.productId)
        val productEntity = productResponse.data.product
        // In offline context the server quantity is replaced by the quantity from the default
        // shopping list, or 0.0 when the product is not on it.
        if (appViewModel.isOfflineContext) {
            val localProductEntity =
                cartManageHelper.getProductByIdInDefaultShoppingList(productEntity.id)
            productEntity.quantity = localProductEntity?.quantity ?: 0.0
        }
        // The age restriction event fires when the product is adult and content access is not
        // confirmed, but the product data is still posted afterwards.
        if (productEntity.isAdult == true && configRepository.checkAccessToRestrictionContent().not()) {
            _ageRestrictionEvent.call()
        }
        _carouselAndProductEvent.postValue(
            if (!isCarouselUpdating) {
                // carouselProductData was assigned by getProductCarousel under the same condition,
                // isCarouselUpdating false, so this branch pairs it with the product.
                ProductFragmentUpdateData.CarouselAndProductData(
                    carouselProductData!!,
                    productEntity,
                    isNewVariant = isNewVariantMode,
                    isInitializing = isInitializing
                )
            } else {
                ProductFragmentUpdateData.ProductData(
                    productEntity,
                    isNewVariant = isNewVariantMode,
                    isInitializing = isInitializing
                )
            }
        )
    }

    /**
     * Sends bubble_click for the chosen assortment tag, then switches to the tag's product and
     * loads it as a new variant.
     */
    fun changeAssortmentVariant(
        assortment: AssortmentAttribute, tag: AssortmentAttributeSelection,
        isFromProductCard: Boolean
    ) {
        val params = mutableMapOf(
            "product_id" to productParameters.productId,
            "product_name" to productParameters.productName.convertToAnalyticsParam(),
            "bubble_name" to tag.name,
            "attr_name" to assortment.name,
            "attr_id" to assortment.id
        )
        // funct_block_id is only added when the tap came from the product card itself.
        if (isFromProductCard) {
            params["funct_block_id"] = "assortment_lines"
        }
        analyticsInteractor.track(
            "bubble_click",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
        // The current parameters are saved first, so fetchProductExceptionBlock can restore them
        // if the variant load fails.
        previousProductParameters = productParameters
        // The name is left null here; postUIState fills it from the loaded product once the
        // variant arrives.
        variantProductParameters = ProductParameters(
            productId = tag.productId,
            productName = null
        )
        fetchProduct(isNewVariant = true)
    }

    /**
     * Looks in regular carousels first, then combo carousels. If the product is in neither, every
     * field is the string "-1".
     */
    fun getProductCarouselPosition(entity: ProductEntity): CarouselPosition {
        return findCarouselPosition(entity.id, uiState.value.carouselData)
            ?: findCarouselPosition(
                entity.id,
                uiState.value.comboCarouselData
            ) ?: CarouselPosition(
                productPosition = "-1",
                tapeType = "-1",
                tapeName = "-1",
                tapePosition = "-1"
            )
    }

    /**
     * Same lookup as getProductCarouselPosition, keyed by a LocalProduct id.
     */
    fun getLocalProductCarouselPosition(product: LocalProduct): CarouselPosition {
        return findCarouselPosition(product.id, uiState.value.carouselData)
            ?: findCarouselPosition(
                product.id,
                uiState.value.comboCarouselData
            ) ?: CarouselPosition(
                productPosition = "-1",
                tapeType = "-1",
                tapeName = "-1",
                tapePosition = "-1"
            )
    }

    /**
     * Positions are 1-based and the first carousel containing the id wins. Example: the second
     * product of a carousel of type 3 at index 0 gives productPosition "2", tapeType "3" and
     * tapePosition "0".
     */
    private fun findCarouselPosition(
        id: String?,
        carousels: Collection<CarouselEntityWithCacheData>
    ): CarouselPosition? {
        carousels.forEach { carousel ->
            var position = 0
            carousel.products.forEach { product ->
                position++
                if (product.item.id == id) {
                    return CarouselPosition(
                        position.toString(),
                        carousel.type.toString(),
                        carousel.name,
                        carousel.position.toString()
                    )
                }
            }
        }
        return null
    }

    /**
     * tape_view carries the carousel identity plus the currently shown product, passed through
     * purifyMap before tracking.
     */
    fun trackTapeViewEvent(carousel: CarouselEntityWithCacheData) {
        val params = mapOf(
            "tape_type" to carousel.type.toString(),
            "tape_name" to carousel.name,
            "product_id" to productParameters.productId,
            "product_name" to productParameters.productName.toString(),
            "tape_position" to carousel.position.toString()
        ).purifyMap()

        analyticsInteractor.track(
            "tape_view",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    fun trackShowDetailProductCard(localProduct: YandexTrackableProduct) {
        ecomAnalyticsInteractor.trackShowDetailProductCard(
            localProduct,
            EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * Each product's position is searched within the same collection passed in, so positions are
     * relative to that list. product_counter is the size of the carousel being iterated, and a
     * product id seen twice keeps the params of its last occurrence.
     */
    fun collectMiniProductAnalyticsParams(carousels: Collection<CarouselEntityWithCacheData>) {
        carousels.forEach { carousel ->
            carousel.products.forEach { product ->
                val pair = mutableMapOf<String, String>()
                val position = findCarouselPosition(product.id, carousels)
                pair["product_id"] = product.item.id
                pair["product_name"] = "${product.item.nameOptional.orEmpty()}${product.item.nameRequired.orEmpty()}"
                pair["product_card_position"] = position?.productPosition.orEmpty()
                pair["mini_product_type"] = "tape"
                pair["tape_type"] = position?.tapeType.orEmpty()
                pair["tape_name"] = position?.tapeName.orEmpty()
                pair["tape_position"] = position?.tapePosition.orEmpty()
                pair["product_counter"] = carousel.products.size.toString()
                miniProductParams[product.item.id] = pair
            }
        }
    }

    private fun onReadyToTrackShortProduct(product: ProductEntityWithBadgeCacheData) {
        // Products not collected by collectMiniProductAnalyticsParams are still tracked, with
        // empty params.
        val params = miniProductParams.getOrDefault(product.id, emptyMap())
        analyticsInteractor.track(
            "mini_product_view",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    // Cheaper-together wins over popular products when both combo kinds are present
    private fun getComboType(carousels: List<CarouselEntityWithCacheData>): Int? {
        val hasCheaperTogether = carousels.any { it.type == CHEAPER_TOGETHER_TYPE }
        val hasPopularProducts = carousels.any { it.type == POPULAR_PRODUCTS_TYPE }
        // Example: types [POPULAR, CHEAPER, other] yield CHEAPER_TOGETHER_TYPE; types containing
        // neither yield null.
        return when {
            hasCheaperTogether -> CHEAPER_TOGETHER_TYPE
            hasPopularProducts -> POPULAR_PRODUCTS_TYPE
            else -> null
        }
    }

    /**
     * Second loading step: cancels the jobs matching the kind of result, then, in one new job,
     * collects badge icons, loads them through catalogInteractor, and writes the product and/or
     * carousel state. The new job takes the slot(s) of its kind, so fetches started meanwhile only
     * do what those slots allow.
     */
    fun continueDataFetchingWithBadges(
        result: ProductFragmentUpdateData,
        mainProductBadgeSize: BadgeSizeConstraints,
        carouselBadgeSize: BadgeSizeConstraints,
        rowHeightCalculationBlock: suspend (List<ProductEntityWithBadgeCacheData>) -> List<ProductEntityWithBadgeCacheData>,
        contextDependableData: ContextDependableData
    ) {
        // collects the badges to load and the products that show each of them
        fun composeIconsToLoad(
            product: ProductEntity,
            constraints: BadgeSizeConstraints,
            badgesToLoad: MutableSet<BadgeCacheData>,
            productsByBadgeKey: MutableMap<String, MutableSet<ProductEntity>>
        ) {
            // Only valid badges that produce cache data for these constraints are loaded.
            // productsByBadgeKey groups every product showing the same cache key, and badgesToLoad
            // is a set, so equal cache data is added once.
            product.badges?.forEach { badge ->
                if (badge.isValid()) {
                    val cacheData = badge.getCacheData(constraints)
                    if (cacheData != null) {
                        val products = productsByBadgeKey[cacheData.cacheKey]
                        if (products == null) {
                            productsByBadgeKey[cacheData.cacheKey] = mutableSetOf(product)
                        } else {
                            products.add(product)
                        }
                        badgesToLoad.add(cacheData)
                    }
                }
            }
        }

        fun composeIconsToLoad(
            carousel: ProductCarouselEntity,
            constraints: BadgeSizeConstraints,
            badgesToLoad: MutableSet<BadgeCacheData>,
            productsByBadgeKey: MutableMap<String, MutableSet<ProductEntity>>
        ) {
            // Every product of every tape is collected with the carousel badge size, separate from
            // the main product's size.
            carousel.tapes.forEach { tape ->
                tape.products.forEach { product ->
                    composeIconsToLoad(product, constraints, badgesToLoad, productsByBadgeKey)
                }
            }
        }

        // The heavy building runs on Dispatchers.Default and the state write happens after
        // returning to the caller's context. The write copies the current uiState, so product
        // fields written earlier are kept.
        suspend fun postUIState(
            carousel: ProductCarouselEntity,
            badgesByProduct: Map<ProductEntity, Map<String, Result<Unit>>>
        ) {
            val (comboCarousels, carousels) = withContext(Dispatchers.Default) {
                // position is the tape's index in the response, and maxViewHolderHeight starts at
                // 0. Products get an idle picker state built from their server quantity before
                // rowHeightCalculationBlock processes them.
                val tapes = carousel.tapes.mapIndexed { index, tape ->
                    CarouselEntityWithCacheData(
                        type = tape.type,
                        name = tape.name,
                        deeplink = tape.deeplink,
                        categoryId = tape.categoryId,
                        maxViewHolderHeight = 0,
                        position = index,
                        products = rowHeightCalculationBlock(
                            tape.products.map { product ->
                                ProductEntityWithBadgeCacheData(
                                    product,
                                    badgesByProduct[product] ?: emptyMap(),
                                    carouselQuantityInBasketPickerController.getIdlePickerState(product.quantity)
                                )
                            }
                        )
                    )
                }
                val comboType = getComboType(tapes)
                // partition returns the matching tapes first, so only tapes of the chosen combo
                // type become combo carousels. Example: with both combo types present, POPULAR
                // tapes stay among the regular carousels. A null comboType only matches tapes
                // whose type is also null.
                tapes.partition { it.type == comboType }
            }
            // Clearing first keeps params from an earlier carousel load from lingering for
            // products that are no longer shown.
            miniProductParams.clear()
            collectMiniProductAnalyticsParams(carousels)
            collectMiniProductAnalyticsParams(comboCarousels)
            _uiState.value = uiState.value.copy(
                comboCarouselData = comboCarousels.toImmutableList(),
                carouselData = carousels.toImmutableList()
            )
        }

        // Builds the whole product state and replaces uiState, keeping only the carousel lists of
        // the current state. Because of this, a product-only reload keeps the carousels already
        // shown.
        fun postUIState(
            product: ProductEntity,
            badgesByProduct: Map<ProductEntity, Map<String, Result<Unit>>>,
            isNewVariant: Boolean,
            isInitializing: Boolean
        ) {
            if (isNewVariant) {
                // The variant parameters get a real name now; name is preferred, then
                // nameOptional.
                variantProductParameters = productParameters.copy(
                    productName = product.name ?: product.nameOptional
                )
            }
            _isNewVariantHasBeenLoaded.postValue(isNewVariant)
            // The picker controller receives the server quantity of the loaded product as its
            // fallback for this id.
            with(quantityInBasketPickerController) { postUpdateFallbackValue(product.id, product.quantity) }
            val disclaimer = DisclaimerUiModel(product.disclaimerText, product.disclaimerUrl, product.disclaimerLink)
            // Conditions without text are dropped. For the link, url is preferred over link.
            val sellConditions = product.sellConditions.orEmpty().mapNotNull { condition ->
                condition.text?.let { text ->
                    AdditionalInfoDataItem(
                        text,
                        condition.type,
                        condition.promotionType,
                        condition.url ?: condition.link
                    )
                }
            }.toImmutableList()
            val storeDepartment = product.storeDepartment
            // Example: a department name with rows gives name, "<br/>", the row prefix, then the
            // rows. Rows without a name skip the "<br/>". Neither a name nor rows gives null.
            val whereToFind = if (storeDepartment != null) {
                val hasRows = !storeDepartment.rowNumbers.isNullOrEmpty()
                if (storeDepartment.name != null || hasRows) {
                    buildString {
                        storeDepartment.name?.let { append(it) }
                        if (hasRows) {
                            if (isNotEmpty()) {
                                append("<br/>")
                            }
                            append(contextDependableData.whereToFindRowPresentation)
                            append(storeDepartment.getRowsAsString())
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }
            val attributes = product.getPrimaryAttribute().map { attribute ->
                ProductAttributeUI(
                    attribute.id,
                    attribute.name,
                    attribute.value.toImmutableList(),
                    attribute.isPrimary
                )
            }.toImmutableList()
            // A missing or empty gallery gives a one-element list, so images is never empty.
            val images = if (!product.imageGallery.isNullOrEmpty()) {
                product.imageGallery.map { it.lowSrc }.toImmutableList()
            } else {
                persistentListOf("")
            }
            // The main product starts with an idle big-picker state for its server quantity.
            val productWithCache = ProductEntityWithBadgeCacheData(
                product,
                badgesByProduct[product] ?: emptyMap(),
                quantityInBasketPickerController.getIdlePickerState(product.quantity)
            )
            val badgesState = getBadgesState(
                product.badges,
                product.promotions,
                badgesByProduct[product] ?: emptyMap(),
                contextDependableData,
                false
            )
            // Unlike images, a missing gallery gives an empty imageItems list. Each item carries
            // the three image sizes and the adult flag.
            val imageItems = product.imageGallery?.map { gallery ->
                ImageItem(gallery.lowSrc, gallery.hightSrc, gallery.src, product.isAdult == true)
            } ?: emptyList()
            val packageTypeInfo = product.packageTypeInfo
            // Counts how many of title, subtitle and description are non-null. Example: title and
            // description set with subtitle null gives 2, so the flag passed below is true.
            val filledPackageFields = listOfNotNull(
                packageTypeInfo?.title,
                packageTypeInfo?.subtitle,
                packageTypeInfo?.description
            ).size
            // Arguments are positional, so their order must follow ProductUIState's constructor.
            // Other-store availability only counts while the selected purchase method is the
            // hypermarket code, and imageIndex is read fresh from the viewer.
            _uiState.value = ProductUIState(
                disclaimer,
                product.active == true,
                product.isFavorite == true,
                product.isAdult == true,
                product.name,
                product.weightText,
                product.unitPriceText,
                product.promotions.orEmpty().toPersistentList(),
                product.priceRepresentation,
                product.assortmentLine.orEmpty().toPersistentList(),
                sellConditions,
                product.categoryName,
                product.categoryId,
                isOfflineContext() == true,
                whereToFind,
                product.brand?.brandName,
                product.isAvailableOtherStore == true &&
                    appViewModel.sharedLkContext.value?.selectedPurchaseMethod == SelectedReceivingMethod.HYPERMARKET.code,
                product.foodEnergy,
                attributes,
                isOnlineContext() == true,
                productWithCache,
                images,
                ralvaTiaViewModel.currentViewerItem.value,
                badgesState,
                uiState.value.comboCarouselData,
                uiState.value.carouselData,
                packageTypeInfo?.subtitle.orEmpty(),
                packageTypeInfo?.title.orEmpty(),
                filledPackageFields >= 2,
                product.informationText,
                product.packageType,
                imageItems.toImmutableList(),
                product.activeText
            )
            // The detail view is reported with quantity 0.0, independent of how many units are in
            // the cart.
            trackShowDetailProductCard(
                product.getTrackableMinicard().copy(quantity = 0.0)
            )
        }

        // Cancels whatever job holds the slot for this kind of result, such as an earlier badge
        // load, before the new job takes the slot.
        when (result) {
            is ProductFragmentUpdateData.CarouselAndProductData -> {
                carouselJob?.cancel()
                productJob?.cancel()
            }

            is ProductFragmentUpdateData.CarouselData -> carouselJob?.cancel()
            is ProductFragmentUpdateData.ProductData -> productJob?.cancel()
        }
        // isFullscreenError reports true only while uiState is still EMPTY, so the fullscreen error
        // applies before the first product has been shown.
        val job = launchLoadingErrorJob(exceptionBlock = {
            fetchProductExceptionBlock(result.isNewVariant)
        }) {
            // Badge data is gathered per result kind: carousel products use carouselBadgeSize and
            // the main product uses mainProductBadgeSize.
            val badgesToLoad = mutableSetOf<BadgeCacheData>()
            val productsByBadgeKey = mutableMapOf<String, MutableSet<ProductEntity>>()
            when (result) {
                is ProductFragmentUpdateData.CarouselAndProductData -> {
                    composeIconsToLoad(result.carousel, carouselBadgeSize, badgesToLoad, productsByBadgeKey)
                    composeIconsToLoad(result.product, mainProductBadgeSize, badgesToLoad, productsByBadgeKey)
                }

                is ProductFragmentUpdateData.CarouselData ->
                    composeIconsToLoad(result.carousel, carouselBadgeSize, badgesToLoad, productsByBadgeKey)

                is ProductFragmentUpdateData.ProductData ->
                    composeIconsToLoad(result.product, mainProductBadgeSize, badgesToLoad, productsByBadgeKey)
            }
            // The block fills the interactor's collections with everything gathered above. The
            // result maps each ProductEntity to cache key and load outcome, and later lookups use
            // the same entity instances.
            val badgesByProduct = catalogInteractor.loadBadges { iconsToLoad, productsByKey ->
                iconsToLoad.addAll(badgesToLoad)
                productsByKey.putAll(productsByBadgeKey)
            }
            // The product is posted before the carousel, so the carousel write copies a state that
            // already holds the new product.
            when (result) {
                is ProductFragmentUpdateData.CarouselAndProductData -> {
                    postUIState(result.product, badgesByProduct, result.isNewVariant, result.isInitializing)
                    postUIState(result.carousel, badgesByProduct)
                }

                is ProductFragmentUpdateData.CarouselData -> postUIState(result.carousel, badgesByProduct)
                is ProductFragmentUpdateData.ProductData ->
                    postUIState(result.product, badgesByProduct, result.isNewVariant, result.isInitializing)
            }
        }
        // The job is stored only after launch returns, so both slots point at the badge job for
        // the data it covers.
        when (result) {
            is ProductFragmentUpdateData.CarouselAndProductData -> {
                carouselJob = job
                productJob = job
            }

            is ProductFragmentUpdateData.CarouselData -> carouselJob = job
            is ProductFragmentUpdateData.ProductData -> productJob = job
        }
    }

    /**
     * A lambda is returned, so the comparison runs when an error is handled, not when this method
     * is called.
     */
    override fun isFullscreenError(): () -> Boolean = {
            uiState.value == ProductUIState.EMPTY
        }

    override fun onRefreshClick() {
        // Pending debounced work in both picker controllers is cancelled before the reload, which
        // itself is skipped if a product job is still running.
        quantityPickerUIController.cancelDebounceJobs()
        carouselQuantityPickerUIController.cancelDebounceJobs()
        fetchProduct()
    }

    /**
     * Returns null when updateWithNonContextDependableData returns null, and callers then leave
     * uiState alone. Otherwise only the activity flag, price fields, promotions, the item and the
     * badges are replaced. The big picker passes false, the small pickers true.
     */
    fun ProductEntityWithBadgeCacheData.getStateOnPriceTransformation(
        currentState: ProductUIState,
        isBigPicker: Boolean
    ): ProductUIState? {
        return currentState.badgesUiState.updateWithNonContextDependableData(
            item.badges,
            item.promotions,
            !isBigPicker
        )?.let {
            currentState.copy(
                isActive = active == true,
                unitPriceText = item.unitPriceText,
                promotions = item.promotions.orEmpty().toPersistentList(),
                priceRepresentation = item.priceRepresentation,
                productEntityWithCacheState = this,
                badgesUiState = it
            )
        }
    }

    fun getTabBarData() {
        // Counters are refreshed through the activity-level view model, so other screens see the
        // change.
        appViewModel.updateTabBarCounters()
    }

    /**
     * Returns null when no scroll progress was recorded for the current product and this carousel
     * type.
     */
    fun getCarouselProgress(type: Int) = carouselProgress[Pair(productParameters.productId, type)]

    /**
     * Both context checks delegate to contextInteractor each time they are called, so they reflect
     * the current context.
     */
    fun isOfflineContext() = contextInteractor.isOfflineContext()
    fun isOnlineContext() = contextInteractor.isOnlineContext()

    /**
     * Sends the given event name with only the product card screen name.
     */
    fun trackBaseProductEvent(event: String) {
        val params = mapOf(
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(
            event,
            params = params
        )
    }

    /**
     * Progress is stored before tracking, so getCarouselProgress returns the latest value even for
     * scrolls only partly tracked. product_counter is the carousel's product count.
     */
    fun onCarouselScrolling(carousel: CarouselEntityWithCacheData, progress: Int) {
        val params = mutableMapOf<String, String>()
        params["tape_type"] = carousel.type.toString()
        params["tape_name"] = carousel.name
        params["tape_position"] = carousel.position.toString()
        params["scroll_percent"] = progress.toString()
        params["product_counter"] = carousel.products.size.toString()
        carouselProgress[Pair(productParameters.productId, carousel.type)] = progress
        analyticsInteractor.track(
            "tape_scroll",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * Tracks a tap on the main category together with the current product id.
     */
    fun trackCategoryClick(categoryId: String) {
        val params = mapOf(
            "screen" to EcomScreen.PRODUCT_CARD.screenName,
            "item_id" to productParameters.productId,
            "category_id" to categoryId,
        )
        analyticsInteractor.track(
            "product_main_category",
            params = params
        )
    }

    /**
     * Missing link, type or promotion type are sent as empty strings; funct_block_id is fixed to
     * sell_conditions.
     */
    fun trackOnAdditionalInfoClick(item: AdditionalInfoDataItem) {
        val params = mutableMapOf(
            "link" to item.urlOrDeeplink.orEmpty(),
            "button_name" to item.titleText,
            "funct_block_type" to item.type?.value.orEmpty(),
            "promotion_type" to item.promotionType?.name.orEmpty(),
            "product_id" to productParameters.productId,
            "product_name" to productParameters.productName.convertToAnalyticsParam(),
            "funct_block_id" to "sell_conditions"
        )
        analyticsInteractor.track(
            "button_click",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * Sends a button_click for the package type info button with the current product's id and
     * name.
     */
    fun trackSalesConditionsClick() {
        val params = mutableMapOf(
            "product_id" to productParameters.productId,
            "product_name" to productParameters.productName.convertToAnalyticsParam(),
            "button_id" to "package_type_info"
        )
        analyticsInteractor.track(
            "button_click",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    /**
     * Sends button_click for the "all" button of an assortment line, including the attribute's id
     * and name.
     */
    fun trackShowAllAssortmentSelection(
        assortment: AssortmentAttribute,
        buttonName: String
    ) {
        val params = mutableMapOf(
            "product_id" to productParameters.productId,
            "product_name" to productParameters.productName.convertToAnalyticsParam(),
            "button_id" to "all",
            "button_name" to buttonName,
            "attr_name" to assortment.name,
            "attr_id" to assortment.id,
            "funct_block_id" to "assortment_lines"
        )
        analyticsInteractor.track(
            "button_click",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    suspend fun trackTapeView(carouselType: Int) {
        // The mutex makes the check and the insert atomic across concurrent callers, so one type
        // can't be reported twice.
        tapeViewMutex.withLock {
            if (carouselType !in trackedTapeTypes) {
                // Regular carousels are searched first, then combo carousels. A type is only
                // marked tracked once a carousel of that type is found, so a call made before
                // carousels load does not block a later report.
                uiState.value.carouselData.run {
                    find { carousel -> carousel.type == carouselType }
                        ?: uiState.value.comboCarouselData.find { carousel -> carousel.type == carouselType }
                }?.let { carousel ->
                    trackTapeViewEvent(carousel)
                    trackedTapeTypes.add(carouselType)
                }
            }
        }
    }

    fun trackClickProductMiniCard(
        shortProduct: ProductEntity,
        screen: EcomScreen
    ) {
        // Each field calls getProductCarouselPosition again, rescanning the carousels; a product
        // in no carousel gets "-1" in every position field.
        val params = mapOf(
            "product_id" to shortProduct.id,
            "product_name" to "${shortProduct.nameOptional.orEmpty()}${shortProduct.nameRequired.orEmpty()}",
            "product_card_position" to getProductCarouselPosition(shortProduct).productPosition,
            "tape_type" to getProductCarouselPosition(shortProduct).tapeType,
            "tape_name" to getProductCarouselPosition(shortProduct).tapeName,
            "tape_position" to getProductCarouselPosition(shortProduct).tapePosition,
            "mini_product_type" to "tape"
        )
        analyticsInteractor.track(
            "mini_product_click",
            params = params,
            screenId = screen
        )
    }

    fun trackProductEvent(event: String, product: ProductEntity?) {
        // A null product or id is sent as an empty sku.
        val id = product?.id.orEmpty()
        val params = mapOf(
            "screen" to EcomScreen.PRODUCT_CARD.screenName,
            "sku" to id
        )
        analyticsInteractor.track(
            event,
            params = params
        )
    }

    /**
     * Sends the event with the bottom sheet name and the product card screen name.
     */
    fun trackProductAvailable(event: String, bottomSheetName: String) {
        val params = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(
            event,
            params = params
        )
    }

    fun trackProducеAvailable(event: String, bottomSheetName: String) {
        val params = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to EcomScreen.PRODUCT_CARD.screenName
        )
        analyticsInteractor.track(
            event,
            params = params
        )
    }

    /**
     * Plain event without params or screen id.
     */
    fun trackCalvoRiaOpen() {
        analyticsInteractor.track(
            "FullProduct_Location_Tap"
        )
    }

    /**
     * Plain event without params or screen id.
     */
    fun trackAvailabilityOpen() {
        analyticsInteractor.track(
            "FullProduct_Availability_Tap"
        )
    }

    fun trackQuantityEditEvent(
        changedProduct: ProductEntityWithBadgeCacheData,
        changeQuantityVariant: ChangeQuantityVariant?,
        analyticsParams: AnalyticsParams2? = null,
        isMainProductCard: Boolean = false
    ) {
        val productWithParams = changedProduct.item.localProduct

        // Only FIRST_ADD sends an event; any other variant, including null, does nothing.
        if (changeQuantityVariant == ChangeQuantityVariant.FIRST_ADD) {
            val isOnline = cartManageHelper.isOnlineMode()
            val params = mutableMapOf<String, String>()

            params["product_id"] = productWithParams.id
            params["product_name"] = "${productWithParams.nameOptional.orEmpty()}${productWithParams.nameRequired.orEmpty()}"

            // The button id reflects whether the cart helper is in online mode (cart) or offline
            // mode (shopping list).
            if (isOnline) {
                params["button_id"] = "add_to_cart"
            } else {
                params["button_id"] = "add_to_shoplist"
            }

            analyticsParams?.tapeName?.let { params["tape_name"] = it }
            analyticsParams?.tapeType?.let { params["tape_type"] = it }
            // Carousel items get tape position data from the current carousels; the main card
            // sends none.
            if (!isMainProductCard) {
                params["mini_product_type"] = "tape"
                params["product_card_position"] = getLocalProductCarouselPosition(productWithParams).productPosition
                params["tape_position"] = getLocalProductCarouselPosition(productWithParams).tapePosition
            }

            analyticsInteractor.track(
                "button_click",
                params = params,
                screenId = EcomScreen.PRODUCT_CARD
            )
        }
    }

    /**
     * Quantity tracking for the main product, so no carousel position fields are added.
     */
    fun trackDetailedProductQuantityEditEvent(
        changedProduct: ProductEntityWithBadgeCacheData,
        changeVariant: ChangeQuantityVariant
    ) = trackQuantityEditEvent(
        changedProduct = changedProduct,
        changeQuantityVariant = changeVariant,
        isMainProductCard = true
    )

    /**
     * The tap is always tracked first. A logged-out user then gets the unauthorized event and a
     * tab bar refresh; a check adds a favorite; an uncheck removes one.
     */
    fun updateProductFavorite(
        shortProduct: ProductEntity,
        isChecked: Boolean,
        analyticsParams: AnalyticsParams2? = null,
        isMainProductCard: Boolean = false
    ) {
        val eventType = if (isChecked) {
            "add_to_favorite"
        } else {
            "remove_from_favorite"
        }
        val params = mutableMapOf(
            "product_id" to shortProduct.id,
            "product_name" to "${shortProduct.nameOptional.orEmpty()}${shortProduct.nameRequired.orEmpty()}",
            "button_id" to eventType
        )

        if (!isMainProductCard) {
            params["mini_product_type"] = "tape"
            params["product_card_position"] = getProductCarouselPosition(shortProduct).productPosition
            params["tape_position"] = getProductCarouselPosition(shortProduct).tapePosition
        }

        analyticsParams?.tapeName?.let { params["tape_name"] = it }
        analyticsParams?.tapeType?.let { params["tape_type"] = it }

        analyticsInteractor.track(
            "button_click",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )

        if (!authTokenInteractor.isUserLoggedIn) {
            _favUnauthErrorEvent.call()
            val currentJob = favoriteJob
            // The tab bar refresh reuses favoriteJob, so it is skipped while a favorite request is
            // still running.
            if (currentJob == null || currentJob.isCompleted) {
                favoriteJob = launchLoadingErrorJob { getTabBarData() }
            }

            return
        }
        // Adding goes through addProductToFavorite, which applies its own running-job guard and
        // main-product fallback.
        if (isChecked) {
            addProductToFavorite(shortProduct)
            return
        }
        val shortProductId = shortProduct.id
        when {
            // Branch order matters: a running favorite job blocks removal before the id is even
            // checked.
            favoriteJob?.isCompleted == false -> return
            !shortProductId.isNullOrEmpty() -> favoriteJob = launchLoadingErrorJob {
                catalogInteractor.removeProductFromFavorite(shortProduct.localProduct, EcomScreen.PRODUCT_CARD)
                getTabBarData()
                launchProductFetching(isNewVariant = false, isInitializing = false)
            }

            else -> favoriteJob = launchLoadingErrorJob {
                uiState.value.productEntityWithCacheState?.let {
                    catalogInteractor.removeProductFromFavorite(it.item.localProduct, EcomScreen.PRODUCT_CARD)
                }
                getTabBarData()
                launchProductFetching(isNewVariant = false, isInitializing = false)
            }
        }
    }

    fun trackClickAll(
        analyticsParams: AnalyticsParams2?
    ) {
        val params = mutableMapOf<String, String>()
        params["button_id"] = "all"
        params["button_name"] = "Все"
        params["product_id"] = productParameters.productId
        // A null product name is sent as an empty string, and category_id as empty when no
        // analytics params are given.
        params["product_name"] = productParameters.productName ?: ""
        params["category_id"] = analyticsParams?.categoryId.orEmpty()
        analyticsParams?.tapeName?.let { params["tape_name"] = it }
        analyticsParams?.tapeType?.let { params["tape_type"] = it }
        // tape_position is only added when analytics params exist.
        if (analyticsParams != null) {
            params["tape_position"] = analyticsParams.tapePosition.toString()
        }

        analyticsInteractor.track(
            "button_click",
            params = params,
            screenId = EcomScreen.PRODUCT_CARD
        )
    }

    fun updateQuantityAndRefreshSequentially(uuid: String) {
        // The uuid is recorded before any work starts, so a repeated call with the same uuid
        // returns right away, even if the first run fails.
        if (uuid in processedQuantityUpdates) return
        processedQuantityUpdates.add(uuid)
        carouselJob?.cancel()
        productJob?.cancel()
        // The pending raw-data event is reset, since the loads that may have produced it were just
        // cancelled.
        _carouselAndProductEvent.reset()
        val loadingJob = launchLoadingErrorJob(exceptionBlock = {
            fetchProductExceptionBlock(false)
        }) {
            // Saved products from both pickers are sent to the cart immediately and in order,
            // before the refetch, so the reload reflects those quantities.
            val savedProduct = quantityPickerUIController.savedProduct
            if (savedProduct != null) {
                trackQuantityEditEvent(savedProduct, null)
                quantityPickerUIController.addProductImmediate(savedProduct)
            }
            val carouselSavedProduct = carouselQuantityPickerUIController.savedProduct
            if (carouselSavedProduct != null) {
                trackQuantityEditEvent(carouselSavedProduct, null)
                carouselQuantityPickerUIController.addProductImmediate(carouselSavedProduct)
            }
            // A full reload that fetches the carousel as well, because both slots were freed by
            // the cancellations above.
            getCarouselAndCommonProductAsync(
                isInitializing = false,
                isNewVariantMode = false,
                isCarouselUpdating = false
            )
        }
        // One job fills both slots, so fetchProduct and other loads are skipped until this
        // sequence finishes.
        productJob = loadingJob
        carouselJob = loadingJob
    }

    /**
     * All fields are strings ready for analytics; "-1" in every field means the product was not
     * found in any carousel.
     */
    class CarouselPosition(
        val productPosition: String,
        val tapeType: String,
        val tapeName: String,
        val tapePosition: String
    )

    companion object
}
