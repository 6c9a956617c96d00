/*
 * Backs the search preview screen: typed text waits out a 500 ms timer before a preview request
 * runs, and the result is published in searchPreviewLiveData. Cart changes made from the preview
 * go through CartManageHelper, then either patch the matching preview product's quantity in place
 * or post a conditions-diff list for a dialog. Three job fields order the work: lastJob is shared
 * by the saved-query and favorite-store tasks, dbJob guards cart changes, and searchJob keeps only
 * the newest preview request. The remaining methods send analytics events and build e-commerce
 * parameters from a product's position in the current preview.
 */
package ru.sylavan.app.presentation.search

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.HintType
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductPreview
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.extension.mutation
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.SingleLiveEvent

class SearchViewModel(
    private val appViewModel: AppActivityViewModel,
    private val categoryId: String,
    private val storesInteractor: StoresInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val searchInteractor: SearchInteractor,
    private val declensionInteractor: DeclensionInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val cartManageHelper: CartManageHelper,
    shoppingListInteractor: ShoppingListInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) : BaseViewModel() {

    /**
     * Holds the running preview request so fetchSearchPreview can cancel it before starting the
     * next one, which keeps an older response from overwriting a newer one.
     */
    var searchJob: Job? = null
    /**
     * Shared by clearSavedQueries, onQueryApply and onFirstStart; while any of these is active,
     * the others return without queuing, so a second call is dropped rather than delayed.
     */
    private var lastJob: Job? = null
    /**
     * Guards onCartItemChanged: a cart tap that arrives while the previous cart change is still
     * running is ignored.
     */
    var dbJob: Job? = null

    val lastQueriesLiveData = searchInteractor.getLastQueriesLiveData()
    val searchPreviewLiveData = MutableLiveData<SearchPreviewResponse>()

    val navigateToSearchResultsEvent = SingleLiveEvent<SearchPreviewEvent>()
    val showConditionsDiffDialog = MutableLiveData<List<PurchaseMethodSolution>>()

    /**
     * Stays empty until the job started by onFirstStart finishes, and then holds the string form
     * of whatever getFavoriteStoreId returned.
     */
    var favoriteStoreId = ""
    /**
     * Read by the timer when it finishes rather than when it starts, so the fetch uses the latest
     * text.
     */
    var currentQuery = ""
    /**
     * Set only when an UPDATED change comes back with a conditions diff, pairing the product with
     * its action.
     */
    var lastAction: Pair<LocalProduct, CartItemAction>? = null

    override val error: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Works as a 500 ms debounce: each restart pushes the fetch back. For example, typing "mi" and
     * then "mil" 300 ms later cancels the first countdown, and a single fetch for "mil" runs 500
     * ms after the last keystroke.
     */
    val searchApplyTimer: CountDownTimer = object : CountDownTimer(500, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            fetchSearchPreview(currentQuery)
        }
    }

    /**
     * The result reaches observers through postValue because it is produced inside the coroutine
     * started by launchLoadingErrorJob.
     */
    fun fetchSearchPreview(query: String) {
        searchJob?.cancel()
        val searchType = if (categoryId.isNotBlank()) listOf(categoryId) else null
        searchJob = launchLoadingErrorJob {
            val search =
                searchInteractor.getSearchPreview(query, isAiSearchModeEnabled = false)
            searchPreviewLiveData.postValue(search)
        }
    }

    /**
     * Passes the count and base word straight to DeclensionInteractor, so the grammatical form
     * comes entirely from that interactor.
     */
    fun getEndingStringForProducts(productCount: Int, base: String): String {
        return declensionInteractor.getDeclensionForCount(productCount, base)
    }

    fun clearSavedQueries() {
        if (lastJob?.isActive == true) return
        lastJob = launchLoadingErrorJob { searchInteractor.deleteAllSavedQueries() }
    }

    /**
     * A repeated query does nothing. A blank query only updates currentQuery; a countdown that is
     * already running is not cancelled and fetches whatever currentQuery holds when it finishes.
     */
    fun onSearchQueryChanged(query: String) {
        if (query != currentQuery) {
            currentQuery = query
            if (query.isNotBlank()) {
                searchApplyTimer.cancel()
                searchApplyTimer.start()
            }
        }
    }

    /**
     * Saves the query before posting the navigation event, so the results screen opens only after
     * the save has returned.
     */
    fun onQueryApply(queryData: Query) {
        if (lastJob?.isActive == true) return
        lastJob = launchLoadingErrorJob {
            searchInteractor.saveSearchQuery(queryData.query)
            navigateToSearchResultsEvent.postValue(ShowSearchBarResult(queryData.query))
        }
    }

    fun onCartItemChanged(
        localProduct: LocalProduct,
        cartItemAction: CartItemAction,
        purchaseMethod: Int,
        fromIncrease: Boolean? = null,
        ecommerceProductParams: EcommerceProductParams? = null
    ) {

        // Both branches run inside one job, so the cart call, the analytics and the preview patch
        // for one tap complete before the next tap is accepted.
        if (dbJob?.isActive == true) return
        dbJob = launchLoadingErrorJob {
            when (cartItemAction) {
                CartItemAction.UPDATED -> {
                    // For the hypermarket method, the old quantity is taken from the preview list,
                    // and 0.0 is used when the product is missing there. For any other method it
                    // is -1.0, which is below every quantity, so the comparison below is always
                    // true for those methods.
                    val oldQuantity =
                        if (purchaseMethod == SelectedReceivingMethod.HYPERMARKET.code) {
                            searchPreviewLiveData.value?.products?.firstOrNull { it.id == localProduct.id }?.quantity
                                ?: 0.0
                        } else {
                            -1.0
                        }

                    // updateItemCount returns something that is invoked at once; its result
                    // carries the updated item and an optional conditionsDiff list.
                    val changeData = cartManageHelper.updateItemCount(localProduct)()
                    fromIncrease?.let {
                        ecommerceProductParams?.screen = EcomScreen.SEARCH_PREVIEW
                        when (it) {
                            true -> ecomAnalyticsInteractor.trackCartItemEvent(
                                changeData.item,
                                ecommerceProductParams?.oldProductQuantity, EcomScreen.SEARCH_PREVIEW
                            )
                            false -> ecomAnalyticsInteractor.trackCartItemEvent(
                                changeData.item,
                                ecommerceProductParams?.oldProductQuantity, EcomScreen.SEARCH_PREVIEW
                            )
                        }
                    }
                    // With no conditions diff, the new quantity is written into the preview entry.
                    // Otherwise the preview is left unchanged, and the diff is posted for the
                    // dialog instead.
                    if (changeData.conditionsDiff.isNullOrEmpty()) {
                        searchPreviewLiveData.mutation {
                            val area = if (oldQuantity < localProduct.quantity &&
                                changeData.item.quantity == changeData.item.basketStep
                            ) {
                                SelectedReceivingMethod.HYPERMARKET.code
                            } else {
                                purchaseMethod
                            }

                            // The list is cast to MutableList, and the matching entry is replaced
                            // by a copy carrying the cart's quantity. The index cannot be -1 here
                            // because find has already matched the same id.
                            value?.products?.find { product -> product.id == localProduct.id }
                                ?.let { item ->
                                    val index = value?.products
                                        ?.indexOfFirst { product -> product.id == localProduct.id }
                                    if (index != null) {
                                        (value?.products as MutableList<ProductPreview>?)
                                            ?.set(index, item.copy(quantity = changeData.item.quantity))
                                    }
                                }
                        }

                    } else {
                        showConditionsDiffDialog.postValue(changeData.conditionsDiff)
                        lastAction = Pair(localProduct, cartItemAction)
                    }
                }
                CartItemAction.DELETE -> {
                    // The preview entry is zeroed, and analytics run, only when the delete call
                    // reports success.
                    if (cartManageHelper.deleteFromCart(localProduct, EcomScreen.SEARCH_PREVIEW)()) {
                        searchPreviewLiveData.mutation {
                            value?.products?.find { product -> product.id == localProduct.id }
                                ?.let { item ->
                                    val index = value?.products
                                        ?.indexOfFirst { product -> product.id == localProduct.id }
                                    if (index != null) {
                                        (value?.products as MutableList<ProductPreview>?)
                                            ?.set(index, item.copy(quantity = 0.0))
                                    }
                                }
                        }
                        fromIncrease?.let {
                            // Sets the caller's LocalProduct to zero before tracking, so the event
                            // reports the product as removed; the object is changed for the caller
                            // as well.
                            localProduct.quantity = 0.0
                            ecommerceProductParams?.screen = EcomScreen.SEARCH_PREVIEW
                            when (it) {
                                true -> ecomAnalyticsInteractor.trackCartItemEvent(
                                    localProduct,
                                    ecommerceProductParams?.oldProductQuantity, EcomScreen.SEARCH_PREVIEW
                                )
                                false -> ecomAnalyticsInteractor.trackDeleteCartItemEvent(
                                    localProduct,
                                    EcomScreen.SEARCH_PREVIEW
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the whole preview list, so if an id occurs twice the last match wins, and null is
     * returned when there is no preview or no match.
     */
    fun getEcommerceProductParams(
        productId: String,
        searchQuery: String,
        oldProductQuantity: Double? = null,
        editSource: ChangeQuantityVariant? = null
    ): EcommerceProductParams? {
        var params: EcommerceProductParams? = null
        searchPreviewLiveData.value?.products?.forEachIndexed { index, productPreview ->
            if (productPreview.id == productId) {
                // The index is made 1-based: a product at list position 2 is reported as "3".
                params = EcommerceProductParams(
                    index = (index + 1).toString(),
                    itemListId = "Search_result",
                    itemListName = searchQuery,
                    isNavigateFromSearch = true,
                    searchQuery = searchQuery,
                    changeQuantityVariant = editSource,
                    oldProductQuantity = oldProductQuantity
                )
            }
        }
        return params
    }

    fun onFirstStart() {
        if (lastJob?.isActive == true) return
        lastJob = launchLoadingErrorJob {
            val favoriteStore = storesInteractor.getFavoriteStoreId()
            favoriteStoreId = favoriteStore.toString()
        }
    }

    fun refreshSearch() {
        // Unlike typing, this fetches at once without the timer, and it skips only an empty query;
        // a query of spaces is still sent.
        if (currentQuery.isNotEmpty()) {
            fetchSearchPreview(currentQuery)
        }
    }

    fun getTabBarData() {
        appViewModel.updateTabBarCounters()
    }

    fun setMode(mode: Boolean) {
        cartManageHelper.setPurchaseMode(mode)
    }

    /**
     * prevQuery defaults to the query itself, so Query("milk") has prevQuery "milk".
     */
    data class Query(
        val query: String,
        val source: QuerySource = QuerySource.ORDINARY,
        val prevQuery: String = query
    )

    enum class QuerySource {
        ORDINARY, FROM_HINT, FROM_HISTORY;

        /**
         * Maps the source to an analytics hint type; ORDINARY queries have no hint type.
         */
        val hintType: HintType?
            get() = when (this) {
                ORDINARY -> null
                FROM_HINT -> HintType.INPUT
                FROM_HISTORY -> HintType.HISTORY
            }
    }

    fun trackEmpty() {
        analyticsInteractor.track(
            eventName = "Search_Preview_EmptyState"
        )
    }

    fun trackSuggest() {
        analyticsInteractor.track(
            eventName = "Search_Preview_Suggest_Tap"
        )
    }

    fun trackLastQuery() {
        analyticsInteractor.track(
            eventName = "Search_Preview_LastQuery_Tap"
        )
    }

    fun trackCategory() {
        analyticsInteractor.track(
            eventName = "Search_Preview_Category_Tap"
        )
    }

    fun trackBrand() {
        analyticsInteractor.track(
            eventName = "Search_Preview_Brand_Tap"
        )
    }

    fun trackShowProducts() {
        analyticsInteractor.track(
            eventName = "Search_Preview_AllProducts_Open"
        )
    }

    fun trackProduct() {
        analyticsInteractor.track(
            eventName = "Search_Preview_FullProduct_Open"
        )
    }

    fun trackShowScreenEvent(searchQuery: String) {
        ecomAnalyticsInteractor.trackShowScreenEvent(
            EcomScreen.SEARCH_PREVIEW,
            searchQuery
        )
    }

    /**
     * The optional pairs are added only when present. For example, name "milk" with no itemId
     * gives a map with "screen" and "name" only.
     */
    fun trackSearchEvent(event: String, name: String? = null, itemId: String? = null) {
        analyticsInteractor.track(
            eventName = event,
            params = mapOf(
                "screen" to EcomScreen.SEARCH_PREVIEW.screenName
            ) + listOfNotNull(name?.let { "name" to it }, itemId?.let { "item_id" to it })
        )
    }

    /**
     * The search bar's action applies the query typed so far.
     */
    fun onClickSearchBarAction() {
        // Goes through onQueryApply's lastJob check, so a tap while another lastJob task is active
        // does nothing.
        onQueryApply(Query(currentQuery))
    }

    fun removeLastQuery(value: String) {
        // Unlike the other lastJob users, this method starts without checking for an active job
        // and replaces the stored reference.
        lastJob = launchLoadingErrorJob { searchInteractor.deleteSavedQuery(value) }
    }

    /**
     * Puts the quantity of the product into the cart through the same path as the cart buttons.
     */
    fun addToCart(productId: String, nodeId: String, quantity: Double) {
        // Returns silently when the product is not in the current preview or has no localProduct.
        val product = searchPreviewLiveData.value?.products?.firstOrNull { it.id == productId } ?: return
        val localProduct = product.localProduct?.copy(quantity = quantity) ?: return
        // Always passes the hypermarket code, so onCartItemChanged reads the old quantity from the
        // preview list.
        onCartItemChanged(localProduct, CartItemAction.UPDATED, SelectedReceivingMethod.HYPERMARKET.code)
    }

    /**
     * The product's full card opens next: reported as the preview's product open.
     */
    fun openProductExtendedCardFragment(
        itemId: String,
        position: Int,
        sharedView: View?,
        shouldHighlightPromotions: Boolean
    ) {
        trackProduct()
    }

    companion object
}
