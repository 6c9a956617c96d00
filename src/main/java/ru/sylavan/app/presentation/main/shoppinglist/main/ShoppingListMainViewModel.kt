/*
 * Shows the user's default shopping list and keeps it in step with the server and the product
 * catalog. defaultListLiveData mirrors the interactor's flow, and requestData chooses a sync path.
 * If nothing is stored yet, it either shows the empty state or downloads lists. A guest list gets
 * fresh catalog data. A logged-in list is migrated, has its pending edits sent, or pulls remote
 * changes. Checkbox, delete, quantity, clear-done and repeat edits share currentListJob, so a new
 * edit is dropped while another runs, and startScheduledUpdates polls for remote changes every two
 * minutes until stopped.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import java.time.LocalDateTime
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.NoShoppingListsException
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListException
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.isListDeletedException
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.extension.round
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.ShoppingListsTab
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent
import ru.sylavan.app.util.VolatileLiveData

/**
 * Presentation state for the main shopping-list screen, with LiveData fields for the view and
 * fire-and-forget actions that run as jobs started through launchLoadingErrorJob.
 */
class ShoppingListMainViewModel(
    val appViewModel: AppActivityViewModel,
    private val bottomNavViewMode: BottomNavViewModel,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val cartManageHelper: CartManageHelper,
    private val configInteractor: ConfigInteractor,
    private val hapticInteractor: HapticInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val messagesInteractor: MessagesInteractor,
) : BaseViewModel() {

    /**
     * Store id passed to the catalog and sync calls. It stays 0 until assigned from outside, and
     * fetchGuestData converts it to Int for the catalog query.
     */
    var currentStore: Long = 0

    /**
     * Shared by every list-editing action, so taps arriving while an edit is still running are
     * ignored rather than queued.
     */
    private var currentListJob: Job? = null
    /**
     * Lets requestData ignore repeat calls while a sync is in progress. The scheduled poller also
     * checks it so it does not fetch updates during a sync.
     */
    private var requestDataJob: Job? = null
    private var invitationJob: Job? = null
    private var scheduledUpdatesJob: Job? = null

    val favoriteStoreLiveData = MutableLiveData<ShortStore>()
    val lastUpdatedTimestamp = MutableLiveData<LocalDateTime>()
    /**
     * Its value is null until the flow first emits or while no default list exists.
     * getDefaultList, onClearAllDone and onRepeatList then fail in requireNotNull.
     */
    val defaultListLiveData: LiveData<ShoppingListWithProducts?> = shoppingListInteractor.getDefaultShoppingListFlow().asLiveData()
    val fetchError = SingleLiveEvent<Throwable>()
    val listInvitationError = VolatileLiveData<Throwable>()
    val listInvitationAcceptedLiveData = VolatileLiveData<ShoppingList>()
    val showLastUpdatedBlockEvent = MutableLiveData<Boolean>()
    val showOnboarding = VolatileLiveData<Boolean>()
    val showUnreadMessages = MutableLiveData<Int>()
    val listIsEmpty = SingleLiveEvent<Boolean>()
    val closeInfoView = SingleLiveEvent<Unit>()
    val refreshing = MutableLiveData<Boolean>()
    /**
     * Exception block shared by the editing jobs: it logs each failure to CrashReporter and
     * returns true, like the invitation handler does.
     */
    private val errorHandler: (Throwable) -> Boolean = { t: Throwable ->
        CrashReporter.logException(t)
        true
    }

    val userLoggedIn: Boolean
        get() = authTokenInteractor.isUserLoggedIn

    /**
     * Same getter as userLoggedIn; both read isUserLoggedIn on every access.
     */
    val isRegularUser
        get() = authTokenInteractor.isUserLoggedIn

    /**
     * Guests get their stored last-update time right away; logged-in users get none here.
     */
    init {
        if (!userLoggedIn) {
            shoppingListInteractor.getGuestListUpdateTimestamp()?.let {
                lastUpdatedTimestamp.postValue(it)
            }
        }
    }

    /**
     * Reloads the guest list's products from the catalog for currentStore by their ids and lets
     * the interactor compare them with the stored copies. If the catalog returns null, an empty
     * list is compared. Any failure in the fetch or the comparison shows the last-updated block
     * and returns before the timestamp is saved. On success, the block is hidden and the timestamp
     * is saved and then read back, so the view shows the stored value.
     */
    private suspend fun fetchGuestData(list: List<ShoppingListProduct>, refresh: Boolean) {
        try {
            val ids = list.map { it.shortProduct.id }
            val products = catalogInteractor.getProductListByIds(currentStore.toInt(), ids)?.map(ProductEntity::toShortProduct).orEmpty()
            shoppingListInteractor.compareServerProductsWithLocal(products)

        } catch (t: Throwable) {
            showLastUpdatedBlockEvent.postValue(true)
            return
        }

        try {
            showLastUpdatedBlockEvent.postValue(false)
            shoppingListInteractor.saveGuestListUpdateTimestamp()
            shoppingListInteractor.getGuestListUpdateTimestamp()?.let {
                lastUpdatedTimestamp.postValue(it)
            }
        } catch (t: Throwable) {
            showLastUpdatedBlockEvent.postValue(true)
        }
    }

    /**
     * Pulls remote changes for one list and logs every failure. A list-deleted error removes the
     * list locally only and tells appViewModel. Other errors reach the view only when refresh is
     * true, so background polling stays silent.
     */
    private suspend fun fetchListUpdates(list: ShoppingList, refresh: Boolean) {
        try {
            shoppingListInteractor.fetchListUpdates(currentStore, list)

        } catch (t: Throwable) {
            CrashReporter.logException(t)

            if (t is ShoppingListException && t.isListDeletedException()) {
                shoppingListInteractor.deleteShoppingList(list, deleteFromServer = false)
                appViewModel.defaultListDeletedLiveData.postValue(list)
            } else {
                if (refresh) {
                    refreshing.postValue(false)
                    fetchError.postValue(t)
                }
            }
        }
    }

    /**
     * Downloads the user's lists. An empty result posts the empty state and throws
     * NoShoppingListsException, leaving the enclosing job's error handling to deal with it.
     */
    private suspend fun fetchListsFromServer() {
        loading.postValue(true)

        val lists = shoppingListInteractor.fetchShoppingLists()

        loading.postValue(false)

        if (lists.isEmpty()) {
            listIsEmpty.postValue(true)
            throw NoShoppingListsException()
        }

        listIsEmpty.postValue(false)
        // Runs the normal sync path again now that lists are stored locally. requestData ignores
        // this call if requestDataJob is still incomplete.
        requestData()
    }

    /**
     * Pushes a locally created list and its pending product updates to the server. Pending updates
     * are cleared only after syncShoppingList succeeds. The finally block resets loading on every
     * outcome.
     */
    private suspend fun migrateGuestList(list: ShoppingList, productUpdates: List<ProductUpdate>) {
        loading.postValue(true)

        try {
            // a list without a creation date does not exist on the server yet
            val resultList = if (list.creationDateTime == null) {
                shoppingListInteractor.createListOnServer(list, localListExists = true)
            } else {
                list
            }

            try {
                shoppingListInteractor.syncShoppingList(
                    currentStore, resultList, productUpdates)

                shoppingListInteractor.clearPendingUpdates(resultList.shoppingListId)
            } catch (e: ShoppingListException) {
                if (e.isListDeletedException()) {
                    shoppingListInteractor.updateShoppingList(resultList.copy(creationDateTime = null))
                }
            }
        } finally {
            loading.postValue(false)
        }
    }

    /**
     * Only one acceptance runs at a time. Errors go to listInvitationError, and loading is
     * reported into a fresh MutableLiveData that this class exposes to no observer.
     */
    fun acceptListInvitation(token: String) {
        if (invitationJob?.isCompleted == false) return

        invitationJob = launchLoadingErrorJob(
            exceptionBlock = {
                listInvitationError.postValue(it)
                true
            },
            loadingBlock = MutableLiveData()
        ) {
            val list = shoppingListInteractor.acceptListInvitation(token)
            listInvitationAcceptedLiveData.postValue(list)
        }
    }

    fun calculateTotalPrice(products: List<ShoppingListProduct>): Double {
        return shoppingListInteractor.calculateTotalPrice(products)
    }

    /**
     * Shows onboarding once, and only while the shopping-list tab is selected. The flag is set
     * right after posting, so later calls do nothing.
     */
    fun checkOnboarding() {
        if (!configInteractor.shoppingListOnboradingShown &&
            bottomNavViewMode.selectedTab.value is ShoppingListsTab) {
            showOnboarding.postValue(true)
            configInteractor.shoppingListOnboradingShown = true
        }
    }

    /**
     * Resets the badge to 0 first, so a failed update leaves 0 rather than an old count.
     */
    fun countUnreadMessages() {
        showUnreadMessages.postValue(0)

        launchLoadingErrorJob {
            val count = messagesInteractor.updateAndGetUnreadCount()
            showUnreadMessages.postValue(count)
        }
    }

    /**
     * Position is 1-based: a product at index 2 gives index "3". If the id matches several
     * products, the last one wins. The result is null when there is no match or no list is loaded.
     */
    fun getEcommerceProductParams(productId: String, itemList: String): EcommerceProductParams? {
        var params: EcommerceProductParams? = null
        defaultListLiveData.value?.products?.forEachIndexed { index, shoppingListProduct ->
            if (shoppingListProduct.id == productId) {
                params = EcommerceProductParams(
                    index = (index + 1).toString(),
                    itemListId = itemList,
                    itemListName = itemList
                )
            }
        }

        return params
    }

    /**
     * Throws if the default list has not been loaded.
     */
    fun getDefaultList(): ShoppingList = requireNotNull(defaultListLiveData.value).listData

    fun getTabBarData() {
        appViewModel.updateTabBarCounters()
    }

    fun onCheckBoxChanged(shoppingListProduct: ShoppingListProduct, isChecked: Boolean) {
        if (currentListJob?.isCompleted == false) return

        currentListJob = launchLoadingErrorJob(errorHandler, loadingBlock = refreshing) {
            hapticInteractor.makeLoadingFeedback()
            shoppingListInteractor.updateProductStatus(listOf(shoppingListProduct), isChecked)
        }
    }

    /**
     * Deletes only the products marked done. If none are done, the job ends without touching the
     * list or the tab counters.
     */
    fun onClearAllDone() {
        if (currentListJob?.isCompleted == false) return

        currentListJob = launchLoadingErrorJob(errorHandler, loadingBlock = refreshing) {
            val shoppingList = requireNotNull(defaultListLiveData.value)
            val positions = shoppingList.products.filter { it.isDone }

            if (positions.isEmpty()) return@launchLoadingErrorJob

            shoppingListInteractor.deleteProductsFromList(positions)
            getTabBarData()
        }
    }

    fun onDeleteProduct(product: ShoppingListProduct) {
        // Tracked before the busy check, so the event is recorded even when the delete is dropped.
        trackProductDelete()
        if (currentListJob?.isCompleted == false) return

        currentListJob = launchLoadingErrorJob(errorHandler, loadingBlock = refreshing) {
            shoppingListInteractor.deleteProductsFromList(listOf(product))
            getTabBarData()
        }

    }

    /**
     * Moves quantity by one orderStep, which defaults to 1.0, like orderMinVolume. Example with
     * step 0.5 and minimum 1.0: decreasing from 1.0 gives 0.5, which is below the minimum, so
     * nothing is sent. Increasing from 98.75 gives 99.25, which is clamped to 99.0. The picker tap
     * is tracked even when no update happens.
     */
    fun onQuantityChanged(product: ShoppingListProduct, quantityIncreased: Boolean) {
        trackPickerTap()
        val priceParams = product.shortProduct.priceParams

        val orderStep = priceParams?.orderStep ?: 1.0
        val limit = priceParams?.orderMinVolume ?: 1.0

        val oldQuantity = product.quantity
        var newQuantity = oldQuantity.let { if (quantityIncreased) it + orderStep else it - orderStep }

        newQuantity = newQuantity.round(2)

        // The minimum check uses the rounded value, and the 99 cap applies only after the minimum
        // check passes.
        if (newQuantity >= limit) {
            if (currentListJob?.isCompleted == false) return

            if (newQuantity > 99) newQuantity = 99.0

            currentListJob = launchLoadingErrorJob(errorHandler, loadingBlock = refreshing) {
                shoppingListInteractor.updateProductQuantity(product, newQuantity)
            }
        }
    }

    /**
     * A refresh sends errors to fetchError and drives the refreshing indicator instead of a
     * throwaway one.
     */
    fun onRefresh() {
        hapticInteractor.makeLoadingFeedback()
        requestData(true)
        getTabBarData()
    }

    /**
     * Unchecks every product in the list in a single update call.
     */
    fun onRepeatList() {
        if (currentListJob?.isCompleted == false) return

        currentListJob = launchLoadingErrorJob(errorHandler, loadingBlock = refreshing) {
            val list = requireNotNull(defaultListLiveData.value).products
            shoppingListInteractor.updateProductStatus(list, false)
        }
    }

    /**
     * Central sync entry point, and a no-op while a previous run is incomplete. refresh selects
     * refreshing as the loading indicator; otherwise an unobserved MutableLiveData is used.
     */
    fun requestData(refresh: Boolean = false) {
        if (requestDataJob?.isCompleted == false) return

        requestDataJob =
            launchLoadingErrorJob(loadingBlock = if (refresh) refreshing else MutableLiveData()) {
                // Read once, so every branch below uses the same login state even if it changes
                // mid-run.
                val isLoggedIn = authTokenInteractor.isUserLoggedIn

                // первый запрос мы пытаемся получить созданные листы с памяти телефона
                val listWithProducts = shoppingListInteractor.getDefaultShoppingList()

                val products = listWithProducts?.products

                // если список с позициями == null, значит список не был создан
                if (products == null) {
                    // отображаем пустое состояние, список в БД не был создан
                    if (!isLoggedIn) {
                        listIsEmpty.postValue(true)
                        throw NoShoppingListsException()
                    }

                    // пользователь авторизован, получаем списки с сервера и выполняем повторный
                    // запрос на получение списка с позициями
                    launchLoadingErrorJob {
                        // Runs as a separate job so the outer job can return at once.
                        // fetchListsFromServer calls requestData again after the lists arrive.
                        fetchListsFromServer()
                        listIsEmpty.postValue(false)
                    }

                    return@launchLoadingErrorJob
                }

                // Guests never sync with the server. An empty list only closes the info view; a
                // non-empty one refreshes product data from the catalog.
                if (!isLoggedIn) {
                    if (products.isEmpty()) {
                        closeInfoView.postValue(Unit)
                    } else {
                        fetchGuestData(products, refresh)
                    }
                    return@launchLoadingErrorJob
                }

                shoppingListInteractor.saveGuestListUpdateTimestamp()

                val list = listWithProducts.listData

                val pendingUpdates = shoppingListInteractor
                    .getPendingProductUpdates(list.shoppingListId)

                // The list still lives only on the device, so it is uploaded together with its
                // queued product updates.
                if (list.needToUpload) {
                    val productUpdates = pendingUpdates.map { it.productUpdate }

                    migrateGuestList(list, productUpdates)
                } else {
                    // если есть неотправленные изменения, отправляем их на сервер
                    if (pendingUpdates.isNotEmpty()) {
                        // Queued edits take priority: appViewModel sends them, and remote changes
                        // are not pulled in this pass.
                        appViewModel.sendProductUpdatesToServer(list.shoppingListId, pendingUpdates)
                    } else {
                        fetchListUpdates(list, refresh)
                    }
                }
            }
    }

    fun setMode(mode: Boolean) {
        cartManageHelper.setPurchaseMode(mode)
    }

    /**
     * Reads the default list info once; if there is none, the job ends without polling. The flow
     * counts up to Int.MAX_VALUE, so in practice it runs until cancelled. Each tick first fetches
     * unless requestDataJob is active, then waits 120,000 ms, so the first fetch happens
     * immediately. Catching CancellationException makes a stop end the job quietly instead of
     * passing it to the job's error handling.
     */
    fun startScheduledUpdates() {
        if (scheduledUpdatesJob?.isCompleted == false) return

        scheduledUpdatesJob = launchLoadingErrorJob {
            try {
                val listInfo = shoppingListInteractor.getDefaultShoppingListInfo() ?: return@launchLoadingErrorJob

                flow {
                    (0..Int.MAX_VALUE).forEach { emit(it) }
                }.collect {
                    if (requestDataJob?.isActive != true) {
                        fetchListUpdates(listInfo, false)
                    }
                    delay(120_000L)
                }
            } catch (e: CancellationException) {}
        }
    }

    /**
     * Once the cancelled job finishes, isCompleted becomes true, so startScheduledUpdates can
     * start a new poller.
     */
    fun stopScheduledRequests() {
        scheduledUpdatesJob?.cancel()
    }

    fun trackAddProduct() {
        analyticsInteractor.track("ShopList_AddProduct_Tap")
    }

    /**
     * Sends one of two fixed event names, depending on the new checkbox state.
     */
    fun trackCheckbox(isChecked: Boolean) {
        if (isChecked) {
            analyticsInteractor.track("ShopList_Product_Checkbox_On")
        } else {
            analyticsInteractor.track("ShopList_Product_Checkbox_Off")
        }
    }

    fun trackClearDone() {
        analyticsInteractor.track("ShopList_Products_Clear_All")
    }

    fun trackCreateListTap() {
        analyticsInteractor.track("ShopList_List_Create")
    }

    fun trackListActionsTap() {
        analyticsInteractor.track("ShopList_ListActions_Tap")
    }

    fun trackListOfListsTap() {
        analyticsInteractor.track("ShopList_ListOfLists_Tap")
    }

    fun trackMemberAdded() {
        analyticsInteractor.track("ListActions_ListMember_Add")
    }

    fun trackPickerTap() {
        analyticsInteractor.track("ShopList_ProductPicker_Tap")
    }

    fun trackProductCopy() {
        analyticsInteractor.track("ShopList_Product_Copy")
    }

    fun trackProductDelete() {
        analyticsInteractor.track("ShopList_Products_Delete")
    }

    fun trackProductTap() {
        analyticsInteractor.track("ShopList_FullProduct_Open")
    }

    fun trackRepeat() {
        analyticsInteractor.track("ShopList_Products_Repeat")
    }

    fun trackSearch() {
        // The "from" parameter marks this screen as the source of the search preview.
        val position = mapOf("from" to "ShopList")
        analyticsInteractor.track("Search_Preview_Open", position)
    }

    fun trackShareList() {
        analyticsInteractor.track("ShopList_List_Share")
    }

    /**
     * Tags any caller-supplied event name with this screen's EcomScreen name.
     */
    fun trackShoppingListEvent(event: String) {
        val screenName = EcomScreen.SHOPPING_LIST_MAIN.screenName
        val params = mapOf("screen" to screenName)
        analyticsInteractor.track(event, params)
    }

    companion object
}
