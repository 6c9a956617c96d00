/*
 * Backs a grouped product list screen whose pages arrive as named groups of products. makeQuery
 * builds a ProductsRequest from the bridge's applied filters, tag ids, sort option and current
 * page, and loads it through catalogInteractor.getOblevex. loadBadges collects badge icons for
 * every grouped product. proceedPageWithBadges then wraps each product with its badge results and
 * picker state and sends the page to the paginator store as a NewPage action. The store's data is
 * observed through snapshotFlow and flattened into uiItems: a group header followed by rows of up
 * to two products. Favorite and price changes rewrite products inside their groups through the
 * group paginator helpers.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.runtime.snapshotFlow
import oblevex.PaginatorEffectHandler
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.PagingModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.addNewParameters
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.domain.model.PagingGroupProductModel
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.model.toCategoryRequest
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.ds.GroupedPaginatorDS
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.base.list.paginator.ds.transformDataElementsInGroupPaginator
import ru.sylavan.app.presentation.base.list.paginator.ds.updateDataElementInGroupPaginator
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.ProductListUIItem
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.to
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.getEcommerceProductParamsOrNull
import ru.sylavan.app.util.CrashReporter

/**
 * A product list view model whose paginator holds PagingGroupEntity pages of
 * ProductEntityWithBadgeCacheData, with every constructor dependency passed straight to the
 * abstract base.
 */
class OblevexViewModelDS(
    appActivityScope: CoroutineScope,
    appViewModel: AppActivityViewModel,
    catalogInteractor: CatalogInteractor,
    contextInteractor: ContextInteractor,
    analyticsInteractor: AnalyticsInteractor,
    hapticInteractor: HapticInteractor,
    cartManageHelper: CartManageHelper,
    contextRepository: CachedContextRepository,
    ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    authTokenInteractor: AuthTokenInteractor,
) : AbstractProductListViewModelDS<PagingGroupEntity<ProductEntityWithBadgeCacheData>>(
    appActivityScope = appActivityScope,
    appViewModel = appViewModel,
    catalogInteractor = catalogInteractor,
    contextInteractor = contextInteractor,
    analyticsInteractor = analyticsInteractor,
    hapticInteractor = hapticInteractor,
    cartManageHelper = cartManageHelper,
    contextRepository = contextRepository,
    ecomAnalyticsInteractor = ecomAnalyticsInteractor,
    oldEcomAnalyticsInteractor = oldEcomAnalyticsInteractor,
    authTokenInteractor = authTokenInteractor,
) {

    /**
     * Finds ecommerce parameters among the unwrapped products of listOfProducts, with categoryName
     * as the item list name and screenName as the screen.
     */
    override fun getEcommerceProductParams(
        product: ProductEntity,
        variant: ChangeQuantityVariant?,
        oldQuantity: Double?,
    ): EcommerceProductParams? =
        listOfProducts.asSequence().map { it.item }.getEcommerceProductParamsOrNull(
            product = product,
            itemListName = categoryName,
            variant = variant,
            oldQuantity = oldQuantity,
            screenName = screenName,
        )

    /**
     * isEmptyPrefilter is not used. Every new bridge starts from a FiltersState with two empty
     * lists and isNovelty set, and the sort falls back to BY_POPULARITY when none is given.
     */
    override fun getNewFilterBridge(
        tagsIds: Set<String>,
        sortOptions: CatalogSortOptions?,
        isEmptyPrefilter: Boolean,
    ) = ProductListBridge(
        filterParameters = FilterParameters.OblevexFilterParameters(
            FiltersState(
                emptyList(),
                emptyList(),
                isNovelty = true,
            )
        ),
        initialSortOptions = sortOptions ?: CatalogSortOptions.BY_POPULARITY,
    ).apply {
        // The tag ids are set after construction. They are read back in makeQuery, where a
        // non-empty set takes priority over categories picked in the filters.
        this.tagsIds = tagsIds
        updateObservableSortingStateOnNewBridge(sortOptionsState)
    }

    override suspend fun loadBadges(
        resultNotNull: PagingModel<ProductEntity>,
        badgeSize: BadgeSizeConstraints,
    ) = catalogInteractor.loadBadges { iconsDataToLoad, productsBadgeCacheData ->
        // Every product of every group is checked, so an icon shared by several groups is loaded
        // once.
        (resultNotNull as PagingGroupProductModel<ProductEntity>).groups.forEach { group ->
            group.items.forEach { entity ->
                entity.badges?.forEach { badge ->
                    if (badge.isValid()) {
                        // A valid badge with no cache data for this size is skipped. Otherwise the
                        // product is filed under the cache key, so every product showing that icon
                        // can be matched to the icon's load result.
                        badge.getCacheData(badgeSize)?.let { cacheData ->
                            productsBadgeCacheData.getOrPut(cacheData.cacheKey) { mutableSetOf() }.add(entity)
                            iconsDataToLoad.add(cacheData)
                        }
                    }
                }
            }
        }
    }

    override suspend fun proceedPageWithBadges(
        page: Int,
        resultNotNull: PagingModel<ProductEntity>,
        batchResult: Map<ProductEntity, Map<String, Result<Unit>>>,
    ) {
        // The cast assumes the oblevex endpoint always returns grouped pages; any other
        // PagingModel throws ClassCastException here.
        val nextItems = (resultNotNull as PagingGroupProductModel<ProductEntity>).groups
            .map { group ->
                PagingGroupEntity(
                    items = group.items.map { item ->
                        with(quantityInBasketPickerController) {
                            // Records the basket quantity from the server as the picker
                            // controller's fallback for this product id before the idle picker
                            // state is built from the same quantity.
                            postUpdateFallbackValue(item.id, item.quantity)
                        }
                        // cacheData is this product's per-key badge load results, or an empty map
                        // when batchResult has no entry for it.
                        ProductEntityWithBadgeCacheData(
                            item = item,
                            cacheData = batchResult[item].orEmpty(),
                            pickerState = quantityInBasketPickerController.getIdlePickerState(item.quantity),
                        )
                    },
                    name = group.name,
                )
            }.toImmutableList()
        // The response must carry pagination. Its last-page flag is sent to the store along with
        // the page number and the new groups.
        val isLast = resultNotNull.pagination!!.isLastPage
        proceed(PaginatorContractDS.Action.NewPage(page, nextItems, isLast))
    }

    /**
     * This list is never treated as a search result.
     */
    override val isViewSearchResult: Boolean
        get() = false

    /**
     * ranges and filters are empty lists when no filter state has been applied.
     */
    override suspend fun makeQuery(): PagingModel<ProductEntity> {
        val appliedFilterState = bridge.filterParameters.appliedFilterState
        val ranges = appliedFilterState?.range?.map { it.toRequest() } ?: emptyList()
        val filters = appliedFilterState?.filter?.toFilterRequest() ?: emptyList()
        var tagIds: Collection<String>? = bridge.tagsIds
        // Example: with no bridge tag ids and a category chosen in the filters, the category
        // request from the applied filter becomes selectedTags. toSet removes duplicate ids.
        if (tagIds.isNullOrEmpty())
            tagIds = appliedFilterState?.filter?.toCategoryRequest()
        val sortOptions = bridge.sortOptions.value
        return catalogInteractor.getOblevex(
            ProductsRequest(
                filters = filters,
                ranges = ranges,
                selectedTags = tagIds?.toSet(),
                pageNumber = currentPage,
                sort = sortOptions
            )
        )
    }

    /**
     * Login problems are never reported for this list.
     */
    override fun isItAProblemWithLogin(): Boolean = false

    private val paginatorStore: PaginatorContractDS<PagingGroupEntity<ProductEntityWithBadgeCacheData>>.Store =
        GroupedPaginatorDS<ProductEntityWithBadgeCacheData>().Store().apply {
            // Each time the store's snapshot-backed data changes, snapshotFlow emits it again. The
            // full grouped list is then rebuilt into uiItems on the main thread.
            launch(Dispatchers.Main.immediate) {
                snapshotFlow { data }.map { items ->
                    val uiItems = mutableListOf<ProductListUIItem>()
                    for (group in items) {
                        uiItems.add(ProductListUIItem.Group(group.name))
                        // Products are shown two per row
                        val pair = mutableListOf<ProductEntityWithBadgeCacheData>()
                        // At each even index the pair collected so far is emitted as one row and
                        // cleared before the item is added. The index restarts in every group, so
                        // a group never shares a row with the next one. Example: 5 items give rows
                        // (0,1), (2,3) and (4, null).
                        group.items.forEachIndexed { index, item ->
                            val array = pair
                            if (index % 2 == 0) {
                                if (array.isNotEmpty()) {
                                    uiItems.add(
                                        array.first().to(array.getOrNull(1))
                                    )
                                }
                                array.clear()
                            }

                            array.add(item)
                        }
                        // Emits the last row, which holds only one product when the group has an
                        // odd count.
                        if (pair.isNotEmpty())
                            uiItems.add(pair.first().to(pair.getOrNull(1)))
                    }
                    uiItems.toImmutableList()
                }.collect {
                    uiItems = it
                }
            }
            // Every paginator side effect is handed to a PaginatorEffectHandler bound to this view
            // model.
            sideEffects.observeForever(
                PaginatorEffectHandler(this@OblevexViewModelDS)
            )
        }

    override val paginator: PaginatorContractDS<PagingGroupEntity<ProductEntityWithBadgeCacheData>>.Store
        get() = paginatorStore

    /**
     * A fixed label, also used as the item list name in ecommerce parameters.
     */
    override val categoryName: String
        get() = "Уже покупали"

    /**
     * Page loads go straight to the base class loader.
     */
    override fun handleLoadPage(page: Int) {
        loadNewPage(page)
    }

    /**
     * Returns the 1-based page that held the opened product, counting products across all groups
     * in order. It returns -1 when either argument is null or the id is not found.
     */
    override fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?,
    ): Int {
        if (paginationState == null || openedProductId == null)
            return -1
        var targetIndex = -1
        var index = -1
        for (group in paginator.data) {
            for (product in group.items) {
                // The index keeps running across groups, so it is the product's position in the
                // whole flattened list.
                index++
                if (product.id == openedProductId) {
                    // Guards the division below. A zero page size is logged and gives -1.
                    if (paginationState.perPage == 0) {
                        CrashReporter.log("invalid pagination state: per_page == 0 on non empty result!")
                        return -1
                    }
                    // Example: perPage 20 and flat index 45 give 45 / 20 + 1 = 3.
                    targetIndex = (index / paginationState.perPage) + 1
                    // The break leaves only the inner loop. Later groups are still scanned, so a
                    // later product with the same id would replace the result.
                    break
                }
            }
        }
        return targetIndex
    }

    fun navigateBack() {
        navigateTo(
            CommonNavigation.Back
        )
    }

    fun trackNavigateToLogin() {
        mapOf("screen" to EcomScreen.CATALOG_SECOND_LEVEL.screenName)
    }

    override fun navigateFromCatalogToProduct(productEntity: ProductEntity) {
        navigateTo(
            ProductListNavigationContract.FromProductListToProduct(productEntity)
        )
    }

    /**
     * Merges aIAnalyticsParams into the event parameters and tags the event with this screen.
     */
    override fun trackEventWithAiParams(label: String, params: Map<String, String>) {
        analyticsInteractor.track(
            eventName = label,
            params = params.addNewParameters(aIAnalyticsParams),
            screenId = screenName,
        )
    }

    /**
     * Used as the screen id for tracked events and as the screen name in ecommerce parameters.
     */
    override val screenName: EcomScreen
        get() = EcomScreen.CATALOG_OBLEVEX

    override val productClickEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_FullProduct_Open")

    override val productAddEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Sorting_Price_Desc")

    override val productRemoveEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Filter_Open")

    /**
     * Elements that are not PagingGroupEntity, and group items of other types, are ignored. The
     * first product with a matching id across all groups wins, and null is returned when none
     * matches.
     */
    override fun List<*>.getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? {
        val groups = filterIsInstance<PagingGroupEntity<*>>()
        val items = groups.flatMap { it.items }.filterIsInstance<ProductEntityWithBadgeCacheData>()
        return items.firstOrNull { it.id == id }
    }

    override fun updateDataElement(
        changedElement: ProductEntityWithBadgeCacheData,
        isFavorite: Boolean,
    ) {
        // Delegates to the group paginator helper, which uses the class token to pick out matching
        // products inside the groups.
        paginator.updateDataElementInGroupPaginator(
            changedElement,
            ProductEntityWithBadgeCacheData::class.java,
            isFavorite,
        )
    }

    override fun updatePriceInDataElements(
        isImmediate: Boolean,
        changedProductsMap: Map<String, ProductEntity>,
        priceItemTransformation: (ProductEntityWithBadgeCacheData, Boolean, () -> ProductEntity) -> ProductEntityWithBadgeCacheData,
    ) {
        // Groups without any changed product id are returned as the same instance. A group with at
        // least one is rebuilt, and each of its items goes through priceItemTransformation.
        paginator.transformDataElementsInGroupPaginator(ProductEntityWithBadgeCacheData::class.java) { group ->
            if (group.items.any { changedProductsMap.keys.contains(it.id) }) {
                // The new product is looked up lazily in a lambda. If it is called for an item
                // missing from changedProductsMap, getValue throws instead of returning null.
                PagingGroupEntity(
                    items = group.items.map { item ->
                        priceItemTransformation(
                            item,
                            isImmediate,
                        ) { changedProductsMap.getValue(item.id) }
                    },
                    name = group.name,
                )
            } else group
        }
    }
}
