/*
 * Drives a paginated product list for one combo promotion and keeps Compose state for its tabs,
 * tag bubbles, combo section, text banner and counters. Each page query goes through makeQuery,
 * which builds an OfferRequest either from a pending tag chosen by onTallaRioTagClicked or from
 * the selected tab role plus the filters held by the bridge. It then stores everything the
 * response returns. Loaded pages pass through loadBadges and proceedPageWithBadges, which wrap
 * each product with its badge cache data before handing the page to the paginator store. The
 * store's data is regrouped into two-product rows for display. Tab switches update tabsData first
 * and then notify the bridge, so selectedTabRole already reflects the new role when the bridge is
 * told.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.request.BaseFilter
import ru.sylavan.app.data.model.request.FilterAction
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.data.model.request.OfferRequest
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.response.ComboTagResponse
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.OfferTab
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.PagingModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog.Companion.plus1
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.addNewParameters
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.SecondLevelModel
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.model.toCategoryRequest
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorDS
import ru.sylavan.app.presentation.base.list.paginator.ds.transformDataElementsInFlatPaginator
import ru.sylavan.app.presentation.base.list.paginator.ds.updateDataElementInFlatPaginator
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.AbstractProductListViewModelDS
import ru.sylavan.app.presentation.main.catalog.productlist.baseds.to
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListNavigationContract
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.getEcommerceProductParams
import ru.sylavan.app.util.CrashReporter
import app.tallario.di.TallaRioSideEffectHandler

/**
 * Screen model built on AbstractProductListViewModelDS with badge-wrapped items; every constructor
 * dependency except parameters is passed straight through to the base class.
 */
class TallaRioListViewModelDS(
    appActivityScope: CoroutineScope,
    appViewModel: AppActivityViewModel,
    private val parameters: TallaRioParameters,
    catalogInteractor: CatalogInteractor,
    contextInteractor: ContextInteractor,
    analyticsInteractor: AnalyticsInteractor,
    hapticInteractor: HapticInteractor,
    cartManageHelper: CartManageHelper,
    contextRepository: CachedContextRepository,
    ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    authTokenInteractor: AuthTokenInteractor,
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
    authTokenInteractor,
) {
    /**
     * Flat paginator store of badge-wrapped products; the collector is launched on Main.immediate,
     * so uiItems is regrouped on the main thread as soon as data changes.
     */
    override val paginator: PaginatorContractDS<ProductEntityWithBadgeCacheData>.Store =
        PaginatorDS<ProductEntityWithBadgeCacheData>(ProductEntityWithBadgeCacheData::class.java).Store().apply {
            launch(Dispatchers.Main.immediate) {
                // Pairs consecutive products into one UI item.
                snapshotFlow { this@apply.data }.map { data ->
                    data.chunked(2).map { it[0] to it.getOrNull(1) }.toImmutableList()
                }.collect {
                    uiItems = it
                }
            }
            // observeForever takes no lifecycle owner, so the handler keeps receiving side effects
            // until it is explicitly removed.
            sideEffects.observeForever(TallaRioSideEffectHandler(this@TallaRioListViewModelDS))
        }

    /**
     * Tabs and tag bubbles are replaced as a whole by makeQuery after each successful response.
     */
    private val tabsDataState = mutableStateOf<ImmutableList<OfferTab>>(persistentListOf())
    private val tallaRioTagsState = mutableStateOf<ImmutableList<ComboTagResponse>>(persistentListOf())
    private val resetFilterEventMutable = OneShotMutableEventState<Unit>()

    val tallaRioTags: ImmutableList<ComboTagResponse> by tallaRioTagsState
    val tabsData: ImmutableList<OfferTab> by tabsDataState
    /**
     * Recomputed whenever tabsData changes; before the first response, or when no tab is flagged
     * selected, it falls back to parameters.roleTab.
     */
    val selectedTabRole: FilterRoleTab? by derivedStateOf {
        tabsData.find { it.isSelected }?.role ?: parameters.roleTab
    }
    /**
     * Holds the products-count text for the BUY tab first and the GET tab second, refreshed after
     * every query.
     */
    private val choseAndAddBttnsSubtitleState = mutableStateOf(Pair("", ""))
    val choseAndAddBttnsSubtitle by choseAndAddBttnsSubtitleState
    /**
     * Set only while it is still null, so the first non-null combo section from a response is kept
     * for the rest of the screen's life.
     */
    private val comboSectionToDrawState = mutableStateOf<ComboSectionStateHolder?>(null)
    val comboSectionToDraw by comboSectionToDrawState
    private val textBannerState = mutableStateOf<String?>(null)
    private val productsCountTextState = mutableStateOf<String?>(null)
    fun setProductsCountText(productsCountText: String?) {
        productsCountTextState.value = productsCountText
    }

    fun getProductsCountText(): String? {
        return productsCountTextState.value
    }

    val textBanner by textBannerState
    val resetFilterEvent: OneShotEventState<Unit> = resetFilterEventMutable
    /**
     * Pending tag written by onTallaRioTagClicked and consumed by the next makeQuery, which clears
     * it on both success and failure.
     */
    private var selectedComboTag: ComboTagResponse? = null

    /**
     * Prefers the tag the latest response marked as selected (isSelected is nullable, hence ==
     * true) and otherwise uses parameters.actionId.
     */
    fun getSelectedComboActionId(): String? {
        return tallaRioTags.firstOrNull { it.isSelected == true }?.actionId ?: parameters.actionId
    }

    /**
     * Returns an empty string when no tab has the given role, for example before the first
     * response has arrived.
     */
    fun getProductsCountTextForRole(tab: FilterRoleTab): String {
        return tabsData.find { it.role == tab }?.productsCountText ?: ""
    }

    /**
     * The bridge always carries a Combo filter with the current action id and role and an empty
     * FiltersState; a null sort falls back to BY_POPULARITY.
     */
    override fun getNewFilterBridge(
        tagsIds: Set<String>,
        sortOptions: CatalogSortOptions?,
        isEmptyPrefilter: Boolean,
    ): ProductListBridge {
        return ProductListBridge(
            FilterParameters.Combo(
                getSelectedComboActionId(),
                selectedTabRole,
                FiltersState(emptyList(), emptyList()),
            ),
            sortOptions ?: CatalogSortOptions.BY_POPULARITY,
        ).apply {
            this.tagsIds = tagsIds
        }
    }

    /**
     * Builds the request, fetches products together with the combo section and text banner,
     * updates all screen state and returns the paging model to the base class.
     */
    override suspend fun makeQuery(): PagingModel<ProductEntity> {
        // "combo" is requested only while no combo section is stored, so the section is fetched
        // until one arrives and is not asked for again afterwards.
        val include = arrayListOf("promotion", "products", "tabs", "tags").apply {
            if (comboSectionToDraw == null) {
                add("combo")
            }
        }
        // Copied to a local so later clears of the field do not change which branch this call
        // takes.
        val selectedTag = selectedComboTag
        // Tag branch: the action comes from the tag, the role is fixed to BUY and no filter is
        // sent, so applied filters and the selected tab are ignored for this request.
        val request = selectedTag?.let {
            OfferRequest(
                sort = bridge.sortOptions.value,
                action = FilterAction(
                    id = it.actionId,
                    roleTab = FilterRoleTab.BUY,
                ),
                include = include,
                pagination = PaginationRequestModel(
                    page = currentPage,
                ),
            )
        } ?: run {
            val appliedFilters = bridge.filterParameters.appliedFilterState
            // Filter branch: categories use bridge.tagsIds when it is non-empty and otherwise fall
            // back to categories derived from the applied filters.
            OfferRequest(
                sort = bridge.sortOptions.value,
                action = FilterAction(
                    id = getSelectedComboActionId(),
                    roleTab = selectedTabRole,
                ),
                include = include,
                filter = BaseFilter(
                    filter = appliedFilters?.filter?.toFilterRequest() ?: emptyList(),
                    range = appliedFilters?.range?.map { it.toRequest() } ?: emptyList(),
                    categories = bridge.tagsIds.ifEmpty { appliedFilters?.filter?.toCategoryRequest() },
                ),
                pagination = PaginationRequestModel(
                    page = currentPage,
                ),
            )
        }
        // On failure the pending tag is dropped, so a retry takes the filter branch; the exception
        // is rethrown for the base class to handle.
        val tallaRio = try {
            catalogInteractor.getPromotionOffersComboSectionAndTextBanner(request)
        } catch (e: Exception) {
            selectedComboTag = null
            throw e
        }
        // The triple holds the offers response, the combo section and the text banner, in that
        // order.
        val response = tallaRio.first
        val comboProduct = tallaRio.second
        val textBanner = tallaRio.third
        // Cleared only after a successful fetch, so the tag applies to exactly one query.
        if (selectedTag != null) {
            selectedComboTag = null
        }
        categoryEntityData = response.pagingModel.category
        paginationState = response.pagingModel.pagination
        // orEmpty means a response without tabs or tags clears the previously shown ones instead
        // of keeping them.
        tabsDataState.value = response.tabs.orEmpty().toPersistentList()
        tallaRioTagsState.value = response.tags.orEmpty().toPersistentList()
        // In the filter branch the reset fires only when the bridge's Combo action id differs from
        // the newly selected one, for example when the response marks another tag as selected; if
        // the bridge is not Combo the cast yields null, which fires unless the new id is also
        // null. The tag branch always fires.
        if (selectedTag == null) {
            if ((bridge.filterParameters as? FilterParameters.Combo)?.actionId != getSelectedComboActionId()) {
                resetFilterEventMutable.call()
            }
        } else {
            resetFilterEventMutable.call()
        }
        // Runs after tabsDataState is updated, so both subtitles read the counts from the new
        // tabs.
        choseAndAddBttnsSubtitleState.value = Pair(
            getProductsCountTextForRole(FilterRoleTab.BUY),
            getProductsCountTextForRole(FilterRoleTab.GET),
        )
        if (comboSectionToDraw == null) {
            comboSectionToDrawState.value = comboProduct
        }
        // Overwritten on every query, so a response without a banner hides the previous one.
        textBannerState.value = textBanner
        return response.pagingModel
    }

    override fun navigateFromCatalogToProduct(productEntity: ProductEntity) {
        navigateTo(ProductListNavigationContract.FromProductListToProduct(productEntity))
    }

    override val productClickEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_FullProduct_Open")

    override val productAddEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Product_AddToList")

    override val productRemoveEvent: TrackEvent
        get() = TrackEvent("Catalog_3level_Filter_Open")

    /**
     * Uses the last occurrence of the id; with perPage 20 and the product at index 45 the page is
     * 45 / 20 + 1 = 3. A perPage of 0 is logged and returns -1 from the whole function, as does a
     * missing product or argument.
     */
    override fun getPaginationPageByProductId(
        paginationState: PaginationEntity?,
        openedProductId: String?,
    ): Int {
        return if (paginationState != null && openedProductId != null) {
            listOfProducts
                .indexOfLast { it.id == openedProductId }
                .takeIf { it != -1 }
                ?.let {
                    if (paginationState.perPage == 0) {
                        CrashReporter.log("invalid pagination state: per_page == 0 on non empty result!")
                        return -1
                    }
                    val pageIndex = it / paginationState.perPage
                    pageIndex + 1
                } ?: -1
        } else {
            -1
        }
    }

    /**
     * Treats a response as handled only when some notification has the code "promotion_not_found";
     * it then pushes a page error and tracks a not-found screen open, and all other errors return
     * false.
     */
    override val errorHandler = object : ComposeErrorHandler() {
        override fun areAllErrorsLocallyHandled(errorsMap: Map<String, List<NotificationModel>>): Boolean {
            val handleError = errorsMap.values.any { notifications ->
                notifications.any { it.code == "promotion_not_found" }
            }
            if (handleError) {
                proceed(PaginatorContractDS.Action.PageError(AppError.TrackingError.RetryTrackingError.DEFAULT))
                analyticsInteractor.track(
                    eventName = "screen_open",
                    params = mapOf(
                        "action_id" to (getSelectedComboActionId() ?: ""),
                        "tab" to (selectedTabRole?.id ?: ""),
                    ),
                    screenId = EcomScreen.COMBO_PAGE_NOT_FOUND,
                )
            }
            return handleError
        }
    }

    override val isViewSearchResult: Boolean
        get() = false

    /**
     * Only PROMOTION_FEED routes page 1 through loadInitialPage; SEARCH_RESULT and STANDARD always
     * use loadNewPage, and any other type ignores the request.
     */
    override fun handleLoadPage(page: Int) {
        when (parameters.type) {
            ProductListParameters.Type.PROMOTION_FEED -> if (page == 1) {
                loadInitialPage()
            } else {
                loadNewPage(page)
            }
            ProductListParameters.Type.SEARCH_RESULT, ProductListParameters.Type.STANDARD -> loadNewPage(page)
            else -> return
        }
    }

    override val categoryName: String
        get() = parameters.toolbarTitle

    override val screenName: EcomScreen
        get() = EcomScreen.CATALOG_COMBO_PAGE

    override fun updateDataElement(
        changedElement: ProductEntityWithBadgeCacheData,
        isFavorite: Boolean,
    ) {
        // Replaces the matching wrapped item in the flat paginator data with its favourite flag
        // updated.
        paginator.updateDataElementInFlatPaginator(
            changedElement,
            ProductEntityWithBadgeCacheData::class.java,
            isFavorite,
        )
    }

    override fun List<*>.getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? {
        // Skips list elements that are not badge-wrapped products before matching by id.
        return filterIsInstance<ProductEntityWithBadgeCacheData>().find { it.id == id }
    }

    override fun updatePriceInDataElements(
        isImmediate: Boolean,
        changedProductsMap: Map<String, ProductEntity>,
        priceItemTransformation: (
            item: ProductEntityWithBadgeCacheData,
            isImmediate: Boolean,
            getChangedProduct: () -> ProductEntity,
        ) -> ProductEntityWithBadgeCacheData,
    ) {
        // getValue throws when an id is missing from changedProductsMap, so the transformation
        // must call getChangedProduct only for items whose ids are in the map.
        paginator.transformDataElementsInFlatPaginator(
            ProductEntityWithBadgeCacheData::class.java,
        ) {
            priceItemTransformation(
                it,
                isImmediate,
            ) { changedProductsMap.getValue(it.id) }
        }
    }

    /**
     * An empty page result is reported with the same default retry error used for
     * "promotion_not_found".
     */
    override val emptyResultError: () -> AppError = { AppError.TrackingError.RetryTrackingError.DEFAULT }

    override suspend fun loadBadges(
        resultNotNull: PagingModel<ProductEntity>,
        badgeSize: BadgeSizeConstraints,
    ): Map<ProductEntity, Map<String, Result<Unit>>> {
        // Assumes the result is a SecondLevelModel (the cast throws otherwise) and, for each valid
        // badge with cache data, records which products share its cache key and which icons need
        // loading.
        return catalogInteractor.loadBadges { iconsDataToLoad, productsBadgeCacheData ->
            (resultNotNull as SecondLevelModel).product.forEach { product ->
                product.badges?.forEach { badge ->
                    if (badge.isValid()) {
                        badge.getCacheData(badgeSize)?.let { badgeCacheData ->
                            productsBadgeCacheData.getOrPut(badgeCacheData.cacheKey) {
                                mutableSetOf()
                            }.add(product)
                            iconsDataToLoad.add(badgeCacheData)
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
        // For each product the picker's fallback quantity is seeded and an idle picker state is
        // built; products missing from batchResult get an empty badge map.
        val productEntityWithBadgeCacheDataList: List<ProductEntityWithBadgeCacheData> =
            (resultNotNull as SecondLevelModel).product.map {
                with(quantityInBasketPickerController) {
                    postUpdateFallbackValue(it.id, it.quantity)
                }
                ProductEntityWithBadgeCacheData(
                    item = it,
                    cacheData = batchResult[it] ?: emptyMap(),
                    pickerState = quantityInBasketPickerController.getIdlePickerState(it.quantity),
                )
            }
        // Pagination must be present here; a null value throws before the page is proceeded.
        val isLastPage = resultNotNull.pagination!!.isLastPage
        proceed(
            PaginatorContractDS.Action.NewPage(
                page,
                productEntityWithBadgeCacheDataList.toImmutableList(),
                isLastPage,
            )
        )
    }

    override fun getEcommerceProductParams(product: ProductEntity, variant: ChangeQuantityVariant?, oldQuantity: Double?): EcommerceProductParams {
        // Product params are computed over the unwrapped items currently in the list, with the
        // toolbar title as the list name.
        return listOfProducts.asSequence().map { it.item }.getEcommerceProductParams(
            product,
            false,
            parameters.toolbarTitle,
            variant,
            oldQuantity,
            screenName,
        )
    }
    override fun trackEventWithAiParams(label: String, params: Map<String, String>) {
        // Adds the AI analytics parameters to the given params and tags the event with this
        // screen.
        analyticsInteractor.track(
            eventName = label,
            params = params.addNewParameters(aIAnalyticsParams),
            screenId = screenName
        )
    }

    fun onTallaRioTagClicked(tag: ComboTagResponse, position: Int) {
        // Tracking runs before the tag is stored, so the "state" parameter reflects the bubble's
        // selection before this click; restartProducts then reloads, and makeQuery picks up the
        // pending tag.
        trackComboTagBubbleClick(tag, position)
        selectedComboTag = tag
        restartProducts()
    }

    private fun trackComboTagBubbleClick(tag: ComboTagResponse, position: Int) {
        // The bubble id and name fall back to empty strings when the tag lacks them.
        analyticsInteractor.track(
            eventName = "bubble_click",
            params = mapOf(
                "bubble_id" to (tag.id?.toString() ?: ""),
                "bubble_name" to (tag.name ?: ""),
                "bubble_position" to position.plus1(),
                "state" to if (tag.isSelected == true) "selected" else "not_selected",
                "funct_block_id" to "tags",
            ),
            screenId = screenName
        )
    }

    fun updateRoleTab(newRoleTab: FilterRoleTab) {
        // Silent job (no loading state): the click is tracked even when the tab is already
        // selected, but no reload is triggered then.
        launchLoadingErrorJob(loadingBlock = {}) {
            val oldRoleTab = selectedTabRole
            trackBubbleClick(newRoleTab, oldRoleTab == newRoleTab)
            if (oldRoleTab == newRoleTab) {
                return@launchLoadingErrorJob
            }
            // Only the new role is marked selected, so selectedTabRole already equals newRoleTab
            // when bridge.changeRole runs.
            val updatedTabs = tabsData.map { it.copy(isSelected = it.role == newRoleTab) }
            tabsDataState.value = updatedTabs.toImmutableList()
            bridge.changeRole(newRoleTab)
        }
    }

    private fun trackBubbleClick(tabRole: FilterRoleTab, isSelected: Boolean) {
        // "state" is "selected" when the tapped tab was already the selected one, matching the
        // early return in updateRoleTab.
        analyticsInteractor.track(
            eventName = "bubble_click",
            params = mapOf(
                "bubble_id" to tabRole.id,
                "bubble_name" to when (tabRole) {
                    // The when covers every FilterRoleTab entry without an else, so adding a role
                    // requires adding its bubble name here.
                    FilterRoleTab.BUY -> "Выберите товар"
                    FilterRoleTab.GET -> "Добавьте товар"
                },
                "bubble_position" to tabRole.ordinal.plus1(),
                "state" to if (isSelected) "selected" else "not_selected",
                "funct_block_id" to "tabs",
            ),
            screenId = screenName
        )
    }

}
