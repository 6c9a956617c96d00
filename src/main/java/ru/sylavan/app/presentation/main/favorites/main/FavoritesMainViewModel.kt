/*
 * Runs the favorites screen: it loads favorite products page by page, enriches them with badges
 * and quantity-picker state, and reports user actions to analytics. Loading is two steps. The
 * paginator's LoadPage side effect runs fetchPage, which posts the raw page model with its page
 * number to fetchResultAndPageEvent. continuePageFetchingWithBadges then takes that model plus a
 * badge size, loads the badges and hands the page to the paginator as NewPage. pageJob is shared
 * by page loads, favorite toggles and quantity refreshes, so these cancel or skip each other.
 * bridge must be assigned before any fetch or sort call, and favoriteScope and favoriteModule
 * before the ViewModel is cleared.
 */
package ru.sylavan.app.presentation.main.favorites.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import retrofit2.HttpException
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.TrackableMinicard
import ru.sylavan.app.domain.analytics.addNewParameters
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.CategoryDetailBusinessEntity
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.domain.model.PagingGroupProductModel
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.toCategoryRequest
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.GroupedPaginator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.base.list.paginator.transformDataElementsInGroupPaginator
import ru.sylavan.app.presentation.base.list.paginator.updateDataElementInGroupPaginator
import ru.sylavan.app.presentation.base.viewmodel.ModulesViewModel
import ru.sylavan.app.presentation.base.viewmodel.QuantityInBasketPickerController
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController
import ru.sylavan.app.presentation.custom.view.NewDisclaimerView
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.favorites.main.model.FavoritesErrorEvent
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.search.ds.SearchModeResolver
import ru.sylavan.app.presentation.search.ds.trackOnAiSearchClick
import ru.sylavan.app.util.SingleLiveEvent
import favorites.lambdas.FavoriteProductModelCoroutine

/**
 * Each constructor dependency is used directly by the methods below. storesInteractor,
 * recipesInteractor and promotionsInteractor are only forwarded to ModulesViewModel.
 */
class FavoritesMainViewModel(
    private val appActivityScope: CoroutineScope,
    private val appViewModel: AppActivityViewModel,
    internal val bottomNavViewModel: BottomNavViewModel,
    private val appNavigator: AppNavigator,
    private val authTokenInteractor: AuthTokenInteractor,
    storesInteractor: StoresInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    internal val catalogInteractor: CatalogInteractor,
    internal val hapticInteractor: HapticInteractor,
    internal val cartManageHelper: CartManageHelper,
    recipesInteractor: RecipesInteractor,
    promotionsInteractor: PromotionsInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    private val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    private val contextInteractor: ContextInteractor,
    private val contextRepository: CachedContextRepository,
    private val vpnStatusRepository: VpnStatusRepository,
    private val moshi: Moshi,
) : ModulesViewModel(
    storesInteractor,
    catalogInteractor,
    recipesInteractor,
    authTokenInteractor,
    promotionsInteractor
), SearchModeResolver {

    /**
     * Set by fetchPage to the page it was last asked for, before the request runs, so it holds
     * that page even if the request fails.
     */
    var currentPage = 0
    /**
     * Read by fetchPage, continuePageFetchingWithBadges, onSortItemClick, onTagClicked and
     * trackOnSortingClick. getNewFilterBridge returns a bridge but does not store it here, so the
     * caller has to assign it first.
     */
    lateinit var bridge: ProductListBridge
    /**
     * Closed in onCleared, together with favoriteModule being unloaded, so both must be assigned
     * before the ViewModel is cleared.
     */
    lateinit var favoriteScope: Scope
    lateinit var favoriteModule: Module
    var openedProductId: String? = null
    /**
     * handleLoadPage and updateProductFavorite leave a running job alone and drop their own
     * request. continuePageFetchingWithBadges and updateQuantityAndRefreshSequentially cancel it
     * and take its place.
     */
    private var pageJob: Job? = null
    /**
     * Lets onAddAllProductClick start only when no earlier add-all run is still active.
     */
    private var addAllJob: Job? = null

    val fullscreenErrorEvent = MutableLiveData<Event<FavoritesErrorEvent>>()
    val fullscreenLoadingEvent = MutableLiveData<Boolean>()
    val tagsData: MutableLiveData<Collection<TagEntity>> = MutableLiveData()
    val categoryEntityData = MutableLiveData<CategoryDetailBusinessEntity>()
    val paginationData = MutableLiveData<PaginationEntity>()
    val productCountData = MutableLiveData<String>()
    val renderStateEvent = MutableLiveData<PaginatorContract.State>()
    val successMessageEvent = SingleLiveEvent<Int>()
    /**
     * Starts as "default" and is only refreshed from currentSortId when a non-empty page is
     * delivered.
     */
    val appliedSortIdLiveData: MutableLiveData<String> = MutableLiveData("default")
    private val showConditionsDiffEventSource = MutableLiveData<Event<SingleItemConditionsInformer>>()
    val showConditionsDiffDialog = showConditionsDiffEventSource as LiveData<Event<SingleItemConditionsInformer>>
    val favUnauthErrorEvent = SingleLiveEvent<Unit>()
    private val disclaimerEventSource = MutableLiveData<DisclaimerUiModel>()
    val disclaimerLiveData = disclaimerEventSource as LiveData<DisclaimerUiModel>
    /**
     * Carries the fetched page model together with the page number it was requested for. Badges
     * have not been loaded yet at this point.
     */
    private val fetchResultEventSource = MutableLiveData<Event<Pair<PagingGroupProductModel<ProductEntity>, Int>>>()
    val fetchResultAndPageEvent = fetchResultEventSource as LiveData<Event<Pair<PagingGroupProductModel<ProductEntity>, Int>>>
    private val aiCatalogSearchAllowedSource = MutableLiveData(false)
    val isAiCatalogSearchAllowedLiveData: LiveData<Boolean> = aiCatalogSearchAllowedSource

    /**
     * Receives the paginator's ErrorEvent side effects and auth failures from
     * loadPageErrorHandler.
     */
    override val error: MutableLiveData<Throwable?> = SingleLiveEvent()
    private var currentSortId = "default"
    var scopeId: String = ""

    /**
     * Holds the sort State of whichever bridge was created last. It is null until
     * updateObservableSortingStateOnNewBridge runs.
     */
    private val currentSortingState: MutableState<State<CatalogSortOptions>?> = mutableStateOf(null)
    /**
     * Re-evaluates when either the outer holder or the bridge's inner sort state changes. For
     * example, null gives true and BY_POPULARITY gives false; any other option also gives true.
     */
    private val isSortingEnabledState: State<Boolean> =
        derivedStateOf { currentSortingState.value?.value != CatalogSortOptions.BY_POPULARITY }

    /**
     * snapshotFlow emits only when the derived value changes. asLiveData keeps collecting for 5000
     * ms after the last observer leaves, so a quick reattach does not restart it.
     */
    val isSortingEnabled: LiveData<Boolean> = snapshotFlow { isSortingEnabledState.value }.asLiveData(timeoutInMs = 5000L)

    /**
     * Created as an inner class so its overrides can read renderStateEvent and write through
     * paginator.
     */
    private val quantityInBasketPickerController = QuantityInBasketPicker(
        hapticInteractor,
        catalogInteractor,
        contextRepository,
        ecomAnalyticsInteractor,
        oldEcomAnalyticsInteractor
    )

    val quantityPickerUIController: QuantityPickerUIController<ProductEntityWithBadgeCacheData> =
        quantityInBasketPickerController.quantityPickerUIController

    /**
     * The renderer may be called from any thread. Launching on Main.immediate lets
     * renderStateEvent.value be set directly when already on the main thread, and dispatches to it
     * otherwise.
     */
    val paginator: PaginatorContract.Store = GroupedPaginator.Store().apply {
        renderer = { state ->
            this@FavoritesMainViewModel.launch(Dispatchers.Main.immediate) {
                renderStateEvent.value = state
            }
        }
        // LoadPage requests turn into network fetches through handleLoadPage. Error side effects
        // go to error, and all other side effects are ignored here.
        sideEffects.observeForever { sideEffect ->
            when (sideEffect) {
                is PaginatorContract.SideEffect.LoadPage -> handleLoadPage(sideEffect.currentPage)
                is PaginatorContract.SideEffect.ErrorEvent -> error.postValue(sideEffect.error)
                else -> Unit
            }
        }
    }

    /**
     * Always clears the fullscreen loader first. The order of checks matters: lost internet wins
     * over auth failure, which wins over HTTP mapping. For example, a 422 carrying code
     * "cf_error_incorrect_request" gives CF_INCORRECT_REQUEST. A 500 with VPN active gives CF_VPN,
     * and a 500 without VPN gives UNEXPECTED_ERROR.
     */
    private val loadPageErrorHandler = { throwable: Throwable ->
        fullscreenLoadingEvent.postValue(false)
        when {
            throwable.isLostInternet -> fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NETWORK_ERROR))
            throwable.isAuthFail -> error.postValue(throwable)
            throwable is HttpException -> {
                val errorEvent = getWAFCFError(throwable) ?: if (vpnStatusRepository.isVpnActive()) {
                    FavoritesErrorEvent.CF_VPN
                } else {
                    FavoritesErrorEvent.UNEXPECTED_ERROR
                }
                fullscreenErrorEvent.postValue(Event(errorEvent))
            }

            else -> fullscreenErrorEvent.postValue(
                Event(if (vpnStatusRepository.isVpnActive()) FavoritesErrorEvent.CF_VPN else FavoritesErrorEvent.UNEXPECTED_ERROR)
            )
        }
        true
    }

    init {
        // Reads the feature toggle synchronously so the value is available right after construction
        runBlocking(Dispatchers.Main.immediate) {
            aiCatalogSearchAllowedSource.value =
                contextInteractor.isVarioqubFeatureToggleEnabled(VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED)
        }
    }

    // Ids of products whose card display has already been tracked
    val productIdEventSet = mutableSetOf<String>()

    /**
     * UUIDs already handled by updateQuantityAndRefreshSequentially. Nothing shown removes
     * entries, so each UUID triggers at most one run per ViewModel.
     */
    private val uuidSequentialSet = mutableSetOf<String>()

    /**
     * Null or false in the LiveData both count as not allowed.
     */
    override val isAiCatalogSearchAllowed: Boolean
        get() = isAiCatalogSearchAllowedLiveData.value == true

    /**
     * Builds the request only from the bridge's state. A missing applied filter state turns into
     * empty filter and range lists.
     */
    internal suspend fun fetchPage(page: Int) {
        currentPage = page
        val appliedFilterState = bridge.filterParameters.appliedFilterState
        val range = appliedFilterState?.range?.map { it.toRequest() } ?: emptyList()
        val filter = appliedFilterState?.filter?.toFilterRequest() ?: emptyList()
        var tagsIds: Collection<String>? = bridge.tagsIds
        // Tags chosen on the bridge take priority. When none are set, the category part of the
        // applied filter is used, and that can be null, which leaves selectedTags null.
        if (tagsIds!!.isEmpty()) {
            tagsIds = appliedFilterState?.filter?.toCategoryRequest()
        }
        val request = ProductsRequest(
            filters = filter,
            ranges = range,
            selectedTags = tagsIds?.toSet(),
            pageNumber = page,
            sort = bridge.sortOptions.value
        )
        // The fullscreen loader is turned on first. On failure, loadPageErrorHandler turns it
        // off again. Offline quantities come from the default shopping list.
        fullscreenLoadingEvent.postValue(true)
        // A null offline flag counts as online. The lambda yields 0.0 whenever the
        // FavoriteProductModelCoroutine call returns null.
        val favoriteProductModel = catalogInteractor.getFavoriteProduct(request, isOfflineContext() == true) {
            FavoriteProductModelCoroutine(this).invoke(it) ?: 0.0
        }
        // Badges are not loaded here; they are added later through continuePageFetchingWithBadges.
        fetchResultEventSource.postValue(Event(Pair(favoriteProductModel, page)))
    }

    /**
     * Returns null unless the status equals UNPROCESSABLE_ENTITY_ERROR_CODE and the body parses,
     * so the caller falls back to its VPN check.
     */
    private fun getWAFCFError(httpException: HttpException): FavoritesErrorEvent? {
        if (httpException.code() != ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE) return null

        val parsedErrors = try {
            ComposeErrorHandler.parseErrorCodes(httpException, moshi)
        } catch (e: Exception) {
            return null
        }

        // The first known code wins, scanning groups in map order and entries in list order.
        // Unknown codes are skipped, and if nothing matches the result is null.
        for (errors in parsedErrors.values) {
            for (error in errors) {
                when (error.code) {
                    "cf_error_vpn_request" -> return FavoritesErrorEvent.CF_VPN
                    "cf_error_incorrect_request" -> return FavoritesErrorEvent.CF_INCORRECT_REQUEST
                    "error_incorrect_request" -> return FavoritesErrorEvent.WAF_INCORRECT_REQUEST
                }
            }
        }

        return null
    }

    /**
     * Matches a notification code case-insensitively against disclaimerCodeList, with a null code
     * treated as empty. With no match it still returns a model, but every field in it is null.
     */
    private fun getDisclaimerInfo(notifications: List<NotificationModel>?): DisclaimerUiModel {
        val disclaimer = notifications?.find { notification ->
            NewDisclaimerView.disclaimerCodeList.contains(notification.code.orEmpty().lowercase())
        }
        return DisclaimerUiModel(disclaimer?.message, disclaimer?.infoUrl, disclaimer?.infoLink)
    }

    /**
     * The ViewModel's own teardown runs first, then the screen's scope is closed and its
     * dependency module unloaded.
     */
    override fun onCleared() {
        super.onCleared()
        favoriteScope.close()
        unloadKoinModules(favoriteModule)
    }

    private fun handleLoadPage(page: Int) {
        // A request that arrives while pageJob is still running is dropped, not queued. The
        // paginator has to ask again.
        pageJob?.apply { if (!isCompleted) return }
        // Page 1 and later pages go through the same call with the same error handler.
        pageJob = if (page == 1) {
            launchLoadingErrorJob(loadPageErrorHandler) {
                fetchPage(1)
            }
        } else {
            launchLoadingErrorJob(loadPageErrorHandler) {
                fetchPage(page)
            }
        }
    }

    fun getCachedContextSnapshot(): AppContext? = contextRepository.getCachedContextSnapshot()

    /**
     * Starts from an empty filter state, and uses BY_POPULARITY when sortOptions is null. If no
     * category has loaded yet, the name is null and toString turns it into the text "null". The
     * new bridge's sort state is wired into isSortingEnabled.
     */
    fun getNewFilterBridge(tagsIds: Set<String>, sortOptions: CatalogSortOptions?): ProductListBridge {
        val filterParameters = FilterParameters.FavoritesParameters(
            categoryEntityData.value?.name.toString(),
            FiltersState(emptyList(), emptyList(), true)
        )
        val bridge = ProductListBridge(filterParameters, sortOptions ?: CatalogSortOptions.BY_POPULARITY)
        bridge.tagsIds = tagsIds
        updateObservableSortingStateOnNewBridge(bridge.sortOptionsState)
        return bridge
    }

    /**
     * Nullable, which is why callers compare it with true instead of using it directly.
     */
    fun isOfflineContext(): Boolean? = contextInteractor.isOfflineContext()

    fun isUserLoggedIn(): Boolean = authTokenInteractor.isUserLoggedIn

    /**
     * No fetch starts here. Fetching happens only if the paginator answers with a LoadPage side
     * effect.
     */
    fun loadNextPage() {
        paginator.proceed(PaginatorContract.Action.LoadMore)
    }

    /**
     * Opens the catalog flow, switches the bottom tab to the catalog entry, and then enters the
     * main flow with favorites recorded as the previous screen.
     */
    fun navigateToCatalog() {
        val navEcomScreen = EcomScreen.FAVOURITES
        appNavigator.navigateToCatalogFlow(navEcomScreen)

        bottomNavViewModel.selectedTab.value = bottomNavViewModel.tabs[R.id.catalog]

        appNavigator.navigateToMainFlow(previousScreen = navEcomScreen)
    }

    fun setMode(mode: Boolean) {
        cartManageHelper.setPurchaseMode(mode)
    }

    fun restartProductsByPage(page: Int) {
        paginator.proceed(PaginatorContract.Action.ReloadPage(page))
    }

    /**
     * Pending debounced quantity jobs are cancelled before the paginator is asked to reload.
     */
    fun refreshProducts() {
        quantityInBasketPickerController.cancelDebounceJobs()
        paginator.proceed(PaginatorContract.Action.Refresh)
    }

    /**
     * Same cancellation as refreshProducts, but sends Restart instead of Refresh.
     */
    fun restartProducts() {
        quantityInBasketPickerController.cancelDebounceJobs()
        paginator.proceed(PaginatorContract.Action.Restart)
    }

    fun getTabBarData() {
        appViewModel.updateTabBarCounters()
    }

    /**
     * Analytics are always sent, even when the change itself is skipped because pageJob is busy.
     * The event is remove_from_favorite for a current favorite and add_to_favorite otherwise. The
     * product name is the two parts joined, with null parts treated as empty, for example null
     * plus "Kefir" gives "Kefir".
     */
    fun updateProductFavorite(productWithCache: ProductEntityWithBadgeCacheData, ecomScreen: EcomScreen) {
        val productEntity = productWithCache.item
        val isFavorite = productWithCache.item.isFavorite
        val eventName = if (isFavorite == true) "remove_from_favorite" else "add_to_favorite"
        val properties = mapOf(
            "product_id" to productEntity.id,
            "product_name" to "${productEntity.nameOptional.orEmpty()}${productEntity.nameRequired.orEmpty()}",
            "product_card_position" to productEntity.productPageIndex.toString(),
            "button_id" to eventName,
            "mini_product_type" to "tile"
        )
        analyticsInteractor.track("button_click", properties, screenId = ecomScreen)
        if (authTokenInteractor.isUserLoggedIn) {
            if (productWithCache.item.isFavorite == true) {
                if (pageJob == null || pageJob!!.isCompleted) {
                    // Removal reports failures through loadPageErrorHandler. Adding, in the branch
                    // below, uses the launcher's default handling. Both restart the list
                    // afterwards.
                    pageJob = launchLoadingErrorJob(loadPageErrorHandler) {
                        catalogInteractor.removeProductFromFavorite(productWithCache.item.localProduct, EcomScreen.FAVOURITES)
                        restartProducts()
                    }
                }
            } else {
                if (pageJob == null || pageJob!!.isCompleted) {
                    pageJob = launchLoadingErrorJob {
                        catalogInteractor.addProductToFavorite(productWithCache.item.id, productWithCache.item.localProduct, EcomScreen.FAVOURITES)
                        restartProducts()
                    }
                }
            }
        } else {
            // A logged-out user gets the unauthorized event, and then the list and tab-bar
            // counters are refreshed.
            if (pageJob == null || pageJob!!.isCompleted) {
                favUnauthErrorEvent.call()
                pageJob = launchLoadingErrorJob {
                    refreshProducts()
                    getTabBarData()
                }
            }
        }
    }

    /**
     * Cancels any running pageJob, so the page being enriched replaces whatever load was in
     * progress.
     */
    fun continuePageFetchingWithBadges(
        favoriteProductModel: PagingGroupProductModel<ProductEntity>,
        page: Int,
        badgeSize: BadgeSizeConstraints
    ) {
        pageJob?.cancel()
        pageJob = launchLoadingErrorJob(loadPageErrorHandler) {
            val badgesWithProducts = with(catalogInteractor) { favoriteProductModel.loadBadgesForGroupProductModel(badgeSize) }
            paginationData.postValue(favoriteProductModel.pagination)
            // Only an empty first page shows the fullscreen empty state; nothing else is posted in
            // that case. An empty later page still goes to the paginator as a NewPage with no
            // products.
            if (favoriteProductModel.isEmptyProducts && page == 1) {
                fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.EMPTY_RESULT))
            } else {
                paginator.proceed(
                    PaginatorContract.Action.NewPage(
                        page,
                        favoriteProductModel.groups.map { pagingGroup ->
                            PagingGroupEntity(
                                pagingGroup.items.map { products ->
                                    with(quantityInBasketPickerController) {
                                        // Each product's server quantity is stored as the picker's
                                        // fallback before its card is built. The card starts in
                                        // the idle picker state for that quantity.
                                        this@FavoritesMainViewModel.postUpdateFallbackValue(
                                            products.id,
                                            products.quantity
                                        )
                                    }
                                    ProductEntityWithBadgeCacheData(
                                        products,
                                        badgesWithProducts[products] ?: emptyMap(),
                                        quantityInBasketPickerController.getIdlePickerState(products.quantity)
                                    )
                                },
                                pagingGroup.name
                            )
                        },
                        isLastPage = favoriteProductModel.pagination!!.isLastPage
                    )
                )
                // These screen-level values are refreshed only with non-empty pages.
                // appliedSortIdLiveData takes the sort id stored by onSortItemClick.
                tagsData.postValue(favoriteProductModel.tags)
                bridge.updateWithNewTags(favoriteProductModel.tags)
                categoryEntityData.postValue(favoriteProductModel.category)
                appliedSortIdLiveData.postValue(currentSortId)
                productCountData.postValue(favoriteProductModel.productCount)
                disclaimerEventSource.postValue(getDisclaimerInfo(favoriteProductModel.notification))
            }
        }
    }

    /**
     * Connects the generic quantity picker to this screen. It reads items from the last rendered
     * paginator state and writes changes back through the paginator.
     */
    private inner class QuantityInBasketPicker(hapticInteractor: HapticInteractor,
                                               catalogInteractor: CatalogInteractor,
                                               contextRepository: CachedContextRepository,
                                               ecomInteractor: EcomAnalyticsInteractor,
                                               oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor) :
        QuantityInBasketPickerController<ProductEntityWithBadgeCacheData>(hapticInteractor, catalogInteractor, contextRepository, ecomInteractor, oldEcomAnalyticsInteractor) {

        override val screenIdBlock: () -> EcomScreen = { EcomScreen.FAVOURITES }

        /**
         * Only states that carry list data can supply an item; any other state, or no state yet,
         * gives null.
         */
        override fun getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? {
            val renderState = renderStateEvent.value ?: return null
            return when (renderState) {
                is PaginatorContract.State.Data<*> -> findItemById(id, renderState.data)
                is PaginatorContract.State.ReloadDataByPage<*> -> findItemById(id, renderState.data)
                is PaginatorContract.State.FullData<*> -> findItemById(id, renderState.data)
                is PaginatorContract.State.Refresh<*> -> findItemById(id, renderState.data)
                is PaginatorContract.State.NewPageProgress<*> -> findItemById(id, renderState.data)
                else -> null
            }
        }

        /**
         * Flattens every group and returns the first matching product, skipping entries of other
         * types.
         */
        private fun findItemById(productId: String, groups: List<*>): ProductEntityWithBadgeCacheData? {
            return groups.filterIsInstance<PagingGroupEntity<*>>()
                .flatMap { it.items }
                .filterIsInstance<ProductEntityWithBadgeCacheData>()
                .find { it.id == productId }
        }

        /**
         * Only groups that contain a changed product are rebuilt. For example, with p2 changed,
         * group [p1, p2] is rebuilt and [p3] is returned unchanged. Inside a rebuilt group every
         * item passes through priceItemTransformation, and items that did not change get a null
         * lookup.
         */
        override fun updatePriceInDataElements(
            changedElements: Collection<ProductEntity>,
            isImmediate: Boolean
        ) {
            val itemsToUpdateById = changedElements.associateBy { it.id }

            paginator.transformDataElementsInGroupPaginator { group ->
                if (group.items.any { item -> itemsToUpdateById.keys.contains(item.id) }) {
                    PagingGroupEntity(
                        group.items.map { item ->
                            priceItemTransformation(
                                item,
                                isImmediate
                            ) {
                                itemsToUpdateById[item.id]
                            } as ProductEntityWithBadgeCacheData
                        },
                        group.name
                    )
                } else {
                    group
                }
            }
        }

        override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
            showConditionsDiffEventSource.postValue(Event(conditionsInformer))
        }

        override fun getTabBarData() {
            this@FavoritesMainViewModel.getTabBarData()
        }

        override fun changeItem(product: ProductEntityWithBadgeCacheData) {
            this@FavoritesMainViewModel.changeItem(product)
        }

        override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity =
            cartManageHelper.updateItemCount(localProduct)

        /**
         * Jobs run through appActivityScope, not through pageJob, so page reloads do not cancel
         * them.
         */
        override fun startJob(block: suspend () -> Unit): Job = launchLoadingErrorJob(appActivityScope) { block() }
    }

    /**
     * Runs once per UUID. It cancels the current page work and resets the pending fetch event,
     * then uses fullscreenLoadingEvent as the loader.
     */
    fun updateQuantityAndRefreshSequentially(uuid: String) {
        if (uuidSequentialSet.contains(uuid)) return
        uuidSequentialSet.add(uuid)
        pageJob?.cancel()
        fetchResultEventSource.value?.resetEvent()
        pageJob = launchLoadingErrorJob(loadPageErrorHandler, fullscreenLoadingEvent) {
            quantityPickerUIController.savedProduct?.let { product ->
                trackQuantityEditEvent(product, null)
                quantityPickerUIController.addProductImmediate(product)
            }
            onRefresh()
        }
    }

    /**
     * Restarting also cancels debounced quantity jobs.
     */
    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        restartProducts()
    }

    fun changeItem(productWithCache: ProductEntityWithBadgeCacheData) {
        paginator.updateDataElementInGroupPaginator(
            productWithCache,
            productWithCache.item.isFavorite ?: false,
            true
        )
    }

    /**
     * NONE is posted when the user is logged in, which clears any earlier unauthorized state.
     */
    fun checkUserAuthState() {
        if (isUserLoggedIn()) {
            fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NONE))
        } else {
            fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.USER_UNAUTHORIZED))
        }
    }

    /**
     * Both analytics pipelines get the screen, but only the newer one receives the applied
     * filters.
     */
    fun trackShowScreenEvent(appliedFilters: EcomAnalyticsInteractor.AppliedFilters?) {
        val navEcomScreen = EcomScreen.FAVOURITES
        ecomAnalyticsInteractor.trackShowScreenEvent(navEcomScreen, appliedFilters = appliedFilters)
        oldEcomAnalyticsInteractor.trackShowScreenEvent(navEcomScreen)
    }

    /**
     * Repeating the current sort does nothing. An id that matches no CatalogSortOptions value
     * makes first() throw NoSuchElementException.
     */
    fun onSortItemClick(sortId: String) {
        if (currentSortId == sortId) return
        currentSortId = sortId
        // The request reads the sort from the bridge; committing it there restarts the list.
        bridge.transientSortOption = CatalogSortOptions.values().first { it.value == sortId }
        bridge.commitSortingOptions()
    }

    /**
     * Replacing the holder's value makes isSortingEnabledState follow the new bridge's sort state.
     */
    fun updateObservableSortingStateOnNewBridge(newSortingState: State<CatalogSortOptions>) {
        currentSortingState.value = newSortingState
    }

    /**
     * Each product id is tracked once per ViewModel, since nothing shown clears productIdEventSet.
     * For example, visible [a, b] and then [b, c] tracks only c the second time. Old analytics get
     * one call per new product, and new analytics get a single batch, which may be empty.
     */
    fun trackShowProductCardEvent(
        categoryName: String,
        visibleProducts: List<ProductEntityWithBadgeCacheData>
    ) {
        val trackableProducts = visibleProducts.mapNotNull { product ->
            val id = product.id
            if ((id in productIdEventSet).not()) {
                productIdEventSet.add(product.id)
            } else {
                return@mapNotNull null
            }
            val productEcommerceParams = EcommerceProductParams(
                itemListName = categoryName,
                screen = EcomScreen.FAVOURITES
            )
            oldEcomAnalyticsInteractor.trackShowProductCardEvent(product.item.localProduct, productEcommerceParams)
            with(TrackableMinicard) { product.item.getTrackableMinicard() }
        }
        ecomAnalyticsInteractor.trackShowProductCardEvent(trackableProducts, EcomScreen.FAVOURITES)
    }

    fun onTagClicked(tag: TagEntity) {
        val navEcomScreen = EcomScreen.FAVOURITES
        // A tag click is always reported as switch_on, before the bridge applies it.
        trackBubbleClick(navEcomScreen, tag.name, tag.id, true, tag.position)
        bridge.updateWithTagClick(tag)
    }

    fun trackBubbleClick(screen: EcomScreen, tagName: String, tagId: String, isOn: Boolean, position: Int) {
        // Tag id "0" is reported as "all". linkedMapOf keeps the properties in insertion order.
        val properties = linkedMapOf(
            "bubble_id" to if (tagId == "0") "all" else tagId,
            "bubble_name" to tagName,
            "bubble_position" to position.toString(),
            "interaction_type" to if (isOn) "switch_on" else "switch_off"
        )
        analyticsInteractor.track("bubble_click", properties, screenId = screen)
    }

    fun trackBasketChangesDialog(event: String) {
        val properties = mapOf(
            "bottomsheet" to EcomScreen.СART_BASKET_DIFFERENCE.screenName,
            "screen" to EcomScreen.FAVOURITES.screenName
        )
        analyticsInteractor.track(event, properties)
    }

    fun trackClickProductMiniCard(shortProduct: ProductEntity, screen: EcomScreen) {
        val properties = mapOf(
            "product_id" to shortProduct.id,
            "product_name" to "${shortProduct.nameOptional.orEmpty()}${shortProduct.nameRequired.orEmpty()}",
            "product_card_position" to shortProduct.productPageIndex.toString(),
            "mini_product_type" to "tile"
        )
        analyticsInteractor.track("mini_product_click", properties, screenId = screen)
    }

    fun trackEventWithAiParams(label: String, params: Map<String, String>) {
        // Merges the caller's params with aIAnalyticsParams before tracking on the favorites
        // screen.
        val properties = params.addNewParameters(aIAnalyticsParams)
        analyticsInteractor.track(label, properties, screenId = EcomScreen.FAVOURITES)
    }

    fun trackPagerSwipeLeftRight(eventName: String, params: Map<String, String>) {
        // "screen" is put in first, so a "screen" key in params replaces it.
        val properties = linkedMapOf("screen" to EcomScreen.FAVOURITES.screenName)
        properties.putAll(params)
        analyticsInteractor.track(
            eventName,
            properties,
        )
    }

    fun trackFavoritesEvent(event: String) {
        val properties = mapOf("screen" to EcomScreen.FAVOURITES.screenName)
        analyticsInteractor.track(
            event,
            properties
        )
    }

    fun trackNavigateToAuth() {
        // The login click is tracked before navigating, so it is recorded even if navigation
        // leaves the screen.
        trackFavoritesEvent("button_login")
        val screen = EcomScreen.FAVOURITES
        appNavigator.navigateToAuthFlow(screenNameEvent = screen)
    }

    fun trackOnAiSearchClick() {
        analyticsInteractor.trackOnAiSearchClick(EcomScreen.FAVOURITES)
    }

    fun trackProducеAvailable(event: String, bottomSheetName: String) {
        val properties = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to EcomScreen.FAVOURITES.screenName
        )
        analyticsInteractor.track(event, properties)
    }

    fun onAddAllProductClick() {
        // True when there is no job yet or the previous one has completed, so taps during a run
        // are ignored.
        if (addAllJob?.isCompleted != false) {
            addAllJob = launchLoadingErrorJob {
                // A null offline flag takes the cart path. The offline path adds to the shopping
                // list and shows a disclaimer from the returned notifications, if there are any.
                if (contextInteractor.isOfflineContext() != true) {
                    catalogInteractor.addAllFavoritesToCart(EcomScreen.FAVOURITES).also {
                        showSnackBar(it.options)
                        onRefresh()
                        hapticInteractor.makeLoadingFeedback()
                        getTabBarData()
                    }
                } else {
                    catalogInteractor.addAllFavoritesToShoppingList().also {
                        it.notifications?.let { orders -> disclaimerEventSource.value = getDisclaimerInfo(orders) }
                        onRefresh()
                        hapticInteractor.makeLoadingFeedback()
                        getTabBarData()
                    }
                }
            }
        }
    }

    /**
     * Chooses the event name from the caller's flag, not from contextInteractor.
     */
    fun trackAddAll(isOfflineContext: Boolean) {
        val eventName = if (isOfflineContext) "favorite_all_to_shopping_list" else "favorite_all_to_cart"
        val properties = mapOf("screen" to EcomScreen.FAVOURITES.screenName)
        analyticsInteractor.track(eventName, properties)
    }

    fun trackQuantityEditEvent(product: ProductEntityWithBadgeCacheData, changedQuantityVariant: ChangeQuantityVariant?) {
        // Only a first add is tracked; every other variant, and null, sends nothing. button_id
        // depends on whether the cart is in online mode.
        if (changedQuantityVariant == ChangeQuantityVariant.FIRST_ADD) {
            val productEntity = product.item
            val properties = mapOf(
                "product_id" to productEntity.id,
                "product_name" to "${productEntity.nameOptional.orEmpty()}${productEntity.nameRequired.orEmpty()}",
                "product_card_position" to productEntity.productPageIndex.toString(),
                "button_id" to if (cartManageHelper.isOnlineMode()) "add_to_cart" else "add_to_shoplist",
                "mini_product_type" to "tile"
            )
            analyticsInteractor.track("button_click", properties, screenId = EcomScreen.FAVOURITES)
        }
    }

    fun trackOnScannerClick() {
        trackEventWithAiParams("button_click", linkedMapOf("button_id" to "scanning", "button_name" to "Сканирование"))
    }

    fun trackOnSearchInputClick() {
        trackEventWithAiParams("input_click", linkedMapOf("input_id" to "search"))
    }

    fun trackOnFilterClick() {
        trackEventWithAiParams("button_click", linkedMapOf("button_id" to "filter", "button_name" to "Фильтр"))
    }

    /**
     * Reads the sort from the bridge, so bridge must already be assigned.
     */
    fun trackOnSortingClick() {
        val properties = mapOf(
            "button_id" to "quick_sort",
            "sort" to bridge.sortOptions.value
        )
        analyticsInteractor.track("button_click", properties, screenId = EcomScreen.FAVOURITES)
    }
}
