/*
 * Builds the home page's state and hands it to HomeFragment through LiveData events.
 * checkUserFavStoreCache starts loading. The regular or guest flow posts the AI search toggle and
 * the card info, then loadModules fetches the main page and either posts the update-required error
 * or posts the page to mainPageEvent. continueModulesRequestWithBadges, given that page and badge
 * sizes, maps the blocks and posts page data, notifications, the advertising module and the end of
 * loading. Picker changes then rewrite the product tapes inside pageDataEvent. Module errors
 * become fullscreen network or unexpected errors.
 */
package ru.sylavan.app.presentation.main.general.home

import androidx.lifecycle.MutableLiveData
import app.home.CheckUserFavStoreCacheCoroutine
import app.home.RemoveFavoriteCoroutine
import app.home.StartGuestBackgroundRequestsCoroutine
import app.home.StartModulesRequestCoroutine
import app.home.UnlockUserInteractionsCoroutine
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.request.CartChangedRequest
import ru.sylavan.app.data.model.response.AdvBusinessModule
import ru.sylavan.app.data.model.response.main_page.MainPageData
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.repository.VarioqubSettings
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.home.HomeInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.domain.model.main_page.toContentWithCache
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.RootCheckerRepository
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.base.viewmodel.QuantityInBasketPickerController
import ru.sylavan.app.presentation.base.viewmodel.QuantityPickerUIController
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.general.home.model.CardInfo
import ru.sylavan.app.BuildConfig
import ru.sylavan.app.extension.java.util.isNewVersionGreater
import ru.sylavan.app.presentation.main.general.home.model.ErrorWContext
import ru.sylavan.app.presentation.main.general.home.model.HomeErrorEvent
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.search.ds.SearchModeResolver
import ru.sylavan.app.presentation.search.ds.trackOnAiSearchClick
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Home page: loads the main page blocks, the bonus card and the store state, and tracks the
 * home screen's events. Built by HomeViewModelFactory.
 */
class HomeViewModel(
    private val appActivityViewModel: AppActivityViewModel,
    private val bottomNavViewModel: BottomNavViewModel,
    private val shouldSpendHotFirstLoadTimestamp: Boolean,
    private val scenario: String,
    private val coroutineScope: CoroutineScope,
    val userInteractor: UserInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val cartManageHelper: CartManageHelper,
    val storesInteractor: StoresInteractor,
    private val hapticInteractor: HapticInteractor,
    val messagesInteractor: MessagesInteractor,
    private val recipesInteractor: RecipesInteractor,
    private val homeInteractor: HomeInteractor,
    val catalogInteractor: CatalogInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    private val operationsInteractor: OperationsInteractor,
    private val balanceInteractor: BalanceInteractor,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor,
    private val oldEcomAnalyticsInteractor: OldEcomAnalyticsInteractor,
    private val cachedContextRepository: CachedContextRepository,
    private val configRepository: ConfigRepository,
    private val rootCheckerRepository: RootCheckerRepository,
    private val apiCreator: Moshi,
    private val contextInteractor: ContextInteractor,
    private val vpnStatusRepository: VpnStatusRepository,
) : BaseViewModel(), SearchModeResolver {

    // Haptic feedback, as used after adding a favourite.
    val feedbackManager: HapticInteractor
        get() = hapticInteractor

    // The shared activity ViewModel, exposed to callers outside this class.
    val sharedEvents: AppActivityViewModel
        get() = appActivityViewModel

    // Read by the fragment for the purchase method; its value is null until a context is cached.
    val cachedContextFlow: StateFlow<AppContext?>
        get() = cachedContextRepository.getCachedContextStateFlow()

    // False until updateAiSearchVisibility runs.
    private var aiCatalogSearchAllowed = false

    override val isAiCatalogSearchAllowed: Boolean
        get() = aiCatalogSearchAllowed

    // Holds the error to show; the fragment ignores null.
    internal val fullscreenErrorEvent = MutableLiveData<ErrorWContext?>()

    // The regular flow posts a card built from the fetched balance, and the guest flow posts
    // NoCard.
    internal val cardInfoEvent = MutableLiveData<CardInfo>()

    // Set true when loadModules starts. Set false on the update error, after the blocks are
    // posted, and in handleModulesError.
    val modulesLoadingEvent = MutableLiveData<Boolean>()

    /** The loaded page and whether it came from a refresh; the fragment adds its badge sizes. */
    val mainPageEvent = SingleLiveEvent<Pair<MainPageData, Boolean>>()

    // The blocks the screen shows. The picker reads and rewrites the product tapes in this list.
    val pageDataEvent = MutableLiveData<List<Any>>()

    // Never null once posted, because missing notifications become an empty list.
    val storeNotificationsEvent = MutableLiveData<List<Any?>>()

    // Null when the page has no advertising module.
    val advModuleEvent = MutableLiveData<AdvBusinessModule?>()

    val aiSearchVisibilityEvent = MutableLiveData<Boolean>()

    // Fired only when the root checker says the alert is needed.
    val rootedAlertEvent = SingleLiveEvent<Unit>()

    // Fired with call() when a guest tries to change a favourite.
    val favoritesErrorEvent = SingleLiveEvent<Void?>()

    // Starts true; unlockUserInteractions is the only place here that clears it, and nothing sets
    // it back.
    var isUserInteractionsLocked = true
        private set

    // Built on every access; every tracking call here sends at least this screen name.
    private val screenParams: Map<String, String>
        get() = mapOf("screen" to EcomScreen.HOME.screenName)

    // Login state decides between the regular and guest flows and whether favourites may change.
    fun isRegularUser(): Boolean = authTokenInteractor.isUserLoggedIn

    /**
     * Drops an earlier fullscreen error and loads the user's part of the page: balance and store
     * state for a regular user, store state only for a guest; then the page blocks.
     */
    fun checkUserFavStoreCache() {
        // Runs in the ViewModel's launch.
        launch { CheckUserFavStoreCacheCoroutine(this@HomeViewModel)() }
    }

    // The order is AI toggle, balance, card info, shared guest requests, then modules without
    // refresh. A failed balance fetch throws to the caller before the page loads.
    suspend fun startRegularBackgroundRequests() {
        updateAiSearchVisibility()
        val balance = balanceInteractor.fetchBalance()
        cardInfoEvent.postValue(CardInfo.newInstance(balance))
        StartGuestBackgroundRequestsCoroutine(this)()
        loadModules(false)
    }

    // Same as the regular flow but without a balance request; the card is always NoCard.
    suspend fun startGuestLoadingFlow() {
        updateAiSearchVisibility()
        cardInfoEvent.postValue(CardInfo.NoCard)
        StartGuestBackgroundRequestsCoroutine(this)()
        loadModules(false)
    }

    // postValue lets this run off the main thread.
    private suspend fun updateAiSearchVisibility() {
        aiCatalogSearchAllowed = contextInteractor.isVarioqubFeatureToggleEnabled(VarioqubSettings.IS_AI_CATALOG_SEARCH_ALLOWED)
        aiSearchVisibilityEvent.postValue(aiCatalogSearchAllowed)
    }

    // refresh = true comes from pull-to-refresh; a failure ends loading and shows a fullscreen
    // error.
    fun startModulesRequest(refresh: Boolean) {
        launch(createExceptionHandler { handleModulesError(it); true }) {
            StartModulesRequestCoroutine(this@HomeViewModel, refresh)()
        }
    }

    /**
     * Loads the page; when the backend names a newer app version than this one, the screen asks
     * for the update instead.
     */
    suspend fun loadModules(refresh: Boolean) {
        // Turns the shimmer on before the request.
        modulesLoadingEvent.postValue(true)
        val page = catalogInteractor.getMainPage()
        // When the check is true, loading stops and the update screen is posted. No page data is
        // sent, so the list keeps what it had.
        if (page.version.isNewVersionGreater(BuildConfig.VERSION_NAME)) {
            modulesLoadingEvent.postValue(false)
            fullscreenErrorEvent.postValue(ErrorWContext.newInstance(HomeErrorEvent.UPDATE_IS_AVAILABLE, null))
            return
        }
        // The refresh flag travels with the page, so continueModulesRequestWithBadges can later
        // update the tab counters.
        mainPageEvent.postValue(page.data to refresh)
    }

    /**
     * Maps the loaded blocks to the page's models (shopping list quantities filled in) and hands
     * them, the store notifications and the advertising module to the screen.
     */
    fun continueModulesRequestWithBadges(data: MainPageData, refresh: Boolean, badgeSize: BadgeSizeConstraints) {
        // Each block is mapped with an empty cache map, and each product's picker starts idle at
        // its basket quantity. Shopping list data is then appended.
        launch(createExceptionHandler { handleModulesError(it); true }) {
            val blocks = data.mainPageResponse.map { response ->
                val block = response.toContentWithCache(emptyMap()) { _, quantity -> quantityInBasketPicker.getIdlePickerState(quantity) }
                with(catalogInteractor) { block.appendShoppingListData() }
            }
            // Only the first bonus card block updates the stored card date; a page without one
            // leaves it unchanged.
            blocks.filterIsInstance<MainPageContentModel.BonusCard>().firstOrNull()?.let {
                balanceInteractor.updateLocalBonusCardDate(it)
            }
            // A missing list becomes empty, so old notifications are cleared.
            storeNotificationsEvent.postValue(data.storeNotifications.orEmpty())
            advModuleEvent.postValue(data.mainPageAdvModule)
            pageDataEvent.postValue(blocks)
            // Loading is switched off only after the page data is posted.
            modulesLoadingEvent.postValue(false)
            // Tab bar counters are updated only after a refresh, such as pull-to-refresh or an
            // email resend.
            if (refresh) getTabBarData()
            UnlockUserInteractionsCoroutine(this@HomeViewModel)()
        }
    }

    /** The tapes' pickers: a change goes to the cart, and the product's card shows it. */
    private val quantityInBasketPicker = object : QuantityInBasketPickerController<ProductEntityWithBadgeCacheData>(
        hapticInteractor, catalogInteractor, cachedContextRepository, ecomAnalyticsInteractor, oldEcomAnalyticsInteractor
    ) {
        // Picker analytics always name the home screen.
        override val screenIdBlock: () -> EcomScreen = { EcomScreen.HOME }

        // Searches every LocalShoppingListEntityWithCache block. It returns null when the page is
        // not loaded yet or the id is not shown.
        override fun getCurrentItemById(id: String): ProductEntityWithBadgeCacheData? =
            pageDataEvent.value.orEmpty().filterIsInstance<LocalShoppingListEntityWithCache>().flatMap { it.content }.find { it.id == id }

        // Replaces every product with a matching id, so a product shown in two tapes changes in
        // both.
        override fun changeItem(product: ProductEntityWithBadgeCacheData) = updateProducts { if (it.id == product.id) product else it }

        // The index by id makes each lookup direct. With changes for ids "a" and "b", an item "c"
        // gets null, and priceItemTransformation receives that null.
        override fun updatePriceInDataElements(changedElements: Collection<ProductEntity>, isImmediate: Boolean) {
            val changed = changedElements.associateBy { it.id }
            updateProducts { item -> priceItemTransformation(item, isImmediate) { changed[item.id] } }
        }

        // Only the Snack kind shows anything; other informers are ignored.
        override fun showConditionsDiffDialog(conditionsInformer: SingleItemConditionsInformer) {
            if (conditionsInformer is SingleItemConditionsInformer.Snack) showSnackBar(conditionsInformer.options)
        }

        // Goes to the outer class's getTabBarData, not to this object.
        override fun getTabBarData() = this@HomeViewModel.getTabBarData()

        // Basket counts go through the shared cart helper.
        override fun updateItemCount(localProduct: LocalProduct) = cartManageHelper.updateItemCount(localProduct)

        // Picker jobs run through launchLoadingErrorJob like the other jobs here.
        override fun startJob(block: suspend () -> Unit): Job = launchLoadingErrorJob { block() }
    }

    // The fragment sees the picker only through this UI-side interface.
    val quantityPickerUIController: QuantityPickerUIController<ProductEntityWithBadgeCacheData>
        get() = quantityInBasketPicker

    /** The page again with each product tape's products mapped. */
    private fun updateProducts(transform: (ProductEntityWithBadgeCacheData) -> ProductEntityWithBadgeCacheData) {
        // Uses the value setter, so it must run on the main thread. Before the first page it stays
        // null, and blocks other than product tapes pass through unchanged.
        pageDataEvent.value = pageDataEvent.value?.map { block ->
            if (block is LocalShoppingListEntityWithCache) block.updateContent(block.content.map(transform)) else block
        }
    }

    // An IOException, such as a socket timeout, becomes NETWORK_ERROR, and anything else becomes
    // UNEXPECTED_ERROR. Loading is switched off first.
    fun handleModulesError(e: Throwable) {
        modulesLoadingEvent.postValue(false)
        val event = if (e is IOException) HomeErrorEvent.NETWORK_ERROR else HomeErrorEvent.UNEXPECTED_ERROR
        fullscreenErrorEvent.postValue(ErrorWContext.newInstance(event, null))
    }

    suspend fun unlockUserInteractions() {
        // Once cleared, nothing here sets it back.
        isUserInteractionsLocked = false
    }

    fun checkRootedDevice() {
        // Posts only when the root checker reports that the alert is needed.
        if (rootCheckerRepository.getRootAlertNecessity()) rootedAlertEvent.postValue(Unit)
    }

    /**
     * Keeps the locally saved store in step with the store of the current context.
     */
    fun ignoreInfoNotification(notificationId: Int) {
        // Tells the server to stop showing the notification with this id. The fragment has already
        // removed it from the list itself.
        launch(createExceptionHandler()) { homeInteractor.ignoreInfoNotification(notificationId) }
    }

    fun setupSaveLocalStore(context: AppContext) {
        launch(createExceptionHandler()) {
            // It also selects when no store is saved, because a null id never equals the context's
            // id. A saved id equal to the context's id means no request.
            if (storesInteractor.getLocalFavoriteStoreAsIs()?.id != context.storeId) {
                // Fetches the context's store and saves it as the selected one.
                storesInteractor.selectStore(storesInteractor.fetchStore(context.storeId.toInt()))
            }
        }
    }

    /** Favourites need an account: a guest gets the favourites error instead. */
    fun changeFavorite(product: ProductEntity) {
        // The guest check comes first, so a guest never reaches add or remove. An isFavorite of
        // null counts as not favourite, so the product gets added.
        when {
            !isRegularUser() -> favoritesErrorEvent.call()
            product.isFavorite == true -> removeFavorite(product)
            else -> addFavorite(product)
        }
    }

    fun removeFavorite(product: ProductEntity) {
        // Runs through launchLoadingErrorJob like the other jobs here.
        launchLoadingErrorJob { RemoveFavoriteCoroutine(this, product)() }
    }

    private fun addFavorite(product: ProductEntity) {
        // The server add comes first. Haptic feedback, the app-wide copy with the new flag and the
        // tab counters follow only if it succeeds.
        launchLoadingErrorJob {
            catalogInteractor.addProductToFavorite(product.id, product.localProduct, EcomScreen.HOME)
            feedbackManager.makeLoadingFeedback()
            renderDuplicateProductsFavorite(product, true)
            getTabBarData()
        }
    }

    fun renderDuplicateProductsFavorite(product: ProductEntity, isFavorite: Boolean) {
        // A copy with the new flag goes to the shared refreshProductsEvent, so other lists holding
        // this product can update it.
        appActivityViewModel.refreshProductsEvent.postValue(product.copy(isFavorite = isFavorite))
    }

    fun getTabBarData() {
        // Counter updates go through the shared activity ViewModel.
        appActivityViewModel.updateTabBarCounters()
    }

    /**
     * Puts the products of the block's first order into the cart again.
     */
    suspend fun repeatOrder(order: MainPageContentModel.MyOrder) {
        // Only the first order of the block is repeated. A block without orders returns without
        // doing anything.
        val orderId = order.content.firstOrNull()?.id ?: return
        // The order detail supplies the products for the repeat request.
        val detail = operationsInteractor.getOnlineOrderDetail(orderId.toString())
        val result = cartManageHelper.repeatOrder(CartChangedRequest(detail.getRepeatOrderRequest()), EcomScreen.HOME)
        // The cart helper's result decides which snackbar is shown.
        showSnackBar(result.options)
        getTabBarData()
    }

    /**
     * The email card's "send again": the letter is sent once more and the page, loaded again,
     * counts down to the time the server allows the next one.
     */
    fun resendConfirmEmail() {
        // The server's lockedTill is stored before the page reloads with refresh = true, so the
        // email card reads the new time and the tab counters update too.
        launchLoadingErrorJob {
            userInteractor.setEmailDateTimer(userInteractor.resendConfirmEmail().lockedTill)
            loadModules(true)
        }
    }

    fun trackHomeScreenEvent(event: String) {
        // The screen parameter is added to the caller's event name.
        analyticsInteractor.track(event, screenParams)
    }

    fun trackSearchInputClick() {
        // Adds aIAnalyticsParams to the screen parameter.
        analyticsInteractor.track("search_input_click", screenParams + aIAnalyticsParams)
    }

    fun trackSearchButtonClick() {
        // Sends a fixed event name with only the screen parameter.
        analyticsInteractor.track("scan_button_click", screenParams)
    }

    fun trackOnAiSearchClick() {
        // AI search tracking is delegated with the HOME screen.
        analyticsInteractor.trackOnAiSearchClick(EcomScreen.HOME)
    }

    fun trackBasketChangesDialog(event: String) {
        // The caller chooses the event name; only the screen parameter is added.
        analyticsInteractor.track(event, screenParams)
    }

    fun trackProducеAvailable(event: String, bottomSheetName: String) {
        // Adds the bottom sheet's name to the screen parameter.
        analyticsInteractor.track(event, screenParams + ("bottom_sheet_name" to bottomSheetName))
    }
}
