package ru.sylavan.app.presentation.main.shoppinglist.cart

import app.deeplink.AppError
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListException
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.isInvitationTokenException
import ru.sylavan.app.domain.model.isListDeletedException
import ru.sylavan.app.domain.model.shopping_list.ListHeaderItem
import ru.sylavan.app.domain.model.shopping_list.TotalListInfoItem
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.round
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.model.ShoppingListsTab
import ru.sylavan.app.presentation.search.ds.SearchModeResolver
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.util.VolatileLiveData
import screenstate.ErrorKind
import screenstate.ScreenState
import java.time.LocalDateTime

class ShoppingListMainViewModelDS(
    private val appViewModel: AppActivityViewModel,
    private val bottomNavViewMode: BottomNavViewModel,
    private val cartManageHelper: CartManageHelper,
    private val configInteractor: ConfigInteractor,
    private val hapticInteractor: HapticInteractor,
    private val catalogInteractor: CatalogInteractor,
    override val analyticsInteractor: AnalyticsInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val contextRepository: CachedContextRepository,
    private val vpnStatusRepository: VpnStatusRepository,
    private val contextInteractor: ContextInteractor
) : BaseComposeViewModelDS(), SearchModeResolver {

    private var acceptListInvitationJob: Job? = null
    private var requestDataJob: Job? = null
    private var actionJob: Job? = null

    private val _uiState = MutableStateFlow(ShoppingListContract.UiState())
    val uiState: StateFlow<ShoppingListContract.UiState> = _uiState.asStateFlow()

    val listInvitationAcceptedLiveData = VolatileLiveData<ShoppingList>()

    // Поисковый сценарий
    private var _isAiCatalogSearchAllowed by mutableStateOf(false)

    private val throwableLogger: (Throwable) -> Boolean = { t ->
        CrashReporter.logException(t)
        true
    }

    val showOnboarding = VolatileLiveData<Boolean>()

    init {
        // The default list flow drives the whole screen state; every emission rebuilds the grouped
        // sections, header and totals.
        launch {
            cartManageHelper.getDefaultShoppingListFlow()
                .catch {
                    // A failure ends this collection, so updates stop until the view model is
                    // recreated; the error kind depends on whether a VPN is active at that moment.
                    val screenError = if (vpnStatusRepository.isVpnActive()) {
                        ScreenState.Error.Vpn(null, ErrorKind.Vpn)
                    } else {
                        ScreenState.Error.Network()
                    }
                    error.postValue(screenError)
                }
                .collect { convertShoppingListToUIModel(it) }
        }

        // флаг доступности AI-поиска получаем синхронно при создании
        runBlocking(Dispatchers.Main.immediate) {
            _isAiCatalogSearchAllowed = contextInteractor.isVarioqubFeatureToggleEnabled(
                VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED
            )
        }
    }

    fun onCheckBoxChanged(shoppingListProduct: ShoppingListProduct, isChecked: Boolean) {
        // Only one list mutation runs at a time, and taps made while one is in flight are dropped
        // rather than queued.
        if (actionJob?.isCompleted == false) {
            return
        }

        actionJob = launchLoadingErrorJob(throwableLogger, {}) {
            hapticInteractor.makeLoadingFeedback()
            cartManageHelper.updateProductStatus(listOf(shoppingListProduct), isChecked)
        }
    }

    fun onQuantityChanged(product: ShoppingListProduct, quantityIncreased: Boolean) {
        if (actionJob?.isCompleted == false) {
            return
        }

        actionJob = launchLoadingErrorJob(throwableLogger, {}) {
            cartManageHelper.updateProductQuantity(product, product.quantity)
        }
    }

    fun onDeleteProduct(product: ShoppingListProduct) {
        // Unlike the other actions, deletion does not check for a running job; it starts anyway
        // and replaces the stored reference to the previous one.
        actionJob = launchLoadingErrorJob(throwableLogger, {}) {
            cartManageHelper.deleteProductsFromList(listOf(product))
            appViewModel.updateTabBarCounters()
        }
    }

    fun onClearAllDone() {
        if (actionJob?.isCompleted == false) {
            return
        }

        actionJob = launchLoadingErrorJob(throwableLogger, {}) {
            val completedProducts = _uiState.value.rawProductList
                ?.filter(ShoppingListProduct::isDone)
                ?.sortedBy { it.shortProduct.name } ?: return@launchLoadingErrorJob

            if (completedProducts.isEmpty()) {
                return@launchLoadingErrorJob
            }

            cartManageHelper.deleteProductsFromList(completedProducts)
            appViewModel.updateTabBarCounters()
        }
    }

    fun onRepeatList() {
        if (actionJob?.isCompleted == false) {
            return
        }

        actionJob = launchLoadingErrorJob(throwableLogger, {}) {
            // A null list here means no data has been loaded, which is shown as an unexpected
            // error rather than being ignored.
            _uiState.value.rawProductList?.also {
                cartManageHelper.updateProductStatus(it, isDone = false)
            } ?: showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
        }
    }

    fun acceptListInvitation(token: String) {
        if (acceptListInvitationJob?.isCompleted == false) {
            return
        }

        // Only invitation token errors reach the user as a snackbar. Returning true marks every
        // failure as handled.
        acceptListInvitationJob = launchLoadingErrorJob({ exception ->
            if (exception is ShoppingListException && exception.isInvitationTokenException()) {
                showSnackbar(CommonSideEffect.SnackBar.error(exception.message))
            }

            true
        }, {}) {
            val listData = cartManageHelper.acceptListInvitation(token)
            listInvitationAcceptedLiveData.postValue(listData)
        }
    }

    fun requestData(isForceLocalFetch: Boolean = false) {
        // A refresh is skipped while another one is still running, so the flag passed to an
        // overlapping call is lost.
        if (requestDataJob?.isCompleted == false) {
            return
        }

        requestDataJob = launchLoadingErrorJob {
            val isLoggedIn = isUserLoggedIn()

            // запрашиваем дефолтный список покупок
            val shoppingList = cartManageHelper.getDefaultShoppingList()

            // если списка покупок нет, запустить загрузку с сервера и выйти
            val shoppingListProducts = shoppingList?.products ?: run {
                if (isLoggedIn) {
                    launchLoadingErrorJob { fetchListsFromServer() }
                }

                return@launchLoadingErrorJob
            }

            // роутинг для незалогиненного пользователя
            if (!isLoggedIn) {
                // An empty guest list needs no server comparison.
                if (shoppingListProducts.isNotEmpty()) {
                    fetchGuestData(shoppingListProducts, isForceLocalFetch)
                }
                return@launchLoadingErrorJob
            }

            // роутинг для залогиненного пользователя

            // сохранить время последнего обновления локального списка пользователя
            cartManageHelper.saveGuestListUpdateTimestamp()

            val dsShoppingList = shoppingList.listData
            // запрашиваем список товаров, которые не удалось загрузить на сервер
            val unsentUpdates = cartManageHelper.getPendingProductUpdates(dsShoppingList.shoppingListId)

            // если у локального списка покупок, созданного гостем, есть флаг needToUpload - выгружаем товары на сервер
            if (dsShoppingList.needToUpload) {
                migrateGuestList(dsShoppingList, unsentUpdates.map(PendingProductUpdate::productUpdate))
            }
            // иначе проверяем несохранившиеся изменения и запрашиваем обновления списка с сервера
            else if (unsentUpdates.isNotEmpty()) {
                // если остались неотправленные изменения товаров, пытаемся их отправить на сервер
                appViewModel.sendProductUpdatesToServer(dsShoppingList.shoppingListId, unsentUpdates)
            } else {
                // запрашиваем последнюю версию списка покупок
                fetchListUpdates(dsShoppingList, isForceLocalFetch)
            }
        }
    }

    /**
     * Загрузка данных для незалогиненных пользователей
     */
    private suspend fun fetchGuestData(shoppingListProducts: List<ShoppingListProduct>, isForceLocalFetch: Boolean) {
        try {
            // запрашиваем обновленные данные списка покупок
            val currentListProductIds = shoppingListProducts.map { it.shortProduct.id }
            // A missing context gives storeId 0, so the product lookup then runs against store 0.
            val serverProducts = catalogInteractor.getProductListByIds(storeId.toInt(), currentListProductIds)
            // сравнение актуального списка с данными с сервера
            cartManageHelper.compareServerProductsWithLocal(serverProducts?.map(ProductEntity::toShortProduct).orEmpty())
            _uiState.update {
                it.copy(inconsistent = false)
            }
            // сохранить время последнего обновления локального списка пользователя
            cartManageHelper.saveGuestListUpdateTimestamp()
            val lastUpdateTimestamp = cartManageHelper.guestListUpdateTimestamp
            lastUpdateTimestamp?.also { timestamp ->
                _uiState.update {
                    it.copy(lastLastUpdatedBlockInfo = timestamp)
                }
            }
        } catch (e: Throwable) {
            // Any failure while refreshing guest data switches the screen to the fullscreen error
            // through isFullscreenError, instead of going to the generic error handler.
            _uiState.update {
                it.copy(inconsistent = true)
            }
        }
    }

    /**
     * Загрузка данных для залогиненных пользователей
     */
    private suspend fun fetchListUpdates(dsShoppingList: ShoppingList, isForceLocalFetch: Boolean) {
        runCatching {
            // Failures are logged and swallowed, so a refresh never reaches the shared error state
            // from here.
            cartManageHelper.fetchListUpdates(storeId, dsShoppingList)
        }.onFailure { error ->
            CrashReporter.logException(error)

            if (error is ShoppingListException && error.isListDeletedException()) {
                // The server reports that the list no longer exists, so it is removed only
                // locally, without queueing a delete back to the server.
                cartManageHelper.deleteShoppingList(dsShoppingList, deleteFromServer = false)
                appViewModel.defaultListDeletedLiveData.postValue(dsShoppingList)
            }

        }
    }

    private suspend fun fetchListsFromServer() {
        // Loading stays true if the fetch throws, because the reset below is skipped.
        loading.postValue(true)

        // запрашиваем карточки списков покупок с сервера
        val fetchedLists = cartManageHelper.fetchShoppingLists()
        loading.postValue(false)

        // запросить данные списка покупок локально
        if (fetchedLists.isNotEmpty()) {
            requestData()
        }
    }

    private suspend fun migrateGuestList(dsShoppingList: ShoppingList, shoppingListProductDetailsList: List<ProductUpdate>) {
        cartManageHelper.migrateGuestList(dsShoppingList, shoppingListProductDetailsList, storeId)
    }

    fun setCommonItemsStateClose(itemId: String) {
        _uiState.update {
            it.copy(commonItemsStateClose = itemId)
        }
    }

    fun getTabBarData() {
        appViewModel.updateTabBarCounters()
    }

    //region Помощники

    fun convertShoppingListToUIModel(shoppingListWithProducts: ShoppingListWithProducts?) {
        val sortedListItems = shoppingListWithProducts?.products?.filter { !it.isDone }?.sortedBy { it.shortProduct.name }
        val sortedCheckedListItems = shoppingListWithProducts?.products?.filter(ShoppingListProduct::isDone)?.sortedBy { it.shortProduct.name }

        // имена товаров (результат не используется)
        sortedCheckedListItems?.map { it.shortProduct.name }
        sortedListItems?.map { it.shortProduct.name }

        // Products without a department name are collected into a trailing "Другое" group.
        val undoneProducts = sortedListItems?.filter { it.shortProduct.department?.name.isNullOrEmpty() }
        val sections = sortedListItems?.filter { it.shortProduct.department?.name.isNullOrEmpty().not() }
        // Department names are compared ignoring case, so names that differ only by case collapse
        // into one section. Products are then matched by exact name, so only products whose name
        // equals the kept spelling land in that section.
        val sectionsNames = sections?.mapNotNull { it.shortProduct.department?.name }
            ?.toSortedSet(Comparator { first, second -> first.compareTo(second, ignoreCase = true) })
        val undoneWithDepartments = mutableListOf<Pair<String, List<ShoppingListProduct>>>().apply {
           sectionsNames?.onEach { name ->
               val depProducts = sections.orEmpty().filter { it.shortProduct.department?.name == name }
               add(Pair(name, depProducts))
           }
            // "Другое" is added only when it has items and is always placed last.
            if (!undoneProducts.isNullOrEmpty()) add(Pair("Другое", undoneProducts))
        }

        val listHeaderItem = ListHeaderItem(shoppingListWithProducts?.listData?.name ?: "",
            shoppingListWithProducts?.products?.size ?: 0)

        val totalInfoItem = shoppingListWithProducts?.let {
            // The total is rounded to two decimals before formatting, for example 199.999 becomes
            // 200.0.
            val priceValue = cartManageHelper.calculateTotalPrice(it.products).round(2)
            val totalPrice = NumbersFormatter.formatPrice(priceValue)
            val lastUpdateDate = GlobusDateFormatter.formatLastUpdatedDate(
                it.listData.lastSyncDateTime?.toLocalDateTime() ?: LocalDateTime.now()
            )

            TotalListInfoItem(totalProductCount = it.products.size, priceString = totalPrice, lastUpdatedDateTime = lastUpdateDate)
        }

        // Null data shows the no-list placeholder, and an empty product list shows the empty-list
        // placeholder. Otherwise the list content is shown.
        val listState = when {
            shoppingListWithProducts == null -> AppError.TrackingError.UploadTrackingError.DEFAULT
            shoppingListWithProducts.products.isNullOrEmpty() -> AppError.TrackingError.ShippingTrackingError.DEFAULT
            else -> null
        }

        _uiState.update {
            it.copy(
                error = listState,
                listData = shoppingListWithProducts?.listData,
                showSkeleton = false,
                listHeaderItem = listHeaderItem,
                undoneWithDepartments = undoneWithDepartments.toImmutableList(),
                doneProducts = sortedCheckedListItems?.toImmutableList(),
                rawProductList = shoppingListWithProducts?.products,
                totalListInfoItem = totalInfoItem,
            )
        }
    }

    fun isUserLoggedIn(): Boolean = authTokenInteractor.isUserLoggedIn

    /**
     * A missing context is logged and falls back to 0 instead of throwing.
     */
    private val storeId: Long
        get() = contextRepository.getCachedContextSnapshot()?.storeId
            .also {
                if (it == null) {
                    CrashReporter.log("ShoppingListMainViewModel storeId is null")
                }
            } ?: 0L

    //endregion

    //region Аналитика

    fun trackOnClearClick(screen: EcomScreen) {
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf(
                "screen" to screen.screenName,
                "button_id" to "clear",
                "button_name" to "Очистить"
            ),
            screenId = screen
        )
    }

    fun trackOnDeleteItem(product: ShoppingListProduct, screen: EcomScreen) {
        val positionInfo = calculatePositionInfo(product)

        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf(
                "funct_block_id" to product.shortProduct.department?.id.toString(),
                "funct_block_name" to product.shortProduct.department?.name.toString(),
                "funct_block_position" to positionInfo.first,
                "product_id" to product.shortProduct.id,
                "product_name" to product.shortProduct.name,
                "product_card_position" to positionInfo.second,
                "button_id" to "delete_from_shoplist",
                "mini_product_type" to "shoplist"
            ),
            screenId = screen
        )
    }

    /**
     * Вычисляет позиционную информацию для товара
     * Возвращает Pair<секция, позиция>
     */
    private fun calculatePositionInfo(product: ShoppingListProduct): Pair<String, String> {
        val productId = product.shortProduct.id
        val undoneWithDepartments = uiState.value.undoneWithDepartments
        val doneProducts = uiState.value.doneProducts
        var sectionIndex = 0
        var positionInSection = 0

        // Проверяем невыполненные товары по секциям; позиция считается сквозной
        undoneWithDepartments?.forEach { (_, products) ->
            sectionIndex++
            products.forEach { p ->
                positionInSection++
                if (p.id == productId) {
                    // Positions are counted across all department sections rather than restarting
                    // per section, so the second item of the second section with two items in the
                    // first reports section "2", position "4".
                    return sectionIndex.toString() to positionInSection.toString()
                }
            }
        }

        // Секция для выполненных
        sectionIndex++
        doneProducts?.forEach { p ->
            positionInSection++
            if (p.id == productId && p.id == productId) {
                return sectionIndex.toString() to positionInSection.toString()
            }
        }

        // When the product is not found, this returns the section after the last department and
        // the total count of shown items.
        return sectionIndex.toString() to positionInSection.toString()
    }

    //endregion

    //region Показ онбординга

    fun checkOnboarding() {
        // The onboarding is shown at most once, and only while the shopping lists tab is selected.
        // The flag is saved right after posting.
        if (!configInteractor.shoppingListOnboradingShown &&
            bottomNavViewMode.selectedTab.value is ShoppingListsTab
        ) {
            showOnboarding.postValue(true)
            configInteractor.shoppingListOnboradingShown = true
        }
    }

    override val isAiCatalogSearchAllowed: Boolean
        get() = _isAiCatalogSearchAllowed

    /**
     * The lambda reads the state each time it is called, so it always reflects the latest value of
     * isInconsistent.
     */
    override fun isFullscreenError(): () -> Boolean = { _uiState.value.isInconsistent() }

    override fun onRefreshClick() {
        // The refresh button passes isForceLocalFetch as true.
        requestData(true)
    }

    fun findProductById(productId: String): ShoppingListProduct? {
        // If ids repeat, the last matching product wins.
        return _uiState.value.rawProductList?.findLast { it.id == productId }
    }
    //endregion
}
