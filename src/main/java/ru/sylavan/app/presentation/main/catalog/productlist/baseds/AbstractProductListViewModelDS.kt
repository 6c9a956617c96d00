/*
 * Base view model for paged product lists. It drives a paginator store and fetches pages through
 * the subclass's makeQuery, publishing each fetched page with its number as a one-shot event.
 * After badges load, the subclass merges the page into uiItems. A single loadingJob slot is shared
 * by page loads, favourite toggles and sequential quantity updates, so starting one of these
 * usually cancels or overwrites another. The bridge must be assigned before any filter, sorting or
 * tag call reads it. Product positions for analytics come from the flattened row list, and cart
 * quantity changes go through an embedded picker controller wired to the subclass's update hooks.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.PagingModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.TrackableMinicard
import ru.sylavan.app.domain.analytics.TrackableMinicard.Companion.getTrackableMinicard
import ru.sylavan.app.domain.analytics.addNewParameters
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.domain.model.CategoryDetailBusinessEntity
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.base.viewmodel.QuantityInBasketPickerController
import ru.sylavan.app.presentation.custom.view.NewDisclaimerView
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.search.ds.SearchModeResolver
import ru.sylavan.app.presentation.search.ds.trackOnAiSearchClick
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import watchdog.WatchDog

/**
 * Generic over the paginator's item type T. Subclasses supply the query, badge loading, row
 * merging, analytics events and navigation. SearchModeResolver is satisfied through
 * isAiCatalogSearchAllowed.
 */
abstract class AbstractProductListViewModelDS<T : Any>(
    val appActivityScope: CoroutineScope,
    val appViewModel: AppActivityViewModel,
    val catalogInteractor: CatalogInteractor,
    val contextInteractor: ContextInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    val hapticInteractor: HapticInteractor,
    val cartManageHelper: CartManageHelper,
    val contextRepository: CachedContextRepository,
    val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    val authTokenInteractor: AuthTokenInteractor,
) : BaseComposeViewModelDS(), SearchModeResolver {
    /**
     * The bridge, module and scope are lateinit: reading one before it is set throws.
     */
    lateinit var productListScope: Scope
    lateinit var productListModule: Module
    lateinit var bridge: ProductListBridge

    /**
     * Compose-observed rows. Each Row holds a first product and an optional second one, so one row
     * stands for one or two products.
     */
    var uiItems: ImmutableList<ProductListUIItem> by mutableStateOf(persistentListOf())

    var tagsData: ImmutableList<SearchTagEntity> by mutableStateOf(persistentListOf())

    /**
     * Written only by fetchPage, and only after the requested page passes the totalPageCount
     * check.
     */
    var currentPage: Int = 0

    /**
     * Upper bound for fetchPage: a page number above it is silently skipped. restartProducts and
     * refreshProducts reset it to 1, so only page 1 can load until the count is raised again.
     */
    var totalPageCount: Int = 1

    var categoryEntityData: CategoryDetailBusinessEntity? by mutableStateOf(null)

    /**
     * Passed to the subclass's getPaginationPageByProductId when a previously opened product has
     * to be located again.
     */
    var paginationState: PaginationEntity? = null

    var scopeId: String = ""

    /**
     * Restored from appliedSortIdLiveData whenever a page load fails, in pageErrorHandler.
     */
    internal var appliedSortId: String = "default"
    var disclaimer: DisclaimerUiModel? by mutableStateOf(null)
    /**
     * Pending favourite toggle stored while the user is logged out. checkOpenedProduct replays it,
     * and updateProductFavorite clears it once the user is logged in.
     */
    var productIsNeedAddedToFavouriteAfterAuthorize: ProductEntityWithBadgeCacheData? = null
    /**
     * Set by onItemClick and consumed, then cleared, by checkOpenedProduct.
     */
    var openedProductId: String? = null

    /**
     * True only while the job started by updateQuantityAndRefreshSequentially reports loading. It
     * forces the full-screen loader on.
     */
    private val isUpdateQuantityAndRefreshSequentially = mutableStateOf(false)

    /**
     * Shows the full-screen loader when the paginator has no state yet, is in EmptyProgress, or a
     * sequential update is running. Example: state Data with no sequential update gives false.
     */
    private val fullScreenLoaderState = derivedStateOf {
        (paginator.state ?: PaginatorContractDS.PagingStateDS.EmptyProgress) ==
                PaginatorContractDS.PagingStateDS.EmptyProgress ||
                isUpdateQuantityAndRefreshSequentially.value
    }
    val isFullScreenLoader: Boolean get() = fullScreenLoaderState.value

    /**
     * Shared failure path for page loads. It brings appliedSortId back in line with the live data,
     * then reports the error to the paginator as PageError so it shows up as a paginator state.
     */
    private val pageErrorHandler: (Throwable) -> Boolean = { error ->
        appliedSortIdLiveData.value?.let { appliedSortId = it }
        proceed(PaginatorContractDS.Action.PageError(error))
        true
    }

    /**
     * A mapped error of null is ignored. A UrlError logs the user out. Otherwise, if the paginator
     * already showed data, only a snackbar is shown so the list stays visible; in any other state
     * the error is posted to the error holder.
     */
    val defaultErrorEventHandler: (PaginatorContractDS.SideEffect.ErrorEvent<*>) -> Unit = { errorEvent ->
        errorHandler.handleError(errorEvent.error)?.let {
            if (it is AppError.LinkError.UrlError) {
                proceedLogout()
            } else {
                when (errorEvent.stateCause) {
                    is PaginatorContractDS.PagingStateDS.Data -> {
                        showSnackbar(CommonSideEffect.SnackBar.error(it))
                    }

                    else -> {
                        error.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * fetchPage posts the fetched page together with its page number here.
     * updateQuantityAndRefreshSequentially resets it before starting its own job.
     */
    private val fetchResultAndPage = OneShotMutableEventState<Pair<PagingModel<ProductEntity>, Int>>()
    val fetchResultAndPageEvent = fetchResultAndPage as OneShotEventState<Pair<PagingModel<ProductEntity>, Int>>
    /**
     * Fired when a user who is not logged in tries to toggle a favourite.
     */
    private val favUnauthError = OneShotMutableEventState<Unit>()
    val favUnauthErrorEvent = favUnauthError as OneShotEventState<Unit>

    val appliedSortIdLiveData = MutableLiveData<String>("default")

    abstract fun handleLoadPage(page: Int)

    /**
     * Defaults to false. When a subclass returns true, fetchPage reports a login tracking error
     * instead of running the query.
     */
    open fun isItAProblemWithLogin(): Boolean {
        return false
    }

    fun proceed(action: PaginatorContractDS.Action) {
        paginator.proceed(action)
    }

    fun loadNextProductsPage() {
        proceed(PaginatorContractDS.Action.LoadMore)
    }

    /**
     * Cancels any running load first, so a slower earlier fetch cannot post its page after this
     * one.
     */
    fun loadInitialPage() {
        loadingJob?.cancel()
        loadingJob = launchLoadingErrorJob(pageErrorHandler) {
            fetchPage(1)
        }
    }

    /**
     * Same as loadInitialPage, but for an arbitrary page number, still subject to the
     * totalPageCount bound in fetchPage.
     */
    fun loadNewPage(page: Int) {
        loadingJob?.cancel()
        loadingJob = launchLoadingErrorJob(pageErrorHandler) {
            fetchPage(page)
        }
    }

    /**
     * Replaces the running load; badges are loaded for the given page and then passed with it to
     * the subclass, after which the page's tags, category, disclaimer and page count are applied.
     */
    fun continuePageFetchingWithBadges(
        resultNotNull: PagingModel<ProductEntity>,
        page: Int,
        badgeSize: BadgeSizeConstraints
    ) {
        // Cancelling here also stops a fetch or favourite job that is still holding the slot.
        loadingJob?.cancel()
        loadingJob = launchLoadingErrorJob(pageErrorHandler) {
            continuePageFetchingWithBadgesContinuation(resultNotNull, badgeSize, page)
        }
    }

    /**
     * When no product was opened, it replays any pending favourite toggle instead. When one was
     * opened, the page containing it is reloaded unless the subclass returns -1, and the id is
     * cleared either way.
     */
    fun checkOpenedProduct() {
        val productId = openedProductId
        if (productId == null) {
            productIsNeedAddedToFavouriteAfterAuthorize?.let { updateProductFavorite(it) }
            return
        }
        val page = getPaginationPageByProductId(paginationState, productId)
        if (page != -1) {
            restartProductsByPage(page)
        }
        openedProductId = null
    }

    abstract val screenName: EcomScreen
    fun isOfflineContext() = contextInteractor.isOfflineContext()
    fun isOnlineContext() = contextInteractor.isOnlineContext()

    /**
     * Holds the bridge's sorting State itself. The derived state reads through both levels, so
     * either swapping the bridge or changing the sort recomputes isSortingEnabled.
     */
    private val observableSortingState = mutableStateOf<State<CatalogSortOptions>?>(null)
    private fun getCurrentSortingState() = observableSortingState.value
    fun updateObservableSortingStateOnNewBridge(newSortingState: State<CatalogSortOptions>) {
        observableSortingState.value = newSortingState
    }

    private val filterIndicatorVisible = mutableStateOf(false)
    val isFilterIndicatorVisible: Boolean get() = filterIndicatorVisible.value

    /**
     * True for every sort except BY_POPULARITY, and also true when no sorting state has been set
     * yet, since null differs from BY_POPULARITY.
     */
    private val sortingEnabled = derivedStateOf {
        getCurrentSortingState()?.value != CatalogSortOptions.BY_POPULARITY
    }
    val isSortingEnabled: Boolean get() = sortingEnabled.value

    /**
     * Applied filters take priority over the search prefilter, which in turn takes priority over
     * empty lists. Example: no ranges, no filters, no tags and BY_POPULARITY hides the indicator;
     * the same with any other sort shows it. Requires bridge to be set.
     */
    fun updateFilterButton() {
        val appliedFilterState = bridge.filterParameters.appliedFilterState
        val prefilter = (bridge.filterParameters as? FilterParameters.SearchResultParameters)?.prefilter
        val rangeFilters = appliedFilterState?.range?.map { it.toRequest() } ?: prefilter?.range ?: emptyList()
        val filterParams = appliedFilterState?.filter ?: prefilter?.filter ?: emptyList()

        val isFilterApplied = rangeFilters.isNotEmpty() ||
                filterParams.isNotEmpty() ||
                bridge.tagsIds.isNotEmpty() ||
                bridge.sortOptions != CatalogSortOptions.BY_POPULARITY
        filterIndicatorVisible.value = isFilterApplied
    }

    abstract fun getNewFilterBridge(tagsIds: Set<String>, sortOptions: CatalogSortOptions?, isEmptyPrefilter: Boolean): ProductListBridge
    /**
     * Single job slot shared by page loads, favourite toggles, sequential updates and the
     * logged-out refresh.
     */
    private var loadingJob: Job? = null
    /**
     * Logged in: the product is removed if currently favourite, otherwise added, and the pending
     * toggle is cleared. Logged out: a snapshot is stored for replay, favUnauthError fires, and
     * products and tab counters are refreshed.
     */
    fun updateProductFavorite(productWithCache: ProductEntityWithBadgeCacheData) {
        getEcommerceProductParams(productWithCache.item, null, null)
        if (authTokenInteractor.isUserLoggedIn) {
            if (productWithCache.item.isFavorite == true) {
                val categoryName = this.categoryName
                // Overwrites loadingJob without cancelling it and without checking whether it is
                // still running, unlike the add branch.
                loadingJob = launchLoadingErrorJob(pageErrorHandler) {
                    catalogInteractor.removeProductFromFavorite(productWithCache.item.localProduct, screenName)
                    updateDataElement(productWithCache, false)
                }
                val product = productWithCache.item.localProduct
                val productId = product.id
                val productName = product.nameOptional.orEmpty() + product.nameRequired.orEmpty()
                // One-based position in the flattened list, or "-1" when the product is not
                // currently shown.
                val position = calcPosition(listOfProducts, product)

                val params = mapOf(
                    "product_id" to productId,
                    "product_name" to productName,
                    "product_card_position" to position,
                    "button_id" to "remove_from_favorite",
                    "mini_product_type" to "tile"
                )

                analyticsInteractor.track("button_click", params, screenId = screenName)

            } else {
                // Evaluates to true when there is no job or the job has completed, so an add is
                // skipped while any load or toggle is still running.
                if (loadingJob?.isCompleted != false) {
                    loadingJob = launchLoadingErrorJob {
                        catalogInteractor.addProductToFavorite(productWithCache.item.id, productWithCache.item.localProduct, screenName)
                        updateDataElement(productWithCache, true)
                    }
                }
                val product = productWithCache.item.localProduct
                val productId = product.id
                val productName = product.nameOptional.orEmpty() + product.nameRequired.orEmpty()
                val position = calcPosition(listOfProducts, product)

                val params = mapOf(
                    "product_id" to productId,
                    "product_name" to productName,
                    "product_card_position" to position,
                    "button_id" to "add_to_favorite",
                    "mini_product_type" to "tile"
                )

                analyticsInteractor.track("button_click", params, screenId = screenName)
            }
            productIsNeedAddedToFavouriteAfterAuthorize = null
        } else {
            // A running job blocks the whole logged-out path, so no snapshot is stored and no
            // event fires.
            if (loadingJob?.isCompleted == false) {
                return
            }
            // Snapshot taken via makeCopy, which checkOpenedProduct later passes back to
            // updateProductFavorite.
            productIsNeedAddedToFavouriteAfterAuthorize = productWithCache.makeCopy() as ProductEntityWithBadgeCacheData
            favUnauthError.call()
            loadingJob = launchLoadingErrorJob {
                refreshProducts()
                getTabBarData()
            }
        }
    }

    abstract fun trackEventWithAiParams(label: String, params: Map<String, String>)

    /**
     * Sends the same screen event to both analytics interactors. A null query is sent as an empty
     * string, and only the newer interactor receives the search hint and the filters, with sorting
     * stripped out.
     */
    fun trackShowScreenEvent(
        screen: EcomScreen,
        searchHintData: EcomAnalyticsInteractor.SearchHintData? = null,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?,
        searchQuery: String? = null,
        categories: List<String>? = null,
    ) {
        ecomAnalyticsInteractor.trackShowScreenEvent(
            screen,
            searchQuery.orEmpty(),
            categories,
            searchHintData,
            appliedFilters?.removeSortingFromFilters(),
        )
        oldEcomAnalyticsInteractor.trackShowScreenEvent(
            screen,
            searchQuery.orEmpty(),
            categories,
        )
    }

    /**
     * Looks up a product by id in the paginator's data. The picker controller uses it to find the
     * current version of an item.
     */
    abstract fun List<*>.getCurrentItemById(id: String): ProductEntityWithBadgeCacheData?

    private val _isAiCatalogSearchAllowed = mutableStateOf(false)

    private val showConditionsDiffDialogEvent = OneShotMutableEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>()
    val showConditionsDiffDialog =
        showConditionsDiffDialogEvent as OneShotEventState<SingleItemConditionsInformer.AdultDeliveryBottomSheet>

    /**
     * Adapts the generic quantity picker to this list. The screen id is read lazily, price changes
     * are keyed by product id, changed items keep their favourite flag (null is treated as false),
     * and jobs are launched in appActivityScope.
     */
    val quantityInBasketPickerController =
        object : QuantityInBasketPickerController<ProductEntityWithBadgeCacheData>(
            hapticInteractor, catalogInteractor, contextRepository,
            ecomAnalyticsInteractor, oldEcomAnalyticsInteractor
        ) {
            override val screenIdBlock: () -> EcomScreen = { screenName }
            override fun getTabBarData() {
                this@AbstractProductListViewModelDS.getTabBarData()
            }

            override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity =
                cartManageHelper.updateItemCount(localProduct)

            override fun updatePriceInDataElements(
                changedElements: Collection<ProductEntity>,
                isImmediate: Boolean
            ) {
                // Keyed by id, so if two changed entities share an id the later one wins.
                val changedProductsMap = changedElements.associateBy { it.id }
                this@AbstractProductListViewModelDS.updatePriceInDataElements(
                    isImmediate,
                    changedProductsMap,
                    priceItemTransformation
                )
            }

            override fun changeItem(product: ProductEntityWithBadgeCacheData) {
                updateDataElement(product, product.item.isFavorite ?: false)
            }

            override fun getCurrentItemById(id: String) = paginator.data.getCurrentItemById(id)
            override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
                // The adult-delivery informer becomes a one-shot dialog event and a Snack becomes
                // a snackbar. Any other informer is ignored.
                when (conditionsInformer) {
                    is SingleItemConditionsInformer.AdultDeliveryBottomSheet -> {
                        showConditionsDiffDialogEvent.postValue(conditionsInformer)
                    }
                    is SingleItemConditionsInformer.Snack -> {
                        showSnackbar(conditionsInformer.optionsDS)
                    }
                    else -> Unit
                }
            }

            override fun startJob(block: suspend () -> Unit): Job =
                launchLoadingErrorJob(appActivityScope) {
                    block()
                }
        }

    val quantityPickerUIController = quantityInBasketPickerController.quantityPickerUIController

    /**
     * The constructor waits for the feature toggle, so isAiCatalogSearchAllowed already holds its
     * value once construction returns. _isAiCatalogSearchAllowed is declared above this block, so
     * it is initialised before the block writes to it.
     */
    init {
        runBlocking(Dispatchers.Main.immediate) {
            val aiAllowed = contextInteractor.isVarioqubFeatureToggleEnabled(VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED)
            _isAiCatalogSearchAllowed.value = aiAllowed
        }
    }

    abstract fun updateDataElement(changedElement: ProductEntityWithBadgeCacheData, isFavorite: Boolean)

    abstract fun updatePriceInDataElements(
        isImmediate: Boolean,
        changedProductsMap: Map<String, ProductEntity>,
        priceItemTransformation: (ProductEntityWithBadgeCacheData, Boolean, () -> ProductEntity) -> ProductEntityWithBadgeCacheData
    )

    /**
     * Receives the page together with the per-product badge results produced by loadBadges.
     */
    abstract suspend fun proceedPageWithBadges(
        page: Int,
        resultNotNull: PagingModel<ProductEntity>,
        batchResult: Map<ProductEntity, Map<String, Result<Unit>>>
    )

    abstract suspend fun loadBadges(
        resultNotNull: PagingModel<ProductEntity>,
        badgeSize: BadgeSizeConstraints
    ): Map<ProductEntity, Map<String, Result<Unit>>>

    abstract val productAddEvent: TrackEvent
    abstract val productClickEvent: TrackEvent
    abstract val productRemoveEvent: TrackEvent
    abstract fun navigateFromCatalogToProduct(productEntity: ProductEntity)
    abstract val categoryName: String
    abstract fun getPaginationPageByProductId(paginationState: PaginationEntity?, openedProductId: String?): Int

    /**
     * Flattens the rows in order. Example: rows (A, B) and (C, none) give [A, B, C]. All analytics
     * positions are taken from this list.
     */
    val listOfProducts: List<ProductEntityWithBadgeCacheData> get() {
        return uiItems
            .filterIsInstance<ProductListUIItem.Row>()
            .fold<ProductListUIItem.Row, MutableList<ProductEntityWithBadgeCacheData>>(mutableListOf()) { acc, element ->
                acc.apply {
                    add(element.first)
                    element.second?.let(::add)
                }
            }
    }

    fun trackOnSortingClick() {
        // Reads the bridge's sort value, so bridge must be set before this is called.
        val sortParam = bridge.sortOptions.value
        val params = mapOf(
            "button_id" to "quick_sort",
            "sort" to sortParam
        )
        analyticsInteractor.track("button_click", params, screenId = screenName)
    }

    /**
     * Sends only the event label, with no parameters.
     */
    fun trackProductAdd(isIncrease: Boolean) {
        val event = if (isIncrease) {
            productAddEvent
        } else {
            productRemoveEvent
        }

        analyticsInteractor.track(event.label)
    }

    fun trackProductAvailable(event: String, bottomSheetName: String) {
        // The local name shadows the property and holds its string form.
        val screenName = screenName.screenName
        val params = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to screenName
        )

        analyticsInteractor.track(event, params)
    }

    /**
     * Always sends a picker click. Only FIRST_ADD additionally sends a button click, whose id
     * depends on the context: when isOnlineContext returns null it counts as offline, which gives
     * add_to_shoplist.
     */
    fun trackQuantityEditEvent(
        product: ProductEntityWithBadgeCacheData,
        isIncrease: Boolean,
        changedQuantityVariant: ChangeQuantityVariant?,
        oldQuantity: Double?
    ) {
        val localProduct = product.item.localProduct
        val ecomPrice =
            getEcommerceProductParams(product.item, changedQuantityVariant, oldQuantity)
        ecomPrice?.apply { screen = screenName }
        trackPickerClick(product.item, isIncrease, oldQuantity, changedQuantityVariant)

        if (changedQuantityVariant != ChangeQuantityVariant.FIRST_ADD) return

        val product = product.item
        val isOnline = isOnlineContext() ?: false
        val productId = product.id
        val productName = product.nameOptional.orEmpty() + product.nameRequired.orEmpty()
        val position = calcPosition(listOfProducts, product.localProduct)
        val buttonId = if (isOnline) "add_to_cart" else "add_to_shoplist"

        val params = mapOf(
            "product_id" to productId,
            "product_name" to productName,
            "product_card_position" to position,
            "button_id" to buttonId,
            "mini_product_type" to "tile"
        )

        analyticsInteractor.track("button_click", params, screenId = screenName)
    }

    abstract fun getEcommerceProductParams(
        product: ProductEntity,
        variant: ChangeQuantityVariant? = null,
        oldQuantity: Double? = null
    ): EcommerceProductParams?

    fun trackPickerClick(
        product: ProductEntity,
        isPlus: Boolean,
        oldQuantity: Double?,
        changedQuantityVariant: ChangeQuantityVariant?
    ) {
        // CHANGE_PLUS and CHANGE_MINUS map to "click" and PICKER maps to "input". Any other
        // variant, including null and FIRST_ADD, sends no picker event.
        val interaction = when (changedQuantityVariant) {
            ChangeQuantityVariant.CHANGE_PLUS,
            ChangeQuantityVariant.CHANGE_MINUS -> "click"

            ChangeQuantityVariant.PICKER -> "input"
            else -> null
        }
        interaction?.let {
            val productId = product.id
            val productName = product.nameOptional.orEmpty() + product.nameRequired.orEmpty()
            val position = calcPosition(listOfProducts, product.localProduct)
            val counter = product.quantity.toString()
            val pickerId = if (isPlus) "add" else "remove"
            // A null old quantity is sent as the text "null", following Kotlin's toString on
            // nullable values.
            val previousCounter = oldQuantity.toString()

            val params = mapOf(
                "product_id" to productId,
                "product_name" to productName,
                "product_card_position" to position,
                "mini_product_type" to "tile",
                "product_counter" to counter,
                "picker_id" to pickerId,
                "product_counter_previous" to previousCounter,
                "interaction_type" to interaction
            )

            analyticsInteractor.track("picker_click", params, screenId = screenName)
        }
    }

    /**
     * Sent through the subclass's trackEventWithAiParams, which decides what extra search
     * parameters are attached.
     */
    fun trackOnFilterClick() {
        val params = mapOf(
            "button_id" to "filter",
            "button_name" to "Фильтр"
        )
        trackEventWithAiParams("button_click", params)
    }

    fun trackOnScannerClick() {
        val params = mapOf(
            "button_id" to "scanning",
            "button_name" to "Сканирование"
        )
        trackEventWithAiParams("button_click", params)
    }

    fun trackOnSearchInputClick() {
        val params = mutableMapOf(
            "input_id" to "search"
        )
        trackEventWithAiParams("input_click", params)
    }

    /**
     * Unlike trackOnSearchInputClick, this takes the screen and the input id from the caller and
     * adds no AI parameters.
     */
    fun trackInputClick(screen: EcomScreen, inputId: String) {
        val params = mapOf(
            "input_id" to inputId
        )

        analyticsInteractor.track("input_click", params, screenId = screen)
    }

    /**
     * Cancels the current load, then in one loading-tracked job adds the picker's saved product
     * immediately, refreshes the list and cancels the picker's debounce jobs. While the job is
     * loading, isFullScreenLoader stays true.
     */
    fun updateQuantityAndRefreshSequentially(uuid: String) {
        fun onRefresh() {
            hapticInteractor.makeLoadingFeedback()
            refreshProducts()
            quantityInBasketPickerController.cancelDebounceJobs()
        }

        // Each uuid is processed only once.
        if (!sequentialUpdateUuids.add(uuid)) {
            return
        }

        loadingJob?.cancel()
        fetchResultAndPage.reset()
        loadingJob = launchLoadingErrorJob(
            pageErrorHandler,
            { isLoading: Boolean -> isUpdateQuantityAndRefreshSequentially.value = isLoading }
        ) {
            // With no saved product, the job only refreshes.
            quantityPickerUIController.savedProduct?.let {
                trackQuantityEditEvent(it, true, null, null)
                quantityPickerUIController.addProductImmediate(it)
            }
            onRefresh()
        }
    }

    abstract val paginator: PaginatorContractDS<T>.Store
    /**
     * Built on each call, so it captures the current AI flag. fetchPage raises it when page 1
     * comes back empty.
     */
    open val emptyResultError: () -> AppError = {
        AppError.TrackingError.AiReadyError(isAiCatalogSearchAllowed)
    }

    //нужно отслеживать продукты, которые уже были показаны
    private val trackedProductIds = mutableSetOf<String>()

    /**
     * Returns the first match's one-based index as text. Example: for [A, B, C] and product B it
     * returns "2"; an absent product gives "-1".
     */
    fun calcPosition(listOfProducts: List<ProductEntityWithBadgeCacheData>, localProduct: LocalProduct): String {
        listOfProducts.forEachIndexed { index, productWithCache ->
            if (productWithCache.id == localProduct.id) {
                return (index + 1).toString()
            }
        }
        return "-1"
    }

    /**
     * Receives the inclusive index range of visible uiItems, where -1 means nothing is visible.
     * Visible rows are flattened, and only products never seen before are sent to the old
     * interactor one by one. Their minicards then go to the new interactor in a single batch,
     * which may be empty.
     */
    fun showProductCallback(firstVisible: Int, lastVisible: Int) {
        if (firstVisible == -1 || lastVisible == -1) return
        val uiItems = this.uiItems
        val allProductEntityWithCacheList = uiItems
            .filterIndexed { index, _ ->
                (index in firstVisible..lastVisible)
            }
            .filterIsInstance<ProductListUIItem.Row>()
            .fold<ProductListUIItem.Row, MutableList<ProductEntityWithBadgeCacheData>>(mutableListOf()) { acc, element ->
                acc.apply {
                    add(element.first)
                    element.second?.let(::add)
                }
            }
        val ecomPrices: MutableList<EcommerceProductParams> = mutableListOf()
        allProductEntityWithCacheList.forEach {
            getEcommerceProductParams(it.item, null, null)?.let { params -> ecomPrices.add(params) }
        }

        val oldEcomTrackableMinicards: MutableList<TrackableMinicard?> = mutableListOf()
        allProductEntityWithCacheList.forEachIndexed { index, productWithCache ->
            val productId = productWithCache.item.id
            // trackedProductIds is private and only ever added to, so each product id is reported
            // at most once for the view model's lifetime.
            if (!trackedProductIds.contains(productId)) {
                trackedProductIds.add(productWithCache.item.id)
                val localProduct = productWithCache.item.localProduct
                val ecomPrice = ecomPrices.getOrNull(index)
                oldEcomAnalyticsInteractor.trackShowProductCardEvent(
                    localProduct,
                    ecomPrice
                )

                val minicard = productWithCache.item.getTrackableMinicard()
                oldEcomTrackableMinicards.add(minicard)
            } else {
                oldEcomTrackableMinicards.add(null)
            }
        }
        ecomAnalyticsInteractor.trackShowProductCardEvent(oldEcomTrackableMinicards.filterNotNull(), screenName)
    }

    /**
     * Remembers the id so checkOpenedProduct can reload that product's page later, then tracks the
     * click and hands off to subclass navigation.
     */
    fun onItemClick(productEntity: ProductEntity) {
        openedProductId = productEntity.id
        val productId = productEntity.id
        val productName = productEntity.nameOptional.orEmpty() + productEntity.nameRequired.orEmpty()
        val position = calcPosition(listOfProducts, productEntity.localProduct)

        val params = mapOf(
            "product_id" to productId,
            "product_name" to productName,
            "product_card_position" to position,
            "mini_product_type" to "tile"
        )
        analyticsInteractor.track("mini_product_click", params, screenId = screenName)

        navigateFromCatalogToProduct(productEntity)
    }

    /**
     * Sends a category-tag event and a bubble event, then lets the bridge apply the tag. The
     * interaction is taken from the state before the click: an unselected tag gives "switch_on".
     * The special id "TAG_ALL" is reported as "all".
     */
    fun onTagClicked(tag: TagEntity) {
        val tagParams = mapOf(
            "screen" to EcomScreen.CATALOG_SECOND_LEVEL.screenName,
            "tag_name" to tag.name
        )
        analyticsInteractor.track("filter_category_tag", tagParams)
        screenName
        val bubbleId = if (tag.id == "TAG_ALL") "all" else tag.id
        val bubbleParams = mutableMapOf(
            "bubble_id" to bubbleId,
            "bubble_name" to tag.name,
            "bubble_position" to tag.position.toString(),
            "interaction_type" to if (!tag.isSelected) "switch_on" else "switch_off"
        )
        analyticsInteractor.track("bubble_click", bubbleParams, screenId = screenName)
        bridge.updateWithTagClick(tag)
    }

    fun onDisclaimerClick(disclaimer: DisclaimerUiModel) {
        // Navigates only when a link or url is available.
        disclaimer.getDisclaimerLinkOrUrl()?.let {
            navigateTo(CommonNavigation.HandleUrlOrDeeplink(it))
        }
    }

    // Category values win over the first notification whose code is a known disclaimer code.
    internal fun getDisclaimerUiModel(
        categoryEntity: CategoryDetailBusinessEntity?,
        notifications: List<NotificationModel>?
    ): DisclaimerUiModel {
        // The code is lowercased before the lookup, and a missing code becomes an empty string.
        val notification = notifications?.firstOrNull { model ->
            NewDisclaimerView.disclaimerCodeList.contains(model.code.orEmpty().lowercase())
        }
        // Each field falls back on its own. Example: a category with disclaimer text but a blank
        // link takes its text from the category and its link from the notification.
        val disclaimerText = if (!categoryEntity?.disclaimer.isNullOrBlank()) {
            categoryEntity?.disclaimer
        } else {
            notification?.message
        }
        val disclaimerLink = if (!categoryEntity?.disclaimerLink.isNullOrBlank()) {
            categoryEntity?.disclaimerLink
        } else {
            notification?.infoLink
        }
        val disclaimerUrl = if (!categoryEntity?.disclaimerUrl.isNullOrBlank()) {
            categoryEntity?.disclaimerUrl
        } else {
            notification?.infoUrl
        }
        return DisclaimerUiModel(disclaimerText, disclaimerUrl, disclaimerLink)
    }


    /**
     * Both restart and refresh reset totalPageCount to 1 so that fetchPage accepts page 1 again.
     * They differ only in the action sent to the paginator.
     */
    fun restartProducts() {
        totalPageCount = 1
        proceed(PaginatorContractDS.Action.Restart)
    }

    fun refreshProducts() {
        totalPageCount = 1
        proceed(PaginatorContractDS.Action.Refresh)
    }

    /**
     * Leaves totalPageCount unchanged, so it only reloads pages within the known count.
     */
    fun restartProductsByPage(page: Int) {
        proceed(PaginatorContractDS.Action.ReloadPage(page))
    }

    fun getTabBarData() {
        appViewModel.updateTabBarCounters()
    }

    /**
     * Errors never take over the full screen here, so the paginator's own error states are shown
     * instead.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    abstract suspend fun makeQuery(): PagingModel<ProductEntity>?

    private suspend fun fetchPage(page: Int) {
        if (isItAProblemWithLogin()) {
            proceed(PaginatorContractDS.Action.PageError(AppError.TrackingError.LoginTrackingError.DEFAULT))
            return
        }
        if (totalPageCount < page) return
        currentPage = page

        val result = makeQuery()
        // Only page 1 counts as an empty result; an empty later page is posted like any other.
        if (result?.isEmpty == true && currentPage == 1) {
            proceed(PaginatorContractDS.Action.PageError(emptyResultError()))
            return
        }
        result?.let {
            fetchResultAndPage.postValue(Pair(it, page))
        }
    }

    fun trackAdvertisingClick(banner: CategoryBanner) {
        // Works on a copy, so the banner's own map is left unchanged. The link is dropped and a
        // fixed button_id is added.
        val analyticsParams = banner.analyticParams.toMutableMap()
        analyticsParams.remove("link")
        analyticsParams["button_id"] = "adv_marking"

        analyticsInteractor.track(
            "button_click",
            analyticsParams,
            screenId = screenName
        )
    }

    fun trackBannerLinkClick(banner: CategoryBanner, link: String) {
        val analyticsData = banner.analyticParams.addNewParameters("link" to link)
        analyticsInteractor.track(
            "link_click",
            analyticsData,
            screenId = screenName
        )
    }

    fun trackBannerClick(banner: CategoryBanner) {
        analyticsInteractor.track(
            "banner_click",
            banner.analyticParams,
            screenId = screenName
        )
    }

    /**
     * Called by watchDog for each banner it reports. It sends banner_view without the link
     * parameter.
     */
    private fun onReadyToTrackBanner(banner: CategoryBanner) {
        val analyticsData: MutableMap<String, String> = banner.analyticParams.toMutableMap()
        analyticsData.remove("link")
        analyticsInteractor.track(
            "banner_view",
            analyticsData,
            screenId = screenName
        )
    }

    val watchDog: WatchDog<CategoryBanner> = WatchDog<CategoryBanner> { onReadyToTrackBanner(it) }

    /**
     * Private and only added to, so a uuid seen once is ignored for the rest of the view model's
     * life.
     */
    private val sequentialUpdateUuids = mutableSetOf<String>()

    fun trackEvent(event: String) {
        analyticsInteractor.track(
            event,
            mapOf("screen" to screenName.screenName)
        )
    }

    /**
     * Backed by the value read from the feature toggle in init.
     */
    override val isAiCatalogSearchAllowed: Boolean get() = _isAiCatalogSearchAllowed.value

    abstract val isViewSearchResult: Boolean
    fun trackOnAiSearchClick() {
        analyticsInteractor.trackOnAiSearchClick(screenName)
    }

    /**
     * Refreshes the list, which resets the page bound to 1, then tracks the retry.
     */
    override fun onRefreshClick() {
        refreshProducts()
        trackEvent("error_update")
    }
}
