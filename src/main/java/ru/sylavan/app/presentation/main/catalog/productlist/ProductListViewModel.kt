/*
 * Drives a paginated product list for catalog categories, search results, promotion feeds and the
 * already-bought link type, and handles favorite and shopping-list changes on its items. A
 * Paginator store owns the list state. Actions such as Restart, Refresh, LoadMore and ReloadPage
 * go into it, and it emits LoadPage side effects that call loadNewPage; each state it renders is
 * posted to renderStateEvent. loadNewPage builds a request from the screen parameters and the
 * bridge's filters and sort, fetches the page, and feeds it back as a NewPage action together with
 * tags, category and disclaimer data. Favorite and cart actions patch the matching product in the
 * current paginator state instead of reloading, and bridge, productListScope and productListModule
 * must be assigned before pages load or the view model is cleared.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.domain.model.CategoryDetailBusinessEntity
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.EventsBottomSheet
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.SecondLevelModel
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.list.paginator.Paginator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.custom.view.NewDisclaimerView
import ru.sylavan.app.presentation.model.DisclaimerUiModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.ProductListParameters
import ru.sylavan.app.presentation.rating.RatingInteractor
import ru.sylavan.app.util.SingleLiveEvent

class ProductListViewModel(
    private val parameters: ProductListParameters,
    private val appViewModel: AppActivityViewModel,
    private val catalogInteractor: CatalogInteractor,
    private val hapticInteractor: HapticInteractor,
    private val storesInteractor: StoresInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    promotionsInteractor: PromotionsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val cartManageHelper: CartManageHelper,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) : BaseViewModel() {
    /**
     * Unloaded from Koin in onCleared, so it must be assigned before then or the lateinit read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var productListModule: Module
    /**
     * Holds a copy of the product a logged-out user tried to favorite; it is set in the
     * unauthenticated branch of updateProductFavorite and reset to null by every logged-in
     * favorite change.
     */
    var productIsNeedAddedToFavouriteAfterAuthorize: ProductEntity? = null
    /**
     * Set to true when the already-bought list cannot be shown, either because the user is logged
     * out or because its first page came back empty; nothing in this class sets it back to false.
     */
    var isAlreadyBought: Boolean = false
    /**
     * True only while the last already-bought load stopped because the user was not logged in; any
     * load that gets past that check sets it back to false.
     */
    var hasProblemWLogin: Boolean = false
    /**
     * The product whose cart update returned purchase-condition differences, kept while the
     * conditions dialog is shown.
     */
    var savedProduct: ProductEntity? = null
    /**
     * Page number of the last request actually sent; it changes only after the login and
     * page-count checks in loadNewPage pass.
     */
    private var currentPage = 0
    /**
     * Supplies the filters, ranges and sort read by buildProductsRequest and receives the origin
     * tag and category ids; it must be assigned before the first page loads.
     */
    lateinit var bridge: ProductListBridge
    /**
     * Selected tag id, where 0 means no tag; a request carries it in selectedTags only when it is
     * non-zero.
     */
    private var tagId: Int = 0
    /**
     * Shared by page loads and favorite actions: loadNewPage cancels whatever job is stored here,
     * and the favorite paths check or replace it, so a favorite request can be cancelled by a page
     * load and an add can be skipped while a page load runs.
     */
    private var loadJob: Job? = null
    /**
     * Lets only one cart change run at a time, because both add and remove return early while this
     * job is active.
     */
    private var shoppingListJob: Job? = null
    /**
     * Last pagination block from search results and regular category pages; already-bought loads
     * leave it unchanged.
     */
    var paginationState: PaginationEntity? = null
    var openedProductId: String? = null

    /**
     * Each rendered state goes through postValue, so observers receive it on the main thread even
     * when the change comes from a background thread.
     */
    private val paginator = Paginator.Store().apply {
        renderer = { renderStateEvent.postValue(it) }
        // Only LoadPage side effects are acted on here, each starting loadNewPage for the page the
        // paginator asks for.
        sideEffects.observeForever { effect ->
            if (effect is PaginatorContract.SideEffect.LoadPage) loadNewPage(effect.currentPage)
        }
    }
    /**
     * Closed in onCleared, so like productListModule it must be assigned before the view model is
     * cleared.
     */
    lateinit var productListScope : Scope
    val productIdMapEvent: MutableMap<String, String> = mutableMapOf()
    var scopeId: String = ""
    /**
     * Alternates between add attempts: the first add that returns condition differences shows the
     * dialog and sets this to true; the next add then takes the normal quantity path even if
     * differences come back, and sets it back to false.
     */
    var isContextDialogShown = false

    /**
     * Serves as the exception block of page loads and of the remove-favorite job. It copies the
     * sort last confirmed in appliedSortIdLiveData back into currentSortId, so when a load after a
     * sort change fails, clicking the same sort again still triggers a reload. It then moves the
     * paginator into its page-error state.
     */
    private val errorHandler: (Throwable) -> Boolean = { error ->
        appliedSortIdLiveData.value?.apply {
            currentSortId = this
        }
        paginator.proceed(PaginatorContract.Action.PageError(error))
        true
    }

    val favUnauthErrorEvent = SingleLiveEvent<Any>()
    val successMessageEvent = SingleLiveEvent<Int>()

    val renderStateEvent = SingleLiveEvent<PaginatorContract.State>()

    val fullscreenErrorEvent = MutableLiveData<ErrorEvent>()
    /**
     * Plain MutableLiveData keeps the last value, so an empty-result error posted here is
     * delivered again to observers that attach later.
     */
    val fullscreenLoadingEvent = MutableLiveData<Boolean>()

    var currentStoreSapId = ""

    /**
     * Sort id confirmed by the last handled page; it starts as "default", like currentSortId, and
     * is posted only after a page has been processed.
     */
    val appliedSortIdLiveData = MutableLiveData<String>("default")

    val tagsData: MutableLiveData<Collection<TagEntity>> = MutableLiveData()
    val categoryEntityData: MutableLiveData<CategoryDetailBusinessEntity?> = MutableLiveData()

    val ageRestrictionPermission = SingleLiveEvent<Void>()

    val productQuantityChanged = SingleLiveEvent<ProductEntity>()
    val showConditionsDiffDialog = MutableLiveData<List<PurchaseMethodSolution>>()

    var currentCategoryId = ""
    /**
     * Last known page total; it starts at 1, is reset to 1 by restart and refresh, and loadNewPage
     * ignores requests for higher pages.
     */
    var totalPageCount = 1

    private val disclaimerData = MutableLiveData<DisclaimerUiModel>()
    val disclaimerLiveData: LiveData<DisclaimerUiModel> = disclaimerData

    override val error: MutableLiveData<Throwable?> = SingleLiveEvent<Throwable?>()

    /**
     * Sort id the user asked for. onSortItemClick compares against it to skip reloading the same
     * sort, and errorHandler resets it to the confirmed one.
     */
    private var currentSortId = "default"

    /**
     * Analytics screen choice: SEARCH_PRODUCT_LIST when the list was reached from search,
     * otherwise CATALOG_SECOND_LEVEL.
     */
    fun screenFor(isNavigateFromSearch: Boolean): EcomScreen =
        if (isNavigateFromSearch) EcomScreen.SEARCH_PRODUCT_LIST
        else EcomScreen.CATALOG_SECOND_LEVEL

    /**
     * Returns a new list in which each item with the changed product's id is copied with the new
     * quantity and the given favorite flag. All other items stay the same instances, in the same
     * order. Example: ids [a, b, c] with b changed to quantity 2.0 gives [a, b copy with 2.0, c].
     * If no id matches, the result holds the same items as the input.
     */
    fun replaceProductInList(
        oldProduct: List<ProductEntity>,
        changedProduct: ProductEntity,
        isFavorite: Boolean
    ) =
        oldProduct.map {
            if (it.id == changedProduct.id) it.copy(quantity = changedProduct.quantity, isFavorite = isFavorite) else it
        }

    /**
     * Combines the fixed screen parameters with the bridge's current filters, ranges and sort into
     * a request for one page. Blank strings and zero ids are turned into null, and only the first
     * category id is sent.
     */
    fun buildProductsRequest(storeId: String, page: Int): ProductsRequest {
        val categoryIds = if (!parameters.categoryId.isBlank()) listOf(parameters.categoryId) else null
        // A tag id from the parameters is used only when the screen comes from search, and then it
        // replaces the stored tagId on every build, including a tag picked through onTagClicked.
        if (parameters.tagId != 0 && parameters.isFromSearch) tagId = parameters.tagId
        val setId: String? = if (parameters.setId.isBlank()) null else parameters.setId
        val isDynamicSet = !parameters.setId.isBlank()

        val origin = if (parameters.type == ProductListParameters.Type.PROMOTION_FEED) listOf("1") else null
        val query = parameters.searchQuery.let { if (it.isBlank()) null else it }

        // Empty range and filter collections become null, so a request with no filters carries
        // null rather than an empty list.
        val range = if (bridge.ranges.isNotEmpty()) bridge.ranges.map { it.toRequest() } else null
        val filterEntry = if (bridge.filterEntries.isNotEmpty()) bridge.filterEntries.toFilterRequest() else null
        val brandId = if (parameters.searchBrandId != 0) parameters.searchBrandId else null
        val brandName = if (!query.isNullOrEmpty()) query else parameters.brandName

        return ProductsRequest(
            categoryId = categoryIds?.firstOrNull(),
            setId = setId,
            filters = filterEntry,
            ranges = range,
            selectedTags = if (tagId != 0) setOf(tagId.toString()) else null,
            searchQuery = query,
            pageNumber = page,
            sort = bridge.sortOptions.value,
        )
    }

    /**
     * Cancels the previous loadJob first, so only the newest request delivers a page, then starts
     * a job whose failures go to errorHandler. Pages above totalPageCount are ignored: with
     * totalPageCount 3, a LoadPage for page 4 returns without touching currentPage or the
     * paginator.
     */
    fun loadNewPage(page: Int) {
        loadJob?.cancel()
        loadJob = launchLoadingErrorJob(
            exceptionBlock = this.errorHandler,
        ) {
            // The literal 2 here is the same value as ALREADY_BOUGHT_TYPE. A logged-out user gets
            // the empty-result fullscreen error and no request is made.
            if (parameters.linkTypeId == 2 && !authTokenInteractor.isUserLoggedIn) {
                fullscreenErrorEvent.postValue(ErrorEvent.EMPTY_RESULT)
                isAlreadyBought = true
                hasProblemWLogin = true
                return@launchLoadingErrorJob
            }
            hasProblemWLogin = false

            // Because totalPageCount is 1 after restart or refresh, a request for page 1 always
            // passes this check.
            if (totalPageCount < page) return@launchLoadingErrorJob
            currentPage = page
            // The favorite store id is fetched only while currentStoreSapId is empty, then reused
            // for later pages.
            if (currentStoreSapId.isEmpty()) {
                currentStoreSapId = storesInteractor.getFavoriteStoreId().toString()
            }

            // Chooses the data source by screen: search results, the already-bought list, or the
            // regular category, set or promotion page.
            val secondLevelModel = if (parameters.type == ProductListParameters.Type.SEARCH_RESULT) {
                val request = buildProductsRequest(currentStoreSapId, currentPage)
                catalogInteractor.getSearchResult(request, false).also { paginationState = it.pagination }
            } else if(parameters.linkTypeId == 2) {
                // A logged-in user who is not registered gets a null model, so the block further
                // down is skipped and no page reaches the paginator.
                if (authTokenInteractor.isRegistered) {
                    val request = buildProductsRequest(currentStoreSapId, currentPage)
                    // Already-bought responses come as groups. Their items are joined into one
                    // list in group order and wrapped in a SecondLevelModel, so the rest of the
                    // method treats it like any other page.
                    catalogInteractor.getAlreadyBought(request).let {
                        SecondLevelModel(it.category, it.tags, it.groups.flatMap { group -> group.items }, it.productCount, it.pagination, it.notification)
                    }
                } else null
            } else {
                val request = buildProductsRequest(currentStoreSapId, currentPage)
                catalogInteractor.getSecondLevelModel(request).also { paginationState = it.pagination }
                    .let {
                        // Offline mode: quantities are taken from the local shopping list
                        if (appViewModel.getAppContextStateFlow().value?.isOfflineContext() == true) {
                            // `quantity` is set on each existing product object in place, so these
                            // product instances themselves change.
                            it.also {
                                it.product.map {
                                    // A product missing from the default shopping list gets a null
                                    // quantity, which replaces whatever quantity the server sent.
                                    it.quantity = shoppingListInteractor.getProductByIdInDefaultShoppingList(it.id)?.quantity
                                    it
                                }
                            }
                        } else {
                            it
                        }
                    }
            }

            // Only an empty first page of the already-bought list shows the empty-result error,
            // and it does so before the paginator sees the page. An empty later page still goes
            // through as a normal page.
            if (parameters.linkTypeId == 2 && secondLevelModel?.product != null && secondLevelModel.product?.isNullOrEmpty() == true && currentPage == 1) {
                fullscreenErrorEvent.postValue(ErrorEvent.EMPTY_RESULT)
                isAlreadyBought = true
                return@launchLoadingErrorJob
            }

            secondLevelModel?.let {
                // The age-restriction event fires on every loaded page of an adult category, not
                // only the first.
                if (it.category?.isAdult == true) {
                    ageRestrictionPermission.call()
                }
                // toList gives the paginator its own list object, while the product objects inside
                // it are still shared.
                paginator.proceed(PaginatorContract.Action.NewPage(page, it.product.toList()))

                tagsData.postValue(it.tags)
                categoryEntityData.postValue(it.category)

                // Text, link and url are each taken from the category when non-blank, otherwise
                // from the first notification whose lowercased code is in
                // NewDisclaimerView.disclaimerCodeList. They are chosen separately, so a category
                // with only disclaimer text is paired with the notification's link and url.
                val notification = it.notification?.find { it.code.orEmpty().lowercase() in NewDisclaimerView.disclaimerCodeList }
                val disclaimer = it.category?.disclaimer.let {
                    if (it.isNullOrBlank())  notification?.message else it
                }
                val disclaimerLink = it.category?.disclaimerLink.let {
                    if (it.isNullOrBlank())  notification?.infoLink else it
                }
                val disclaimerUrl = it.category?.disclaimerUrl.let {
                    if (it.isNullOrBlank())  notification?.infoUrl else it
                }
                // Unlike the posts around it, this uses setValue, which LiveData accepts only on
                // the main thread.
                disclaimerData.value = DisclaimerUiModel(disclaimer, disclaimerUrl, disclaimerLink)

                // Posted only after a page has been handled, which is what lets errorHandler treat
                // this value as the confirmed sort.
                appliedSortIdLiveData.postValue(currentSortId)
                // A response without pagination counts as a single page, so a later LoadMore for
                // page 2 is dropped by the page-count check.
                totalPageCount = it.pagination?.totalPage ?: 1
            }
        }
    }

    /**
     * Patches one product in the current paginator state without reloading. Data, FullData and
     * ReloadDataByPage states are each rebuilt as Data with the same page count and the product
     * replaced; any other state is left unchanged. The new state is assigned and rendered directly
     * rather than through a paginator action, and the unchecked casts rely on the state data being
     * ProductEntity items.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateProductInState(
        changedRecipe: ProductEntity,
        isFavorite: Boolean
    ) {
        val currentState = paginator.state
        val newState = when (currentState) {
            is PaginatorContract.State.Data<*> -> PaginatorContract.State.Data(
                currentState.pageCount,
                replaceProductInList(
                    currentState.data as List<ProductEntity>,
                    changedRecipe,
                    isFavorite
                )
            )
            is PaginatorContract.State.FullData<*> -> PaginatorContract.State.Data(
                currentState.pageCount,
                replaceProductInList(
                    currentState.data as List<ProductEntity>,
                    changedRecipe,
                    isFavorite
                )
            )
            is PaginatorContract.State.ReloadDataByPage<*> -> PaginatorContract.State.Data(
                currentState.pageCount,
                replaceProductInList(
                    currentState.data as List<ProductEntity>,
                    changedRecipe,
                    isFavorite
                )
            )
            else -> null
        }
        newState?.let {
            paginator.state = it
            paginator.renderer.invoke(it)
        }
    }

    companion object {
        const val ALREADY_BOUGHT_TYPE = 2
    }

    /**
     * totalPageCount is reset before the Restart action so that the page-count check in
     * loadNewPage cannot drop the first page of the new list.
     */
    fun restartProducts() {
        totalPageCount = 1
        paginator.proceed(PaginatorContract.Action.Restart)
    }

    /**
     * Does not reset totalPageCount, so a page above the last known total is ignored by
     * loadNewPage.
     */
    fun restartProductsByPage(page: Int) {
        paginator.proceed(PaginatorContract.Action.ReloadPage(page))
    }

    fun refreshProducts() {
        totalPageCount = 1
        paginator.proceed(PaginatorContract.Action.Refresh)
    }

    /**
     * Only search-result screens set the bridge's origin category to listOf("0"); other types
     * leave the bridge unchanged.
     */
    fun isNavigationFromSearchResultToFilter(): Unit {
        if (parameters.type == ProductListParameters.Type.SEARCH_RESULT)
            bridge.originCategoryIds = listOf("0")
    }

    fun loadNextProductsPage() {
        paginator.proceed(PaginatorContract.Action.LoadMore)
    }

    /**
     * Switches the tag filter. A null tag list does nothing, and the position must be within the
     * tag list or get throws. After tracking, the method clears the bridge filters, stores the
     * tag, sets the bridge origins and restarts the list.
     */
    fun onTagClicked(position: Int) {
        val clickedTag = tagsData.value?.toList()?.get(position)
        clickedTag?.let {
            // Non-numeric ids count as 0. Example: with no tag selected (tagId 0), clicking a tag
            // whose id is not a number returns here without tracking or reloading.
            if ((it.id.toIntOrNull() ?: 0) == tagId) return
            val tagName = it.name
            val screenName = EcomScreen.CATALOG_SECOND_LEVEL.screenName
            val labels = mapOf(
                "screen" to screenName,
                "tag_name" to tagName
            )

            // The same event name is sent twice, once with the map as labels and once as
            // ecomParams.
            analyticsInteractor.track("filter_category_tag", labels)
            analyticsInteractor.track("filter_category_tag", ecomParams = labels)

            bridge.clearFilters()
            tagId = it.id.toIntOrNull() ?: 0
            bridge.originTagIds = tagId
            // Tag 0 makes the current category the origin, while any other tag uses the tag's own
            // id as the origin category id.
            if (tagId == 0) {
                bridge.originCategoryIds = listOf(currentCategoryId)
            } else {
                bridge.originCategoryIds = listOf(it.id.toString())
            }
            restartProducts()
        }
    }

    /**
     * Maps the sort id and screen type to an analytics event, and unknown ids report nothing. The
     * event fires even when the sort does not change; only a different id updates currentSortId
     * and restarts the list. The sort sent in requests is read from bridge.sortOptions, not from
     * sortId.
     */
    fun onSortItemClick(sortId: String) {
        val sortEvent = when(sortId) {
            "price_asc" ->
                when (parameters.type) {
                    ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Sorting_Price_Asc")
                    ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Sorting_Price_Asc")
                    ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Sorting_Price_Asc")
                }
            "price_desc" ->
                when (parameters.type) {
                    ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Sorting_Price_Desc")
                    ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Sorting_Price_Desc")
                    ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Sorting_Price_Desc")
                }
            "discount_desc" -> when (parameters.type) {
                ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Sorting_Discount")
                ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Sorting_Discount")
                ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Sorting_Discount")
            }
            "default" -> when (parameters.type) {
                ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Sorting_Default")
                ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Sorting_Default")
                ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Sorting_Default")
            }

            else -> null
        }
        sortEvent?.let { analyticsInteractor.track(it.label) }

        if (currentSortId == sortId) return
        currentSortId = sortId
        restartProducts()
    }

    fun setMode(mode: Boolean) {
        cartManageHelper.setPurchaseMode(mode)
    }

    /**
     * For a logged-in user the current flag decides: true removes, while false or null adds. The
     * trackAdd and trackRemove calls outside the jobs fire immediately, before the server answers
     * and even if the request fails. The wishlist event and the list update inside each job run
     * only after the call succeeds.
     */
    fun updateProductFavorite(
        isNavigateFromSearch: Boolean,
        shortProduct: ProductEntity,
        categoryName: String,
        ecommerceProductParams: EcommerceProductParams?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {

        if (authTokenInteractor.isUserLoggedIn) {
            if (shortProduct.isFavorite == true) {
                // Remove always replaces loadJob and uses errorHandler, so a failure moves the
                // paginator into its page-error state, and a later loadNewPage cancels this job.
                // The add job below passes no exception block.
                loadJob =launchLoadingErrorJob(
                    exceptionBlock = errorHandler,
                    block = {
                        catalogInteractor.removeFromFavorites(shortProduct.id)
                        trackWishlistEvent(false, isNavigateFromSearch, shortProduct, categoryName)
                        updateProductInState(shortProduct, false)
                    }
                )
                trackRemoveFromFavorite(shortProduct.localProduct, ecommerceProductParams, appliedFilters)
            } else {
                // Adding only starts when no previous job is still running. While `loadJob` is
                // active, a repeat add request is skipped, but the add-favorite analytics below
                // still fires.
                if (loadJob?.isActive != true){
                    val request = AddToFavoritesRequest(shortProduct.id)
                    loadJob = launchLoadingErrorJob(
                        block = {
                            catalogInteractor.addToFavorites(request)
                            trackWishlistEvent(true, isNavigateFromSearch, shortProduct, categoryName)
                            updateProductInState(shortProduct, true)
                        }
                    )
                }
                trackAddToFavorite(shortProduct.localProduct, ecommerceProductParams, appliedFilters)
            }
            // Any logged-in call clears a product stored for after authorization.
            productIsNeedAddedToFavouriteAfterAuthorize = null
        } else {
            // A running `loadJob` stops this path, so the product is not kept and no login prompt
            // is shown.
            if (loadJob?.isActive == true) return
            // Keeps a copy of the product, emits the unauthorized event, then starts a job that
            // refreshes the list and the tab-bar counters.
            productIsNeedAddedToFavouriteAfterAuthorize = shortProduct.copy()
            favUnauthErrorEvent.call()
            loadJob = launchLoadingErrorJob {
                refreshProducts()
                getTabBarData()
            }
        }
    }

    private fun trackWishlistEvent(
        isAdd: Boolean,
        isNavigateFromSearch: Boolean,
        product: ProductEntity,
        categoryName: String
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(product.localProduct, isAdd, screenFor(isNavigateFromSearch))
    }

    fun trackProductAdd() {
        // This when is used as an expression, so it must cover every type; adding a type requires
        // a branch here and in the other type-based tracking methods.
        val event = when(parameters.type) {
            ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Product_AddToList")
            ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Product_AddToList")
            ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Product_AddToList")
        }
        analyticsInteractor.track(event.label)
    }

    /**
     * Updates the item count through cartManageHelper and reports the cart change; both isAdd
     * branches send the same event with the same arguments. Then either the conditions dialog is
     * shown or the new quantity is applied to the list. Tab-bar counters are refreshed in both
     * cases.
     */
    fun onAddToShoppingListClick(shortProduct: ProductEntity, isAdd: Boolean, ecommerceProductParams: EcommerceProductParams?, searchHintData: EcomAnalyticsInteractor.SearchHintData?) {
        // A running previous job blocks this call. Only a missing job or a finished one lets a
        // new one start.
        if (shoppingListJob?.isActive == true) return
        shoppingListJob = launchLoadingErrorJob {

            var item = cartManageHelper.updateItemCount(shortProduct.localProduct).invoke()
            // The screen field of the caller's params object is overwritten in place.
            ecommerceProductParams?.screen = screenFor(ecommerceProductParams.isNavigateFromSearch)
             if (isAdd) {
                ecomAnalyticsInteractor.trackCartItemEvent(item.item,
                    ecommerceProductParams?.oldProductQuantity,
                    screenFor(ecommerceProductParams?.isNavigateFromSearch == true)
                )
            } else {
                 ecomAnalyticsInteractor.trackCartItemEvent(item.item,
                     ecommerceProductParams?.oldProductQuantity,
                     screenFor(ecommerceProductParams?.isNavigateFromSearch == true)
                 )
             }
            // Example: the first add that returns differences saves the product, posts the dialog
            // and sets the flag, leaving the list quantity unchanged. The next add, even with
            // differences, takes the else branch, clears the flag and updates the list.
            if (!item.conditionsDiff.isNullOrEmpty() && !isContextDialogShown) {
                savedProduct = shortProduct
                showConditionsDiffDialog.postValue(item.conditionsDiff)
                isContextDialogShown = true
            } else {
                isContextDialogShown = false
                val newShopListProduct = shortProduct.copy(quantity = item.item.quantity)
                productQuantityChanged.value = newShopListProduct
                updateProductInState(
                    newShopListProduct,
                    newShopListProduct.isFavorite ?: false
                )
                // The rating trigger and haptic feedback fire only on the normal quantity path,
                // not when the dialog is shown.
                appViewModel.handleRatingTriggerEvent(RatingInteractor.RatingTrigger.ADD_TO_SHOPPING_LIST)
                hapticInteractor.makeLoadingFeedback()
            }
            getTabBarData()
        }
    }

    /**
     * When decrease() returns a product, its count is updated in the cart. When it returns null,
     * the product is deleted from the cart and shown with quantity 0.0. Both paths update the list
     * entry, give haptic feedback and refresh tab-bar counters, and a running cart job makes the
     * call return early.
     */
    fun onRemoveFromShoppingListClick(shortProduct: ProductEntity, ecommerceProductParams: EcommerceProductParams?, searchHintData: EcomAnalyticsInteractor.SearchHintData?) {
        if (shoppingListJob?.isActive == true) return
        shoppingListJob = launchLoadingErrorJob {
            shortProduct.localProduct.decrease()?.let {
                val item = cartManageHelper.updateItemCount(it).invoke()
                ecommerceProductParams?.screen = screenFor(ecommerceProductParams.isNavigateFromSearch)
                ecomAnalyticsInteractor.trackCartItemEvent(item.item, ecommerceProductParams?.oldProductQuantity,
                    screenFor(ecommerceProductParams?.isNavigateFromSearch == true))
                val newShopListProduct = shortProduct.copy(quantity = item.item.quantity)
                productQuantityChanged.value = newShopListProduct
                updateProductInState(
                    newShopListProduct,
                    newShopListProduct.isFavorite ?: false
                )
            } ?: run {
                // The zero-quantity copy is used both for the delete call and for the delete
                // analytics event.
                val item = shortProduct.localProduct.copy(quantity = 0.0)
                cartManageHelper.deleteFromCart(item, screenFor(ecommerceProductParams?.isNavigateFromSearch == true)).invoke()

                ecommerceProductParams?.screen = screenFor(ecommerceProductParams.isNavigateFromSearch)
                ecomAnalyticsInteractor.trackDeleteCartItemEvent(item,
                    screenFor(ecommerceProductParams?.isNavigateFromSearch == true))
                val newShopListProduct = shortProduct.copy(quantity = 0.0)
                productQuantityChanged.value = newShopListProduct
                updateProductInState(
                    newShopListProduct,
                    newShopListProduct.isFavorite ?: false
                )
            }
            hapticInteractor.makeLoadingFeedback()
            getTabBarData()
        }
    }


    /**
     * Refresh resets totalPageCount to 1, so the first page is always requested again.
     */
    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        refreshProducts()
    }

    fun trackProductClick() {
        val event = when(parameters.type) {
            ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_FullProduct_Open")
            ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_FullProduct_Open")
            ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_FullProduct_Open")
        }
        analyticsInteractor.track(event.label)
    }

    /**
     * The from label is always "Catalog_3level", whatever the screen type.
     */
    fun trackSearch() {
        val event = "Search_Preview_Open"
        val screenName = "Catalog_3level"
        val labels = mapOf(
            "from" to screenName,
        )
        analyticsInteractor.track(event, labels)
    }

    fun trackSortingClick() {
        val event = when(parameters.type) {
            ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Sorting_Open")
            ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Sorting_Open")
            ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Sorting_Open")
        }
        analyticsInteractor.track(event.label)
    }

    fun trackFilterClick() {
        val event = when(parameters.type) {
            ProductListParameters.Type.STANDARD -> TrackEvent("Catalog_3level_Filter_Open")
            ProductListParameters.Type.SEARCH_RESULT -> TrackEvent("Search_Results_Filter_Open")
            ProductListParameters.Type.PROMOTION_FEED -> TrackEvent("Promotions_PromoPage_Filter_Open")
        }
        analyticsInteractor.track(event.label)
    }

    /**
     * Sends the event with the bottom-sheet name and the screen picked by screenFor.
     */
    fun trackProducеAvailable(event: String, isNavigateFromSearch: Boolean, bottomSheetName: String) {
        val screenName = screenFor(isNavigateFromSearch).screenName
        val labels = mapOf(
            "bottomsheet" to bottomSheetName,
            "screen" to screenName,
        )
        analyticsInteractor.track(event, labels)
    }

    /**
     * The bottomsheet label is always the EIGHTEEN_YEARS_OLD value.
     */
    fun trackAgeEvent(event: String, isNavigateFromSearch: Boolean) {
        val adultCheck = EventsBottomSheet.EIGHTEEN_YEARS_OLD.value
        val screenName = screenFor(isNavigateFromSearch).screenName
        val labels = mapOf(
            "bottomsheet" to adultCheck,
            "screen" to screenName,
        )
        analyticsInteractor.track(event, labels)
    }

    fun trackEvent(event: String, isNavigateFromSearch: Boolean) {
        val screenName = screenFor(isNavigateFromSearch).screenName
        val labels = mapOf(
            "screen" to screenName
        )
        analyticsInteractor.track(event, labels)
    }

    /**
     * params are added after screen, so a "screen" key in params replaces the computed screen
     * name.
     */
    fun trackPagerSwipeLeftRight(eventName: String, params: Map<String, String>, isNavigateFromSearch: Boolean) {
        val screenName = screenFor(isNavigateFromSearch).screenName
        val labels = mutableMapOf(
            "screen" to screenName
        )
        labels.putAll(params)
        analyticsInteractor.track(eventName, labels)
    }

    /**
     * Always reports CATALOG_SECOND_LEVEL as the screen, even for search-result lists.
     */
    fun trackNavigateToLogin() {
        val screenName = EcomScreen.CATALOG_SECOND_LEVEL.screenName
        val labels = mapOf(
            "screen" to screenName,
        )
        analyticsInteractor.track("You_Bought_Unauthorized_Enter", labels)
    }

    fun getTabBarData() {
        appViewModel.updateTabBarCounters()
    }

    /**
     * Null params count as not coming from search, so the screen becomes CATALOG_SECOND_LEVEL.
     */
    fun trackAddToFavorite(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(localProduct, true, screenFor(ecommerceProductParams?.isNavigateFromSearch == true))
    }

    /**
     * Same screen rule as trackAddToFavorite, with the flag set to false.
     */
    fun trackRemoveFromFavorite(
        localProduct: LocalProduct,
        ecommerceProductParams: EcommerceProductParams?,
        appliedFilters: EcomAnalyticsInteractor.AppliedFilters?
    ) {
        ecomAnalyticsInteractor.trackChangeFavoriteItem(localProduct, false, screenFor(ecommerceProductParams?.isNavigateFromSearch == true))

    }
    /**
     * Sends one show event per product, pairing products with params by index. Example: three
     * products and two params give the third product CATALOG_SECOND_LEVEL; null params or a null
     * screen do the same.
     */
    fun trackShowProductCardEvent(products: List<ProductEntity>, eCommerceProducts: List<EcommerceProductParams?>) {
        products.forEachIndexed { index, data ->
            ecomAnalyticsInteractor.trackShowProductCardEvent(
                listOf(data.localProduct),
                eCommerceProducts.getOrNull(index)?.screen ?: EcomScreen.CATALOG_SECOND_LEVEL
            )
        }
    }

    /**
     * The search path sends the query (empty when null) and no categories; the catalog path sends
     * the category name as a one-item list. Both remove sorting from the applied filters.
     */
    fun trackShowScreenEvent(isNavigateFromSearch: Boolean, categoryName: String, searchHintData: EcomAnalyticsInteractor.SearchHintData? = null, appliedFilters: EcomAnalyticsInteractor.AppliedFilters?, searchQuery: String? = null) {
        val typeScreen = screenFor(isNavigateFromSearch)
        if (isNavigateFromSearch) {
            ecomAnalyticsInteractor.trackShowScreenEvent(typeScreen, searchQuery.orEmpty(),  searchHintData = searchHintData, appliedFilters  = appliedFilters?.removeSortingFromFilters())
        } else {
            ecomAnalyticsInteractor.trackShowScreenEvent(typeScreen, categories = listOf(categoryName),  searchHintData = searchHintData, appliedFilters  = appliedFilters?.removeSortingFromFilters())
        }
    }

    /**
     * Closes the Koin scope and unloads the module after the base cleanup; both lateinit
     * properties must have been assigned by this point.
     */
    override fun onCleared() {
        super.onCleared()
        productListScope.close()
        unloadKoinModules(productListModule)
    }
}
