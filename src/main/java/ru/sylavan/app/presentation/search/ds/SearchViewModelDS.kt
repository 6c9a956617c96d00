/*
 * Holds the search screen's state and turns typed text into a preview of suggestions, brands, tags
 * and products. Query changes, refreshes and quantity reloads all run in the single searchJob
 * slot, so starting one cancels the one before it, and only the newest can write
 * state.searchResults. loadSearchResults asks the interactor for a preview, flagging AI mode, and
 * pairs each product with an idle picker state. The quantity controller edits those preview rows
 * in place or reloads the preview. Applying a query saves it to history in the lastJob slot and
 * then opens the product list. The tracking methods only send analytics events.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.HintType
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.SearchPreview
import ru.sylavan.app.domain.model.toDomainModel
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.presentation.model.cart.CartItemsChangedEntity
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.catalog.productlist.ArbitrarySearchParameters
import ru.sylavan.app.presentation.base.viewmodel.QuantityInBasketPickerController
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState

/**
 * Search screen: typed query with debounced preview (suggestions, brands, tags, products), the
 * history of applied queries and the classic/AI search mode.
 */
class SearchViewModelDS(
    val appViewModel: AppActivityViewModel,
    query: String,
    searchMode: SearchMode,
    val appActivityScope: CoroutineScope,
    val searchInteractor: SearchInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    val cartManageHelper: CartManageHelper,
    val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    val contextRepository: CachedContextRepository,
    val contextInteractor: ContextInteractor,
    val catalogInteractor: CatalogInteractor,
    val hapticInteractor: HapticInteractor,
    val configInteractor: ConfigInteractor,
) : BaseComposeViewModelDS() {

    /**
     * The preview starts as NON_INITIALIZED, so the first onSearchQueryChanged with the initial
     * query still loads instead of being skipped as a repeat.
     */
    val state = SearchState(TextFieldValue(query), SearchPreview.NON_INITIALIZED)

    /**
     * This is the last accepted query. refreshSearch and the quantity reload reuse it rather than
     * the text field value.
     */
    var currentQuery: String = query

    /**
     * This changes only through applySearchMode. It is sent to the interactor as the AI flag and
     * carried into the product list parameters.
     */
    var searchMode: SearchMode = searchMode
        private set

    val lastQueriesLiveData = searchInteractor.getLastQueriesLiveData()

    /**
     * Query loads, refreshes and quantity reloads share this one slot, so whichever starts last
     * cancels the others.
     */
    private var searchJob: Job? = null
    /**
     * History saves and history clearing share this slot, so each one cancels a pending other.
     */
    private var lastJob: Job? = null

    /**
     * Binds the generic picker logic to the preview rows. It reads and replaces items in
     * state.searchResults, changes the cart through cartManageHelper and runs its jobs in the
     * activity scope.
     */
    val quantityInBasketPickerController =
        object : QuantityInBasketPickerController<SearchProductPreview>(
            hapticInteractor, catalogInteractor, contextRepository,
            ecomAnalyticsInteractor, oldEcomAnalyticsInteractor
        ) {
            override val screenIdBlock: () -> EcomScreen = { EcomScreen.SEARCH_PREVIEW }

            override fun getTabBarData() {
                appViewModel.updateTabBarCounters()
            }

            // Returns the suspend action without running it; the controller decides when to invoke
            // it.
            override fun updateItemCount(localProduct: LocalProduct): suspend () -> CartItemsChangedEntity =
                cartManageHelper.updateItemCount(localProduct)

            override fun updatePriceInDataElements(changedElements: Collection<ProductEntity>, isImmediate: Boolean) {
                // The preview rows carry no separate price model; a price change reloads the preview.
                if (changedElements.isNotEmpty()) refreshSearch()
            }

            // Replaces the row with the same id and keeps the order, e.g. rows [a, b, c] with a
            // new b become [a, b', c]. With no results it does nothing.
            override fun changeItem(product: SearchProductPreview) {
                val results = state.searchResults ?: return
                state.searchResults = results.copy(
                    productsPreview = results.productsPreview.map { if (it.id == product.id) product else it }
                )
            }

            // Returns null when there are no results or no row has that id.
            override fun getCurrentItemById(id: String) =
                state.searchResults?.productsPreview?.firstOrNull { it.id == id }

            // Only Snack informers are shown; any other informer is ignored here.
            override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
                if (conditionsInformer is SingleItemConditionsInformer.Snack) {
                    showSnackbar(conditionsInformer.optionsDS)
                }
            }

            // Passes the activity-level scope rather than relying on the view model's own default.
            override fun startJob(block: suspend () -> Unit): Job =
                launchLoadingErrorJob(appActivityScope) { block() }
        }

    /**
     * Exposed for the UI. Its savedProduct is what updateQuantityAndRefreshSequentially commits.
     */
    val quantityPickerUIController = quantityInBasketPickerController.quantityPickerUIController

    /**
     * Records the uuids already handled. It only grows, so a repeated uuid stays ignored for the
     * view model's life.
     */
    private val sequentialUpdateUuids = mutableSetOf<String>()

    init {
        initScreenId(EcomScreen.SEARCH_PREVIEW)
    }

    /**
     * Errors on this screen are never shown full screen.
     */
    override fun isFullscreenError(): () -> Boolean = { false }

    override fun onRefreshClick() {
        refreshSearch()
    }

    /** Debounced by searchQueryChanged: each newer query cancels the pending one. */
    fun onSearchQueryChanged(query: String) {
        // A repeated query is skipped only after a first load. For example, an initial "milk" with
        // a NON_INITIALIZED preview still loads.
        if (query == currentQuery && state.searchResults != SearchPreview.NON_INITIALIZED) return
        currentQuery = query
        // Cancelled before the relaunch, so a slower earlier query cannot overwrite newer results.
        searchJob?.cancel()
        searchJob = launchLoadingErrorJob { startJob { searchQueryChanged(query) } }
    }

    suspend fun loadSearchResults(query: String) {
        // Cleared in finally, so cancellation by a newer job or a thrown error still ends the
        // loading state.
        state.isLoading = true
        try {
            val response = searchInteractor.getSearchPreview(query, searchMode == SearchMode.AI)
            // A null response yields no products. Each product's picker starts idle, based on the
            // quantity already in the cart.
            val products = response?.products.orEmpty().map { product ->
                SearchProductPreview(product, quantityInBasketPickerController.getIdlePickerState(product.quantity))
            }
            state.searchResults = response.toDomainModel(products)
        } finally {
            state.isLoading = false
        }
    }

    fun refreshSearch() {
        // A blank query loads nothing and leaves the current results as they are.
        if (currentQuery.isBlank()) return
        searchJob?.cancel()
        searchJob = launchLoadingErrorJob { loadSearchResults(currentQuery) }
    }

    /**
     * Saves the query to history before the product list opens, so the history shows it on return.
     */
    fun onQueryApply(queryData: Query) {
        // Blank queries are neither saved nor opened.
        if (queryData.query.isBlank()) return
        lastJob?.cancel()
        lastJob = launchLoadingErrorJob {
            searchInteractor.saveSearchQuery(queryData.query)
            // Set after the save and before navigation, so a refresh on return uses the applied
            // text.
            currentQuery = queryData.query
            // Hint data exists only for hint and history sources; ORDINARY maps to null.
            val hint = queryData.source.hintType?.let { EcomAnalyticsInteractor.SearchHintData(queryData.query, it) }
            navigateTo(SearchNavigation.ToProductList(ArbitrarySearchParameters(queryData.query, queryData.prevQuery, hint, searchMode)))
        }
    }

    /**
     * Shares lastJob with onQueryApply, so clearing cancels a pending save along with its
     * navigation.
     */
    fun clearSavedQueries() {
        lastJob?.cancel()
        lastJob = launchLoadingErrorJob { searchInteractor.deleteAllSavedQueries() }
    }

    fun setOnboardingIsShown() {
        configInteractor.searchModeOnboardingShown = true
    }

    /** A null result (sheet dismissed) keeps the current mode. */
    fun applySearchMode(mode: SearchMode?) {
        // A null mode or the mode already set triggers no reload.
        if (mode == null || mode == searchMode) return
        searchMode = mode
        // With a blank query the mode still changes, but refreshSearch loads nothing.
        refreshSearch()
    }

    fun switchSearchMode(mode: SearchMode) {
        // The event is sent even when the mode is unchanged, e.g. SearchMode.AI gives
        // "search_mode_ai".
        trackSearchEvent("search_mode_${mode.name.lowercase()}")
        applySearchMode(mode)
    }

    fun onOverlayClick() {
        trackSearchEvent("overlay_click")
    }

    fun updateQuantityAndRefreshSequentially(uuid: String) {
        // Each uuid is processed only once.
        if (!sequentialUpdateUuids.add(uuid)) return
        searchJob?.cancel()
        searchJob = launchLoadingErrorJob {
            // The held product is committed to the cart at once and then cleared. The preview
            // reloads afterwards so the rows show the new cart quantities.
            quantityPickerUIController.savedProduct?.let {
                quantityInBasketPickerController.addProductImmediate(it)
            }
            quantityInBasketPickerController.resetSavedProduct()
            hapticInteractor.makeLoadingFeedback()
            loadSearchResults(currentQuery)
        }
    }

    fun trackSuggest(screenId: EcomScreen, value: String) {
        analyticsInteractor.track("Search_Preview_Suggest_Tap", mapOf("query" to value), screenId = screenId)
    }

    fun trackLastQuery(screenId: EcomScreen, value: String) {
        analyticsInteractor.track("Search_Preview_LastQuery_Tap", mapOf("query" to value), screenId = screenId)
    }

    fun trackCategory(screenId: EcomScreen, categoryId: String, categoryName: String) {
        analyticsInteractor.track(
            "Search_Preview_Category_Tap",
            mapOf("category_id" to categoryId, "category_name" to categoryName),
            screenId = screenId
        )
    }

    fun trackBrand(screenId: EcomScreen, brand: Brand) {
        analyticsInteractor.track(
            "Search_Preview_Brand_Tap",
            mapOf("brand_id" to brand.id, "brand_name" to brand.name),
            screenId = screenId
        )
    }

    /**
     * Unlike the other tap events, this one passes no screenId and sends the position as a string.
     */
    fun trackProduct(productId: String, productName: String, position: Int) {
        analyticsInteractor.track(
            "Search_Preview_FullProduct_Open",
            mapOf("item_id" to productId, "item_name" to productName, "position" to position.toString())
        )
    }

    fun trackProductAvailable(event: String, bottomSheetName: String, screenId: EcomScreen) {
        // The screen goes into the params map rather than the screenId argument.
        analyticsInteractor.track(event, mapOf("bottomsheet" to bottomSheetName, "screen" to screenId.screenName))
    }

    fun trackOnPickerCLick(variant: ChangeQuantityVariant, productId: String, productName: String, quantity: Int) {
        analyticsInteractor.track(
            "picker_click",
            mapOf(
                "variant" to variant.variant,
                "item_id" to productId,
                "item_name" to productName,
                "quantity" to quantity.toString()
            ),
            screenId = EcomScreen.SEARCH_PREVIEW
        )
    }

    fun trackGoToCatalog() {
        trackSearchEvent("go_to_catalog")
    }

    fun trackOnSearchKeyboardAction(query: String) {
        analyticsInteractor.track("keyboard_search", mapOf("query" to query), screenId = EcomScreen.SEARCH_PREVIEW)
    }

    fun trackOnSearchModeClick() {
        trackSearchEvent("search_mode_click")
    }

    fun trackOnSearchInputClick() {
        trackSearchEvent("input_click")
    }

    /**
     * Shared helper for plain events that carry only the preview screen's name.
     */
    fun trackSearchEvent(event: String) {
        analyticsInteractor.track(
            eventName = event,
            params = mapOf("screen" to EcomScreen.SEARCH_PREVIEW.screenName)
        )
    }

    /**
     * When no earlier text is given, prevQuery defaults to the query itself.
     */
    data class Query(
        val query: String,
        val source: QuerySource = QuerySource.ORDINARY,
        val prevQuery: String = query
    )

    /**
     * Tells where the applied text came from, which decides whether the product list receives hint
     * data.
     */
    enum class QuerySource {
        ORDINARY, FROM_HINT, FROM_HISTORY;

        /**
         * Maps the query source to the hint type for analytics. Ordinary typed queries have no
         * hint type.
         */
        val hintType: HintType?
            get() = when (this) {
                // Typed text is not a hint, so no hint data is built for it.
                ORDINARY -> null
                FROM_HINT -> HintType.INPUT
                FROM_HISTORY -> HintType.HISTORY
            }
    }
}
