/*
 * Loads the user's previously bought products page by page, grouped by name, and exposes them to
 * the UI as group headers, each followed by products in pairs. makeQuery builds a ProductsRequest
 * from the bridge's tags, applied filters and sort. loadBadges then gathers icon cache data for
 * every product. proceedPageWithBadges wraps each product with its badge results and a picker
 * state and hands the page to the grouped paginator. A snapshotFlow on the paginator's data
 * rebuilds uiItems after every change, so price and favorite updates also go through the
 * paginator.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.alreadybought.ds

import androidx.compose.runtime.snapshotFlow
import app.alreadybought.AlreadyBoughtSideEffectHandler
import app.deeplink.AppError
import kotlinx.collections.immutable.toPersistentList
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
 * View model for the screen to show user their bought-in-past products
 */
class AlreadyBoughtViewModelDS(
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
    authTokenInteractor,
) {
    override val screenName: EcomScreen
        get() = EcomScreen.CATALOG_ALREADY_BOUGHT

    override val productClickEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_FullProduct_Open")

    override val productAddEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Sorting_Price_Desc")

    override val productRemoveEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Filter_Open")

    override val categoryName: String
        get() = "Уже покупали"

    /**
     * Only PagingGroupEntity elements are searched and their items flattened in group order; other
     * list elements are ignored. If an id occurs more than once, the first match wins, and null is
     * returned when nothing matches.
     */
    override fun List<*>.getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? {
        val allProductsInList =
            this.filterIsInstance<PagingGroupEntity<*>>()
                .flatMap { it.items }
                .filterIsInstance<ProductEntityWithBadgeCacheData>()
        return allProductsInList.find { it.id == id }
    }

    override fun getEcommerceProductParams(
        product: ProductEntity,
        variant: ChangeQuantityVariant?,
        oldQuantity: Double?,
    ): EcommerceProductParams? {
        // The unwrapped product of every list entry is passed as a sequence, so the helper can
        // locate product among them together with this screen's category name and screen; the
        // helper may return null.
        return listOfProducts.asSequence()
            .map { it.item }
            .getEcommerceProductParamsOrNull(
                product,
                categoryName,
                variant,
                oldQuantity,
                screenName,
            )
    }

    /**
     * Kept as a single property so emptyResultError returns the same lambda instance on every
     * call. An empty result is reported as a cancel-tracking error rather than a failure.
     */
    private val emptyResultFactory: () -> AppError.TrackingError.CancelTrackingError = {
        AppError.TrackingError.CancelTrackingError.DEFAULT
    }

    override val emptyResultError: () -> AppError
        get() = emptyResultFactory

    /**
     * The filter state is always an already-bought one with both lists empty, and isEmptyPrefilter
     * plays no part here. A null sortOptions falls back to BY_POPULARITY.
     */
    override fun getNewFilterBridge(
        tagsIds: Set<String>,
        sortOptions: CatalogSortOptions?,
        isEmptyPrefilter: Boolean
    ): ProductListBridge = ProductListBridge(
        FilterParameters.AlreadyBoughtFilterParameters(
            FiltersState(
                emptyList(),
                emptyList(),
                isAlreadyBought = true
            )
        ),
        sortOptions ?: CatalogSortOptions.BY_POPULARITY
    ).apply {
        // Tags are assigned after construction. The new bridge's sortOptionsState is then passed
        // on, so the observable sorting state follows the replaced bridge.
        this.tagsIds = tagsIds
        updateObservableSortingStateOnNewBridge(this.sortOptionsState)
    }

    /**
     * Answers yes whenever no user is logged in, whatever the loaded data is.
     */
    override fun isItAProblemWithLogin(): Boolean = !authTokenInteractor.isUserLoggedIn

    override val isViewSearchResult: Boolean
        get() = false

    /**
     * The AI parameters are merged into the caller's params, and the event is tracked under this
     * screen's id.
     */
    override fun trackEventWithAiParams(label: String, params: Map<String, String>) {
        val paramsWithAi = params.addNewParameters(aIAnalyticsParams)
        analyticsInteractor.track(label, paramsWithAi, screenId = screenName)
    }

    fun trackNavigateToLogin() {
        val paramsMap = mapOf("screen" to EcomScreen.CATALOG_SECOND_LEVEL.screenName)
    }

    fun navigateBack() {
        navigateTo(CommonNavigation.Back)
    }

    override fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?
    ): Int {
        // A missing pagination state or product id gives -1 without scanning.
        if (paginationState == null || openedProductId == null) return -1
        var page = -1
        var index = -1
        // The index counts products across all groups in order. The break leaves only the inner
        // loop, so later groups are still scanned, and a repeat of the id there sets page from
        // that later position.
        for (group in paginator.data) {
            for (item in group.items) {
                index++
                if (item.id == openedProductId) {
                    // A perPage of zero would divide by zero below, so it is logged and -1
                    // returned.
                    if (paginationState.perPage == 0) {
                        CrashReporter.log("invalid pagination state: per_page == 0 on non empty result!")
                        return -1
                    }
                    // The index is zero-based and pages are one-based: index 45 with perPage 20
                    // gives 45 / 20 = 2, plus 1, so page 3.
                    page = index / paginationState.perPage + 1
                    break
                }
            }
        }
        return page
    }

    override fun updatePriceInDataElements(
        isImmediate: Boolean,
        changedProductsMap: Map<String, ProductEntity>,
        priceItemTransformation: (
            ProductEntityWithBadgeCacheData,
            isImmediate: Boolean,
            () -> ProductEntity,
        ) -> ProductEntityWithBadgeCacheData,
    ) {
        // Only groups holding at least one changed id are rebuilt, and every item of such a group
        // goes through priceItemTransformation. Untouched groups are returned as the same
        // instance. The supplier is lazy, so getValue runs only if the transformation calls it.
        paginator.transformDataElementsInGroupPaginator(ProductEntityWithBadgeCacheData::class.java) {
            if (it.items.any { changedProductsMap.keys.contains(it.id) }) {
                PagingGroupEntity(
                    items = it.items.map {
                        priceItemTransformation(
                            it,
                            isImmediate,
                            { changedProductsMap.getValue(it.id) }
                        )
                    },
                    name = it.name
                )
            } else {
                it
            }
        }
    }

    override fun updateDataElement(
        changedElement: ProductEntityWithBadgeCacheData,
        isFavorite: Boolean
    ) {
        // The favorite flag and the changed element are applied by the grouped paginator helper,
        // which matches elements of the given class.
        paginator.updateDataElementInGroupPaginator(
            changedElement,
            ProductEntityWithBadgeCacheData::class.java,
            isFavorite
        )
    }

    override suspend fun makeQuery(): PagingModel<ProductEntity>? {
        // Unregistered users get null without any request being made. Registered users query
        // getAlreadyBought for currentPage.
        return if (authTokenInteractor.isRegistered) {
            val page = currentPage
            val appliedFilterState = bridge.filterParameters.appliedFilterState
            val range = appliedFilterState?.range
            // Without an applied filter state, ranges and filters both become empty lists.
            val productRangeRequest = range?.map { it.toRequest() } ?: emptyList()
            val filters = appliedFilterState?.filter?.toFilterRequest() ?: emptyList()
            // Tags set on the bridge take precedence. Only when they are empty are categories
            // taken from the applied filter, and selectedTags can end up null.
            val categories = bridge.tagsIds.ifEmpty { appliedFilterState?.filter?.toCategoryRequest() }?.toSet()
            val sorting = bridge.sortOptions.value
            catalogInteractor.getAlreadyBought(
                ProductsRequest(
                    filters = filters,
                    ranges = productRangeRequest,
                    selectedTags = categories,
                    pageNumber = page,
                    sort = sorting,
                )
            )
        } else {
            null
        }
    }

    override fun handleLoadPage(page: Int) {
        loadNewPage(page)
    }

    override suspend fun loadBadges(
        resultNotNull: PagingModel<ProductEntity>,
        badgeSize: BadgeSizeConstraints
    ): Map<ProductEntity, Map<String, Result<Unit>>> =
        catalogInteractor.loadBadges { iconsDataToLoad, productsBadgeCacheData ->
            // Every product of every group is checked, so an icon shared by several groups is
            // loaded once.
            (resultNotNull as PagingGroupProductModel<ProductEntity>).groups.forEach { group ->
                group.items.forEach { entity ->
                    entity.badges?.forEach { badge ->
                        if (badge.isValid()) {
                            // Invalid badges, and badges with no cache data for this size, are
                            // skipped. Otherwise the product is recorded under the icon's cache
                            // key, so one key can map to many products.
                            badge.getCacheData(badgeSize)?.let { cacheData ->
                                productsBadgeCacheData.getOrPut(cacheData.cacheKey) { mutableSetOf() }.add(entity)
                                iconsDataToLoad.add(cacheData)
                            }
                        }
                    }
                }
            }
        }

    override fun navigateFromCatalogToProduct(productEntity: ProductEntity) {
        navigateTo(
            ProductListNavigationContract.FromProductListToProduct(
                productEntity
            )
        )
    }

    override suspend fun proceedPageWithBadges(
        page: Int,
        resultNotNull: PagingModel<ProductEntity>,
        batchResult: Map<ProductEntity, Map<String, Result<Unit>>>
    ) {
        // This cast also throws for a non-grouped model; after it, groups is reachable without
        // further casts.
        resultNotNull as PagingGroupProductModel<ProductEntity>
        val dataPage = resultNotNull.groups.map { group ->
            PagingGroupEntity(
                items = group.items.map { itemToProceed ->
                    with(quantityInBasketPickerController) {
                        // The product's quantity is posted as the fallback value before the idle
                        // picker state is built from that same quantity.
                        postUpdateFallbackValue(itemToProceed.id, itemToProceed.quantity)
                    }
                    // Badge results are looked up by the ProductEntity itself, so the products
                    // must compare equal to the keys from loadBadges. A product without results
                    // gets an empty map.
                    ProductEntityWithBadgeCacheData(
                        itemToProceed,
                        batchResult[itemToProceed] ?: emptyMap(),
                        quantityInBasketPickerController.getIdlePickerState(
                            itemToProceed.quantity
                        )
                    )
                },
                name = group.name,
            )
        }.toPersistentList()

        // Pagination must be present on a grouped result; a null value throws a
        // NullPointerException here.
        val isLastPage = resultNotNull.pagination!!.isLastPage
        // The page number passed in is forwarded unchanged together with the converted groups and
        // the last-page flag.
        this.proceed(
            action = PaginatorContractDS.Action.NewPage(
                pageNumber = page,
                items = dataPage,
                isLastPage = isLastPage,
            )
        )
    }

    override val paginator: PaginatorContractDS<PagingGroupEntity<ProductEntityWithBadgeCacheData>>.Store =
        GroupedPaginatorDS<ProductEntityWithBadgeCacheData>().Store()
            .also { paginator ->
                launch(Dispatchers.Main.immediate) {
                    // paginator.data is read inside snapshotFlow, so each snapshot change to it
                    // emits again, and the whole UI list is rebuilt from scratch.
                    snapshotFlow { paginator.data }.map { data ->
                        buildList<ProductListUIItem> {
                            data.forEach { entity ->
                                add(ProductListUIItem.Group(entity.name))
                                val chunk = mutableListOf<ProductEntityWithBadgeCacheData>()
                                // Items are paired in twos. For items a, b, c: index 0 adds a;
                                // index 1 adds b; index 2 emits (a, b), clears and adds c. The
                                // check after the loop then emits (c, null), so an odd count ends
                                // with a product paired with null.
                                entity.items.forEachIndexed { index, productEntity ->
                                    if (index % 2 == 0) {
                                        // обработали два предыдущих
                                        if (chunk.isNotEmpty()) {
                                            add(
                                                chunk.first() to chunk.getOrNull(1)
                                            )
                                        }
                                        chunk.clear()
                                    }
                                    chunk.add(productEntity)
                                }
                                // This flushes the last one or two items of the group, which the
                                // loop leaves in chunk. An empty group yields only its header.
                                if (chunk.isNotEmpty()) {
                                    add(
                                        chunk.first() to chunk.getOrNull(1)
                                    )
                                }
                            }
                        }.toPersistentList()
                    }.collect { items -> uiItems = items }
                }

                // observeForever has no lifecycle owner, so the handler, which holds this view
                // model, stays registered regardless of any lifecycle.
                paginator.sideEffects.observeForever(
                    AlreadyBoughtSideEffectHandler(this)
                )
            }
}
