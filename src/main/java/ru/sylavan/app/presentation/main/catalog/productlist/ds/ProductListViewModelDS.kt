package ru.sylavan.app.presentation.main.catalog.productlist.ds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import app.productlist.di.ProductListEffectHandler
import app.deeplink.AppError
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.PrefilterSettings
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.PagingModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.addNewParameters
import ru.sylavan.app.domain.analytics.analyticsParams
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.SecondLevelModel
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.model.toCategoryRequest
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorDS
import ru.sylavan.app.presentation.base.list.paginator.ds.transformDataElementsInFlatPaginator
import ru.sylavan.app.presentation.base.list.paginator.ds.updateDataElementInFlatPaginator
import ru.sylavan.app.presentation.main.catalog.productlist.ArbitrarySearchParameters
import ru.sylavan.app.presentation.main.catalog.productlist.BrandSearchParameters
import ru.sylavan.app.presentation.main.catalog.productlist.CatalogSetParameters
import ru.sylavan.app.presentation.main.catalog.productlist.CategoryId
import ru.sylavan.app.presentation.main.catalog.productlist.CategoryIdParameters
import ru.sylavan.app.presentation.main.catalog.productlist.CategorySearchParameters
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.main.catalog.productlist.ProductBrandParameters
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.model.ProductListParameters
import ru.sylavan.app.presentation.main.catalog.productlist.SearchParameters
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.to
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.getEcommerceProductParams
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.util.CrashReporter

class ProductListViewModelDS(
    appActivityScope: CoroutineScope,
    appViewModel: AppActivityViewModel,
    private val parameters: ProductListParameters,
    catalogInteractor: CatalogInteractor,
    contextInteractor: ContextInteractor,
    analyticsInteractor: AnalyticsInteractor,
    hapticInteractor: HapticInteractor,
    cartManageHelper: CartManageHelper,
    contextRepository: CachedContextRepository,
    ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    authTokenInteractor: AuthTokenInteractor
) : AbstractProductListViewModelDS<ProductEntityWithBadgeCacheData>(
    appActivityScope,
    appViewModel,
    catalogInteractor,
    contextInteractor,
    analyticsInteractor,
    hapticInteractor,
    cartManageHelper,
    contextRepository,
    ecomAnalyticsInteractor,
    oldEcomAnalyticsInteractor,
    authTokenInteractor
) {

    override val paginator: PaginatorContractDS<ProductEntityWithBadgeCacheData>.Store =
        PaginatorDS(ProductEntityWithBadgeCacheData::class.java).Store()

    init {
        // Main.immediate runs the collector without a redispatch when already on main, so uiItems
        // follows paginator.data within the same frame.
        launch(Dispatchers.Main.immediate) {
            // Re-runs the pairing every time the snapshot-backed paginator.data changes,
            // rebuilding the whole row list each time.
            snapshotFlow { paginator.data }
                .map { elements ->
                    // Group products into rows of two
                    val result = mutableListOf<ProductListUIItem>()
                    val buffer = mutableListOf<ProductEntityWithBadgeCacheData>()
                    // An even index closes the previous pair before the element is buffered, so
                    // the buffer never holds more than two items. For five products this gives
                    // rows (0,1), (2,3), (4,null).
                    elements.forEachIndexed { index, element ->
                        if (index % 2 == 0) {
                            if (buffer.isNotEmpty()) {
                                result.add(
                                    to(buffer.first(), buffer.getOrNull(1))
                                )
                            }
                            buffer.clear()
                        }
                        buffer.add(element)
                    }
                    // Flushes the last pair. With an odd count this row has a null second cell.
                    // With an empty list no row is added.
                    if (buffer.isNotEmpty()) {
                        result.add(to(buffer.first(), buffer.getOrNull(1)))
                    }

                    result.toImmutableList()
                }
                .collect {
                    uiItems = it
                }
        }
        // observeForever has no lifecycle owner, so the handler stays registered until it is
        // removed explicitly.
        paginator.sideEffects.observeForever(ProductListEffectHandler(this))
    }

    var categoryIdState: String? by mutableStateOf(null)
        private set
    var setIdState: String? by mutableStateOf(null)
        private set
    /**
     * Only search parameters carry a mode. Every other list starts in CLASSIC.
     */
    var searchMode: SearchMode by mutableStateOf((parameters as? SearchParameters)?.searchMode ?: SearchMode.CLASSIC)
        private set

    override val errorHandler = object :
        ComposeErrorHandler() {
        override fun areAllErrorsLocallyHandled(errorsMap: Map<String, List<NotificationModel>>): Boolean {
            // True when any error carries a code other than "ensi_cloud_search_not_available". The
            // method returns the inverse, so it reports "all handled locally" only when every
            // error has that code. For an empty map, any() is false, so the tracking error is set
            // and true is returned.
            val handled = errorsMap.values.any { errors -> errors.any { it.code != "ensi_cloud_search_not_available" } }
            if (!handled) {
                // Setting this error also switches trackEventWithAiParams to the
                // SEARCH_RESULTS_NOTHING_FOUND screen.
                error.value = AppError.TrackingError.LoginTrackingError.DEFAULT
            }
            return !handled
        }
    }

    /**
     * Brand product lists count as search results for analytics, like plain search.
     */
    override val isViewSearchResult: Boolean
        get() = when (parameters) {
            is SearchParameters -> true
            is ProductBrandParameters -> true
            else -> false
        }

    override fun navigateFromCatalogToProduct(productEntity: ProductEntity) {
        navigateTo(
            ProductListNavigationContract.FromProductListToProduct(productEntity)
        )
    }

    override suspend fun loadBadges(
        resultNotNull: PagingModel<ProductEntity>,
        badgeSize: BadgeSizeConstraints
    ): Map<ProductEntity, Map<String, Result<Unit>>> {
        return catalogInteractor.loadBadges { iconsDataToLoad, productsBadgeCacheData ->
            (resultNotNull as SecondLevelModel).product.forEach { entity ->
                entity.badges?.forEach { badge ->
                    if (badge.isValid()) {
                        // Badges with no cache data for this size are skipped and not loaded.
                        badge.getCacheData(badgeSize)?.let { cacheData ->
                            productsBadgeCacheData[cacheData.cacheKey]?.add(entity) ?: run {
                                productsBadgeCacheData[cacheData.cacheKey] = mutableSetOf(entity)
                            }
                            iconsDataToLoad.add(cacheData)
                        }
                    }
                }
            }
        }
    }

    override suspend fun makeQuery(): PagingModel<ProductEntity> {
        var resultNotNull: SecondLevelModel
        var categoryId: String? = null
        var setId: String? = null
        when(parameters.type) {
            // Promotion feeds use the same second-level request as standard lists. They differ
            // only in how page 1 is loaded in handleLoadPage.
            ProductListParameters.Type.STANDARD, ProductListParameters.Type.PROMOTION_FEED -> {
                when(parameters) {
                    is CategoryId -> {
                        categoryId = parameters.categoryId
                    }
                }
                when(parameters) {
                    is CatalogSetParameters -> {
                        setId = parameters.setId
                    }
                }
                resultNotNull = catalogInteractor.getSecondLevelModel(buildRequest(this, currentPage))
                // categoryIdState keeps its previous value when no category id is found.
                // setIdState is always overwritten, including with null.
                categoryId?.let { categoryIdState = it }
                setIdState = setId
                setPaginationState(resultNotNull.pagination)
            }
            ProductListParameters.Type.SEARCH_RESULT -> {
                // The AI flag comes from the current searchMode, so a mode switch changes the next
                // request.
                resultNotNull = catalogInteractor.getSearchResult(
                    buildRequest(this, currentPage),
                    searchMode == SearchMode.AI
                )
                setPaginationState(resultNotNull.pagination)
            }
        }
        // Offline, the quantity of each product is replaced by the quantity from the default
        // shopping list, or null if the product is not there. The entities are mutated in place
        // before the copy.
        resultNotNull = if (contextInteractor.isOfflineContext() == true) {
            val modProd = mutableListOf<ProductEntity>()
            resultNotNull.product.forEach {
                it.quantity = cartManageHelper.getProductByIdInDefaultShoppingList(it.id)?.quantity
                modProd.add(it)
            }
            resultNotNull.copy(
                product = modProd
            )
        } else {
            resultNotNull
        }
        return resultNotNull
    }

    override suspend fun proceedPageWithBadges(
        page: Int,
        resultNotNull: PagingModel<ProductEntity>,
        batchResult: Map<ProductEntity, Map<String, Result<Unit>>>
    ) {
        val newItems = (resultNotNull as SecondLevelModel).product
        val itemsWithBadgeCacheData =
            newItems.map { entity ->
                quantityInBasketPickerController.postUpdateFallbackValue(
                    this,
                    entity.id,
                    entity.quantity
                )
                ProductEntityWithBadgeCacheData(
                    item = entity,
                    badgeCacheData = batchResult[entity] ?: emptyMap(),
                    quantityInBasketData = quantityInBasketPickerController.getIdlePickerState(
                        entity.quantity
                    )
                )
            }.toImmutableList()
        proceed(
            PaginatorContractDS.Action.NewPage(
                page,
                itemsWithBadgeCacheData,
                endReached = resultNotNull.pagination!!.isLastPage
            )
        )
    }

    override fun handleLoadPage(page: Int) {
        when(parameters.type) {
            ProductListParameters.Type.STANDARD, ProductListParameters.Type.SEARCH_RESULT -> loadNewPage(page)
            // For promotion feeds, page 1 goes through the initial-load path and later pages go
            // through normal paging.
            ProductListParameters.Type.PROMOTION_FEED -> if (page == 1) loadInitialPage() else loadNewPage(page)
        }
    }

    override fun List<*>.getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? = filterIsInstance<ProductEntityWithBadgeCacheData>().firstOrNull { it.id == id }

    override fun getNewFilterBridge(
        tagsIds: Set<String>,
        sortOptions: CatalogSortOptions?,
        isEmptyPrefilter: Boolean
    ): ProductListBridge {
        val filterBridge = ProductListBridge(
            parameters.toNewFilterParameters(
                isEmptyPrefilter,
                searchMode == SearchMode.AI
            ),
            sortOptions?:CatalogSortOptions.BY_POPULARITY
        )
        // The tags are set after construction, so buildRequest sees them on the next query.
        filterBridge.tagsIds = tagsIds
        // Sorting observers are re-pointed at the new bridge's state. Otherwise they would keep
        // tracking the replaced bridge.
        updateObservableSortingStateOnNewBridge(filterBridge.sortOptionsState)
        return filterBridge
    }

    override fun getEcommerceProductParams(
        product: ProductEntity,
        variant: ChangeQuantityVariant?,
        oldQuantity: Double?
    ): EcommerceProductParams {
        return getEcommerceProductParams(
            listOfProducts.asSequence().map { it.item },
            product,
            isViewSearchResult,
            parameters.toolbarTitle,
            variant,
            oldQuantity,
            screenName,
            (parameters as? SearchParameters)?.actualSearchQuery ?: "",
            if (parameters is SearchParameters) parameters.searchHintData else null
        )
    }

    override val productAddEvent: TrackEvent
        get() = when (parameters.type) {
            ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Product_AddToList")
            ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Product_AddToList")
            ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("PromoPage_Product_AddToList")
        }
    override val productClickEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Filter_Open")
    override val productRemoveEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Filter_Open")

    override fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?
    ): Int {
        // -1 is the "no page" result, both here and when the product is not in listOfProducts.
        if (paginationState == null || openedProductId == null) return -1
        var foundIndex = -1
        listOfProducts.forEachIndexed { index, productEntityWithBadgeCacheData ->
            if (productEntityWithBadgeCacheData.id == openedProductId) {
                // Guards the division. A zero page size on a non-empty list is logged and yields
                // -1, not an exception.
                if (paginationState.perPage == 0) {
                    CrashReporter.log("invalid pagination state: per_page == 0 on non empty result!")
                    return -1
                }
                // Converts a flat index into a 1-based page. With perPage = 20, index 45 gives 45
                // / 20 + 1 = 3. The loop does not stop at a match, so the last matching index
                // decides the page.
                foundIndex = index / paginationState.perPage + 1
            }
        }
        return foundIndex
    }

    override fun updateDataElement(
        changedElement: ProductEntityWithBadgeCacheData,
        isFavorite: Boolean
    ) {
        paginator.updateDataElementInFlatPaginator(
            changedElement,
            ProductEntityWithBadgeCacheData::class.java,
            isFavorite
        )
    }

    override fun updatePriceInDataElements(
        isImmediate: Boolean,
        changedProductsMap: Map<String, ProductEntity>,
        priceItemTransformation: (ProductEntityWithBadgeCacheData, Boolean, () -> ProductEntity) -> ProductEntityWithBadgeCacheData
    ) {
        // Throws if a transformed item's id is missing from changedProductsMap. The lambda is
        // lazy, so the lookup happens only if the transformation calls it.
        paginator.transformDataElementsInFlatPaginator(ProductEntityWithBadgeCacheData::class.java) { oldItem -> priceItemTransformation(oldItem, isImmediate) { changedProductsMap[oldItem.id]!! } }
    }

    override val screenName: EcomScreen
        get() {
            // Promotion feeds report the same screen as standard catalog lists.
            return if (parameters.type == ProductListParameters.Type.SEARCH_RESULT) EcomScreen.SEARCH_PRODUCT_LIST
            else EcomScreen.CATALOG_SECOND_LEVEL
        }

    override val categoryName: String
        get() = parameters.toolbarTitle

    override fun trackEventWithAiParams(label: String, params: Map<String, String>) {
        // Search parameters use the current search mode's analytics params. Other lists use
        // aiAnalyticsParams.
        val addParams = addNewParameters(params,if (parameters is SearchParameters) searchMode.analyticsParams else aiAnalyticsParams)
        // Tracking and AI-ready errors report the "nothing found" screen in place of the regular
        // list screen.
        val screen = if (error.value is AppError.TrackingError.AiReadyError || error.value is AppError.TrackingError.LoginTrackingError)
            EcomScreen.SEARCH_RESULTS_NOTHING_FOUND else screenName
        analyticsInteractor.track(
            label = label,
            params = addParams,
            screen = screen
        )
    }

    fun trackOnClearClick() {
        trackEventWithAiParams(
            label = "button_click",
            params = mapOf("button_id" to "clear", "input_id" to "search")
        )
    }

    fun trackOnGoToCatalog() {
        trackEventWithAiParams(
            label = "button_click",
            params = mapOf(
                "button_id" to "go_to_catalog",
                "button_name" to "Перейти в каталог"
            )
        )
    }

    fun switchSearchMode(currentSearchMode: SearchMode): Boolean{
        trackEventWithAiParams(
            label = "button_click",
            params = mapOf(
                "button_id" to "switch_search_mode"
            )
        )
        // Switching toggles only between AI and CLASSIC_WITH_AI_OPTION. CLASSIC is logged and
        // yields no change.
        val newSearchMode = when (currentSearchMode) {
            SearchMode.AI -> SearchMode.CLASSIC_WITH_AI_OPTION
            SearchMode.CLASSIC -> {
                CrashReporter.log("Illegal SearchMode")
                null
            }
            SearchMode.CLASSIC_WITH_AI_OPTION -> SearchMode.AI
        }

        // Returns true only when the mode actually changed, so callers can reload only then.
        if (newSearchMode != null && newSearchMode != searchMode) {
            searchMode = newSearchMode
            return true
        }
        return false
    }

    companion object {

        fun buildRequest(
            ds: ProductListViewModelDS,
            page: Int
        ): ProductsRequest {
            val filtersState = ds.bridge.filterParameters.appliedFilterState
            // The prefilter exists only when the bridge holds search-result filter parameters.
            // Otherwise it is null.
            val prefilter = if (ds.bridge.filterParameters is FilterParameters.SearchResultParameters) {
                (ds.bridge.filterParameters as FilterParameters.SearchResultParameters).prefilter
            } else null
            var categoryId: String? = null
            var setId: String? = null
            var query: String? = null
            // Only brand and search parameters fall back to the prefilter
            var requestPrefilter: PrefilterSettings? = null
            when (ds.parameters) {
                is CatalogSetParameters -> {
                    setId = ds.parameters.setId
                }
                is CategoryIdParameters -> {
                    categoryId = ds.parameters.categoryId
                }
                is TallaRioParameters -> {}
                is ProductBrandParameters -> {
                    query = ds.parameters.brandName
                    requestPrefilter = prefilter
                }
                is ProductCategoryParameters -> {
                    categoryId = ds.parameters.categoryId
                }
                is ArbitrarySearchParameters -> {
                    query = ds.parameters.searchQuery
                }
                is BrandSearchParameters -> {
                    // An empty search query falls back to the brand name, so a brand search always
                    // sends some text.
                    query = ds.parameters.searchQuery.takeIf { it.isNotEmpty() } ?: ds.parameters.brandName
                    requestPrefilter = prefilter
                }
                is CategorySearchParameters -> {
                    query = ds.parameters.searchQuery
                    requestPrefilter = prefilter
                }
            }
            // Applied filters take precedence over the prefilter, and an empty list is sent when
            // neither exists. requestPrefilter is non-null only for brand, brand-search and
            // category-search parameters.
            val filter = filtersState?.filter?.toFilterRequest() ?: requestPrefilter?.filter ?: listOf()
            val priceRanges = filtersState?.range?.map { it.toRequest() } ?: requestPrefilter?.range ?: listOf()
            // Explicit bridge tags win only when non-empty. Otherwise categories come from applied
            // filters, then from the prefilter. ids may stay null, and tag_ids is then null.
            val ids =
                (ds.bridge.tagsIds.takeIf { it.isNotEmpty() } ?: (filtersState?.filter?.toCategoryRequest() ?: requestPrefilter?.categories))
            val sortVariant = ds.bridge.sortOptions.value
            // The page number is passed straight through as the request page.
            val quantity = page
            return ProductsRequest(
                category_id = categoryId,
                set_id = setId,
                filters = filter,
                range = priceRanges,
                tag_ids = ids?.toSet(),
                search = query,
                page = quantity,
                sort = sortVariant
            )
        }
    }
}
