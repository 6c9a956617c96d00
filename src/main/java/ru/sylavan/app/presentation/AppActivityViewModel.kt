/*
 * Holds the state that the activity and its screens share: one-shot events and LiveData that
 * screens observe, plus the jobs that fetch and authorize the user context, sync shopping-list
 * edits and send analytics. The init block starts long-lived collectors. Pending list updates are
 * compared with the previous emission and pushed per list, the cached context keeps the crash
 * reporter's user id current, and the header state is collected. Context fetches post into
 * sharedContext and sharedLkContext, while authorization results pass through
 * checkContextAuthorization, which chooses between contextAuthorized and
 * showBasketConflictProcess. The Job fields keep one run at a time each for tab counters, context
 * loading, forced logout and card fetching.
 */
package ru.sylavan.app.presentation

import app.presentation.util.HeaderStateCollector
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.platform.PlatformType
import app.platform.ServiceResolver
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.RECIPES_OPEN
import ru.sylavan.app.domain.model.SavedStore
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.domain.model.TabBarData
import ru.sylavan.app.domain.model.User
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.context.ContextAuthorizeEcomEventModel
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel
import ru.sylavan.app.domain.model.context.toAddressDetails
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.extension.androidx.lifecycle.call
import ru.sylavan.app.extension.androidx.lifecycle.postCall
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.BackMessage
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.model.ShortStoreItem
import ru.sylavan.app.presentation.model.StoreStatusItem
import ru.sylavan.app.presentation.rating.RatingInteractor
import ru.sylavan.app.presentation.recipes.model.ChangedRecipe
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.IsoDateTimeConverter
import ru.sylavan.app.util.SingleLiveEvent
import ru.sylavan.app.util.VolatileLiveData
import ru.sylavan.app.util.getRandomUUID
import timber.log.Timber

class AppActivityViewModel(
    userInteractor: UserInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val configInteractor: ConfigInteractor,
    private val ratingInteractor: RatingInteractor,
    internal val messagesInteractor: MessagesInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val currentDateProvider: CurrentDateProvider,
    private val authTokenInteractor: AuthTokenInteractor,
    internal val contextInteractor: ContextInteractor,
    private val storesInteractor: StoresInteractor,
    internal val cartManageHelper: CartManageHelper,
    private val configRepository: ConfigRepository,
    private val cardsInteractor: CardsInteractor,
    internal val contextRepository: CachedContextRepository,
    private val platformProvider: ServiceResolver,
) : BaseViewModel() {

    /** Диплинк из пуша */
    val pushDeepLinkEvent: SingleLiveEvent<AppLinkData> = SingleLiveEvent()

    /** Пуш с открытием внешней ссылки */
    val pushWebUrlEvent: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Written by postBackMessage, which wraps every message in a new Event; backMessageEvent below
     * exposes the same object as read-only LiveData.
     */
    val _backMessageEvent: MutableLiveData<Event<BackMessage>> =
        MutableLiveData()
    val backMessageEvent: LiveData<Event<BackMessage>> = _backMessageEvent

    val isCardBlocked = SingleLiveEvent<Boolean>()

    /** Распознанный номер карты */
    val detectedCardNumber = SingleLiveEvent<String>()

    val yandexKeyEvent = SingleLiveEvent<String>()

    /** Результат добавления в Google Pay */
    val addToGpayResult = SingleLiveEvent<Int>()

    val sharedSelectedStore = SingleLiveEvent<ShortStoreItem>()
    val sharedSelectedPvz = SingleLiveEvent<ShortStoreItem>()

    val storeStatusItemEvent = MutableLiveData<StoreStatusItem>()
    val storeStatusEvent = MutableLiveData<StoreStatus>()

    val updateDownloadedEvent = SingleLiveEvent<Unit>()

    /**
     * Posted by checkContextAuthorization whenever authorization did not end cleanly, and carries
     * both the response and the screen it came from.
     */
    val showBasketConflictProcess = SingleLiveEvent<ContextAuthorizeEcomEventModel>()

    val onSearchClearButtonClicked = OneShotMutableEventState<SearchMode>()

    /**
     * Filled by fetchContext and updateContextAsync, or, when the LK context request fails, by the
     * header-based fallback in updateContext and updateContextAsync.
     */
    var sharedLkContext = MutableLiveData<LkContext>()

    /* Изменения в корзине после смены контекста */
    val brataVexData: MutableLiveData<List<BrataVex>> = MutableLiveData()

    /**
     * Changed only through setNeedNavigateToMainFlow; nothing in this class reads it.
     */
    var isNeedNavigateToMainFlow = false
        private set

    /**
     * Channel() with no arguments is a rendezvous channel, so send suspends until a collector of
     * globalSnackbarEffect takes the value, and each snackbar reaches only one collector.
     */
    internal val _globalSnackbarEffect: Channel<SnackBarMessageOptions> by lazy {
        Channel()
    }
    /**
     * Created lazily on first access. Because it is built with receiveAsFlow, a new collector can
     * keep receiving after an earlier one was cancelled, and senders still waiting in
     * showGlobalSnackBar are then served.
     */
    val globalSnackbarEffect: Flow<SnackBarMessageOptions> by lazy {
        _globalSnackbarEffect.receiveAsFlow()
    }

    /** Канал для приема шаринга списка */
    val shoppingListInvitationLiveData = SingleLiveEvent<String>()

    /** Удалён список по умолчанию */
    val defaultListDeletedLiveData: VolatileLiveData<ShoppingList> =
        VolatileLiveData()

    /** Изменённый рецепт */
    val changedRecipeForHome = SingleLiveEvent<ChangedRecipe>()
    val changedRecipeForPromotions = SingleLiveEvent<ChangedRecipe>()

    val checkoutCreatedEvent = SingleLiveEvent<Any>()

    val paymentLinkEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val paymentEventHandled: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Fired by checkContextAuthorization only when the result is true and brataVex is null or
     * empty.
     */
    val contextAuthorized = SingleLiveEvent<Any>()

    /**
     * Called once contextAuthorizeWithBodyOnUnavailableProducts has returned, so the checkout is
     * read after the authorize request.
     */
    val refreshCheckoutEvent = SingleLiveEvent<Any>()

    val refreshProductsEvent = SingleLiveEvent<Any>()

    /** Результат проверки триггера оценки: можно ли показать диалог, и сам триггер */
    val ratingTriggerEvent = SingleLiveEvent<Pair<Boolean, RatingInteractor.RatingTrigger>>()

    /** Применённые фильтры операций */
    val appliedOperationFiltersLiveData = MutableLiveData<AppliedFilterData>(
        AppliedFilterData(),
    )

    val userEvent: LiveData<User?> = userInteractor.getLocalUserLiveData()

    /**
     * Each onProductUpdate posts a fresh random UUID. The value carries no data, so observers of
     * addProductEvent should treat every emission as a bare signal.
     */
    private val contextAnalyticsCash = MutableLiveData<String>()
    val addProductEvent: LiveData<String> = contextAnalyticsCash

    val topInsetLiveData = MutableLiveData(24f)
    var bottomInsetSystemBarsLiveData = MutableLiveData(48f)

    val isLostInternet = MutableLiveData<Boolean>()

    /**
     * These three come straight from contextInteractor; this class never posts to them.
     */
    val navigateToReceivingMethodSelectionFlag = contextInteractor.navigateToReceivingMethodSelectionLiveData()
    val navigateToHardUpdateSignal = contextInteractor.navigateToHardUpdateLiveData()
    val navigateToMainFlowWithResetSignal = contextInteractor.navigateToMainFlowWithResetLiveData()

    /**
     * Written only by updateTabBarCounters. On a failed load it keeps its last value.
     */
    private val tabBarDataLiveData = MutableLiveData<TabBarData>()
    val tabDataLiveData: LiveData<TabBarData> = tabBarDataLiveData

    /**
     * Fired by forceLogout after the local data cleaning has been launched.
     */
    private val _authSignal = MutableLiveData<Event<Unit>>()
    val authSignal: LiveData<Event<Unit>> = _authSignal

    private val _storeSelectionWasSkippedSignal = MutableLiveData<Event<Unit>>()
    val storeSelectionWasSkippedSignal: LiveData<Event<Unit>> = _storeSelectionWasSkippedSignal

    /**
     * Keyed by shopping-list id. sendProductUpdatesToServer cancels and replaces the entry for its
     * list, so only the newest batch per list is being synced.
     */
    private val listOfProductsSyncJobs = LinkedHashMap<String, Job>()

    /**
     * Each field holds the last job of its operation, so a new call can cancel that job or refuse
     * to start another while it runs.
     */
    private var getPackageInfoJob: Job? = null
    private var getLkContextJob: Job? = null
    private var softLogoutJob: Job? = null
    private var cardFetchingJob: Job? = null

    /**
     * Set to true only by setBottomNavIsInitialized and never reset here.
     */
    var isBottomNavInitialized: Boolean = false
        private set

    val isUserLoggedIn: Boolean
        get() = authTokenInteractor.isUserLoggedIn

    /**
     * Compares the purchase method from getPurchaseMethode with the HYPERMARKET code. With neither
     * a cached context nor a header, the fallback is that same code, so this reads true.
     */
    val isOfflineContext: Boolean
        get() = getPurchaseMethode() == SelectedReceivingMethod.HYPERMARKET.code

    /**
     * Every read delegates to cartManageHelper, so the value reflects whatever header state the
     * helper holds right now.
     */
    val headerLiveData: LiveData<Header?>
        get() = cartManageHelper.getCachedHeaderState()

    /**
     * Runs once per ViewModel. The crash reporter first gets the user from whatever context is
     * cached now, and the collector below keeps it updated afterwards.
     */
    init {
        CrashReporter.setUserId(contextRepository.getCachedContextSnapshot()?.userUuid)
        /** пробуем отложенно синхронизировать изменения со списком */
        launch(Dispatchers.IO) {
            // scan pairs each emission with the one before it. Starting from (empty, empty),
            // emissions A then B give (empty, A) and then (A, B), while the seed itself maps to an
            // empty map and sends nothing. The map step keeps only the current updates that are
            // not equal to one in the previous list and groups them by listId, so an entry that
            // stays pending is not sent twice. Any error is logged by catch and ends the
            // collection.
            cartManageHelper.getPendingListUpdatesFlow()
                .scan(Pair(emptyList<PendingProductUpdate>(), emptyList<PendingProductUpdate>())) { previous, current ->
                    Pair(previous.second, current)
                }
                .map { (previous, current) -> current.filterNot { it in previous }.groupBy { it.listId } }
                .catch { Timber.d(it) }
                .collect { updatesByList ->
                    updatesByList.forEach { (listId, updates) -> sendProductUpdatesToServer(listId, updates) }
                }
        }

        /* Задаем рандомное значение сессии */
        configRepository.saveSessionId(getRandomUUID())
        // A new random session id was saved just above, once per ViewModel instance, so each
        // instance reports one session_start, always with the home screen name.
        analyticsInteractor.track("session_start", mapOf("screen" to EcomScreen.HOME.screenName))

        viewModelScope.launch {
            // Follows every change of the cached context, including a change to null, so the crash
            // reporter's user id matches the current context.
            contextRepository.getCachedContextMutableStateFlow().collect {
                CrashReporter.setUserId(it?.userUuid)
            }
        }

        // The toolbar header follows the context, the personal context and the unread count.
        viewModelScope.launch { HeaderStateCollector(this@AppActivityViewModel).collectHeaderState() }

        // Only for logged-in users. After the 3600 ms delay in updateAnimated, this switches on
        // the tab bar notification counter animation.
        if (isUserLoggedIn) updateAnimated(true)
    }

    /**
     * Cancels a previous load that is still running, so an older result cannot land after a newer
     * request. Failures are swallowed, and the counters keep their old value.
     */
    fun updateTabBarCounters() {
        getPackageInfoJob?.apply { if (isActive) cancel() }

        getPackageInfoJob = launchLoadingErrorJob {
            try {
                // isOfflineContext is read when the job runs, so the counters match the purchase
                // method at that moment and not at call time.
                tabBarDataLiveData.value = cartManageHelper.getTabBarData(isOfflineContext)
            } catch (e: Exception) {
                // Счётчики остаются прежними
            }
        }
    }

    /*Анимированное значение нотификации таб бара*/
    fun notificationCounterAnimationStateFlow(): StateFlow<Boolean> = messagesInteractor.notificationCounterAnimationStateFlow()

    /** Оповещает об изменении товара */
    fun onProductUpdate() {
        contextAnalyticsCash.postValue(getRandomUUID())
    }

    fun setLaunchIsCommitted() {
        configInteractor.setLaunchIsCommitted()
    }

    /**
     * The count returned by updateAndGetUnreadCount is not used in this method.
     */
    fun getUnreadMessagesCount() {
        launchLoadingErrorJob {
            messagesInteractor.updateAndGetUnreadCount()
        }
    }

    /**
     * Sends on Main.immediate. Because the channel is rendezvous, this coroutine waits until a
     * collector takes the snackbar, and it is cancelled with viewModelScope if none ever does.
     */
    fun showGlobalSnackBar(snackbar: SnackBarMessageOptions) {
        viewModelScope.launch {
            withContext(Dispatchers.Main.immediate) {
                _globalSnackbarEffect.send(snackbar)
            }
        }
    }

    /**
     * Same as showGlobalSnackBar after a fixed 2000 ms delay. Both the delay and the send are
     * cancelled together with viewModelScope.
     */
    fun showGlobalSnackBarDelayed(snackbar: SnackBarMessageOptions) {
        viewModelScope.launch {
            delay(2000L)
            withContext(Dispatchers.Main.immediate) {
                _globalSnackbarEffect.send(snackbar)
            }
        }
    }

    /**
     * Each call launches its own coroutine that waits 3600 ms before setting the animation flag to
     * isAnimated.
     */
    fun updateAnimated(isAnimated: Boolean) {
        viewModelScope.launch {
            delay(3600L)
            messagesInteractor.setNotificationCounterAnimation(isAnimated)
        }
    }

    /**
     * The screen parameter is always the home screen name, whichever screen calls this.
     */
    fun trackProducеAvailable(event: String, bottomSheetName: String) {
        analyticsInteractor.track(
            event,
            mapOf(
                "bottomsheet" to bottomSheetName,
                "screen" to EcomScreen.HOME.screenName,
            ),
        )
    }

    /**
     * Трекает событие открытия избранного магазина
     */
    fun trackFavoriteStoreOpen(from: String) {
        analyticsInteractor.track(
            "MyStore_Open",
            mapOf("from" to from),
        )
    }

    /**
     * Трекает событие диалога изменений корзины
     */
    fun trackBasketChangesDialog(event: String, ecomScreen: EcomScreen) {
        // The bottomsheet value is fixed to the basket-difference screen name; only the event name
        // and the screen vary.
        analyticsInteractor.track(
            event,
            mapOf(
                "bottomsheet" to EcomScreen.СART_BASKET_DIFFERENCE.screenName,
                "screen" to ecomScreen.screenName,
            ),
        )
    }

    fun trackHardUpdateOpen() {
        analyticsInteractor.track("HardUpdate_Open")
    }

    fun trackHardUpdateConfirmClick() {
        analyticsInteractor.track("HardUpdate_Update_Tap")
    }

    fun trackDateFilterApply() {
        analyticsInteractor.track("History_DateFilter_Apply")
    }

    /**
     * The date is always sent, and every other field is added only when it is not blank, so the
     * empty-string defaults never reach analytics. For example, trackPushOpen(url = "u") sends
     * only date and url.
     */
    fun trackPushOpen(
        deepLink: String = "",
        url: String = "",
        notificationId: String = "",
        outboundId: String = "",
    ) {
        // The current local date and time from currentDateProvider, turned into a string by
        // IsoDateTimeConverter.
        val date = IsoDateTimeConverter.fromLocalDateTimeToString(currentDateProvider.localDateTime())
        val map = mutableMapOf<String, String>().apply {
            put("date", date)
            if (!deepLink.isBlank()) put("deeplink", deepLink)
            if (!url.isBlank()) put("url", url)
            if (!notificationId.isBlank()) put("notification_id", notificationId)
            if (!outboundId.isBlank()) put("outbound_id", outboundId)
        }
        analyticsInteractor.track("Notification_Open", map)
    }

    fun postBackMessage(backMessage: BackMessage) {
        val messageEvent = Event(backMessage)
        _backMessageEvent.postValue(messageEvent)
    }

    /**
     * Stops any earlier fetch first, so only the latest fetch runs. The card is not returned here,
     * and any exception from fetchCard is swallowed.
     */
    fun fetchCard() {
        stopFetchingCard() // Сигнал прерыванию корутины
        cardFetchingJob = launch(Dispatchers.IO) {
            try {
                cardsInteractor.fetchCard()
            } catch (e: Exception) {
                // Ошибка загрузки карты игнорируется
            }
        }
    }

    /**
     * Does nothing when no fetch was ever started.
     */
    fun stopFetchingCard() {
        cardFetchingJob?.cancel()
    }

    /**
     * Загружает контекст пользователя и контекст ЛК
     */
    suspend fun fetchContext() {
        fetchUserContext()
        val lkContext = contextInteractor.getLKContext()
        sharedLkContext.postValue(lkContext)
    }

    suspend fun fetchUserContext() {
        // postValue lets this run on any dispatcher. The value shows up on the main thread later,
        // not by the time this returns.
        sharedContext.postValue(contextInteractor.getContext())
    }

    /**
     * Sends the cached context back to the stores service. With no cached context, every argument
     * is null except the purchase method, which falls back to 1, and a pvzId that is not numeric
     * becomes null through toLongOrNull.
     */
    suspend fun patchContext() {
        val cachedContextSnapshot = contextRepository.getCachedContextSnapshot()
        val response = storesInteractor.postContext(
            cachedContextSnapshot?.storeId,
            cachedContextSnapshot?.purchaseMethod ?: 1,
            cachedContextSnapshot?.address?.toAddressDetails(),
            cachedContextSnapshot?.pvzId?.toLongOrNull(),
        )
        // brataVex is posted only when the response succeeded and lists at least one entry;
        // otherwise brataVexData keeps its old value.
        if (response.result) {
            val brataVex = response.brataVex
            if (!brataVex.isNullOrEmpty()) {
                brataVexData.postValue(brataVex)
            }
        }
    }

    /**
     * Returns early while a previous context job exists and has not completed, so repeated calls
     * share one running fetch.
     */
    fun updateContext() {
        if (getLkContextJob?.isActive == true || getLkContextJob?.isCompleted == false) {
            return
        }

        getLkContextJob = launchLoadingErrorJob {
            try {
                fetchContext()
            } catch (e: Exception) {
                // Запасной вариант: контекст из заголовка
                cartManageHelper.getUserContextHeader()?.let {
                    // The fallback builds an LkContext from the cached header alone: the saved
                    // store id with empty strings, the full address, empty lists and null in the
                    // sixth position. If there is no header, nothing is posted.
                    val contextType = it.contextType
                    val savedStore = SavedStore(it.savedStore, "", "")
                    val address = Address(it.fullAddress)
                    sharedLkContext.postValue(
                        LkContext(
                            emptyList(),
                            address,
                            emptyList(),
                            savedStore,
                            SavedStore(it.savedStore, "", ""),
                            null,
                            contextType,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Like updateContext, but loads only the LK context and skips fetchUserContext. Both share
     * getLkContextJob, so while either is running, a call to the other returns at once.
     */
    fun updateContextAsync() {
        if (getLkContextJob?.isActive == true || getLkContextJob?.isCompleted == false) {
            return
        }

        getLkContextJob = launchLoadingErrorJob {
            try {
                val lkContext = contextInteractor.getLKContext()
                sharedLkContext.postValue(lkContext)
            } catch (e: Exception) {
                // Запасной вариант: контекст из заголовка
                cartManageHelper.getUserContextHeader()?.let {
                    val contextType = it.contextType
                    val savedStore = SavedStore(it.savedStore, "", "")
                    val address = Address(it.fullAddress)
                    sharedLkContext.postValue(
                        LkContext(
                            emptyList(),
                            address,
                            emptyList(),
                            savedStore,
                            SavedStore(it.savedStore, "", ""),
                            null,
                            contextType,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Launched as its own job, so callers such as forceLogout do not wait for notAuthorizedLogout
     * to finish.
     */
    fun forcedLocalDataCleaning() {
        launchLoadingErrorJob {
            logoutInteractor.notAuthorizedLogout()
        }
    }

    /**
     * Ignored while the previous forceLogout job is still unfinished. The job uses a fresh
     * MutableLiveData as its loading target, and during its final 50 ms delay it still counts as
     * unfinished, so calls in that window return early.
     */
    fun forceLogout() {
        if (softLogoutJob?.isCompleted == false) return
        // A loading target of its own keeps the shared loading indicator hidden.
        softLogoutJob = launchLoadingErrorJob(loadingBlock = MutableLiveData()) {
            forcedLocalDataCleaning()
            _authSignal.postCall()
            delay(50L)
        }
    }

    /**
     * When no store id is cached, the failure is logged to the crash reporter and 0L is passed on
     * to the migration instead.
     */
    private suspend fun migrateGuestListOnAuthorization() {
        val storeId = contextRepository.getCachedContextSnapshot()?.storeId.run {
            if (this == null) {
                CrashReporter.log("migrateGuestListOnAuthorization storeId is null")
                0L
            } else {
                this
            }
        }
        cartManageHelper.migrateGuestListOnAuthorization(storeId)
    }

    /** Синхронизация изменений по листам покупок с сервером. */
    fun sendProductUpdatesToServer(listId: String, updates: List<PendingProductUpdate>) {
        // Only the earlier job for the same listId is cancelled; jobs syncing other lists keep
        // running.
        val job = listOfProductsSyncJobs[listId]
        job?.cancel()
        listOfProductsSyncJobs[listId] = launch { syncProductUpdates(listId, updates) }
    }

    /** Отменяет синхронизацию всех списков */
    fun stopShoppingListSync() {
        // Cancels every job in the map but leaves the entries in place; a later
        // sendProductUpdatesToServer for a list replaces its entry.
        listOfProductsSyncJobs.forEach { (_, job) -> job.cancel() }
    }

    fun getAppContextStateFlow(): StateFlow<AppContext?> = contextInteractor.getContextStateFlow()
    fun getLkContextStateFlow(): StateFlow<LkContext> = contextInteractor.getLkContextStateFlow()

    fun getCachedContextMutableStateFlow(): MutableStateFlow<AppContext?> =
        contextRepository.getCachedContextMutableStateFlow()

    val cachedContextSnapshot: AppContext?
        get() = contextRepository.getCachedContextSnapshot()

    /**
     * When the header is not ready, this logs to the crash reporter and returns null.
     */
    fun getCachedHeader(): Header? {
        val value = headerLiveData.value
        if (value == null) {
            CrashReporter.log("Cached context is requested but it's not ready")
        }
        return value
    }

    fun getPlatform(): PlatformType = platformProvider.getHandler()

    /**
     * The fallback order is the cached context's purchaseMethod, then the header's contextType,
     * then the HYPERMARKET code. For example, with no cached context and a header whose
     * contextType is 2, the result is 2.
     */
    fun getPurchaseMethode(): Int {
        val cachedContextSnapshot = contextRepository.getCachedContextSnapshot()
        if (cachedContextSnapshot == null) {
            return getCachedHeader()?.contextType ?: SelectedReceivingMethod.HYPERMARKET.code
        }
        return cachedContextSnapshot.purchaseMethod
    }

    fun setNeedNavigateToMainFlow(need: Boolean) {
        this.isNeedNavigateToMainFlow = need
    }

    /**
     * The callback and the event posting in checkContextAuthorization run before the guest list
     * migration and the tab counter refresh. An exception at any step is only logged, and the
     * remaining steps are skipped.
     */
    suspend fun contextAuthorize(
        screenNameEvent: EcomScreen,
        callback: (suspend (contextAuthAcrossGr: Boolean) -> Unit)? = null,
    ) {
        try {
            val contextAuthorize = contextInteractor.contextAuthorize()
            checkContextAuthorization(contextAuthorize, callback, screenNameEvent)
            migrateGuestListOnAuthorization()
            updateTabBarCounters()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Runs through launchAuthorizeWithBody without a callback, so the guest list is migrated only
     * after checkContextAuthorization has posted its event.
     */
    fun contextAuthorizeWithBodyOnVelreRex(
        basketSolution: BasketSolutionParam,
        basketSolutionProducts: List<LocalProduct>,
        screen: EcomScreen,
    ) {
        launchAuthorizeWithBody {
            val contextAuthorize =
                contextInteractor.contextAuthorizeWithBodyOnVelreRex(basketSolution, basketSolutionProducts, screen)
            checkContextAuthorization(contextAuthorize, null, screen)
        }
    }

    /**
     * Unlike the other body variant, this one does not pass the response to
     * checkContextAuthorization, so neither contextAuthorized nor showBasketConflictProcess is
     * posted from here.
     */
    fun contextAuthorizeWithBodyOnUnavailableProducts(purchaseMethodSolution: PurchaseMethodSolutionParam) {
        launchAuthorizeWithBody {
            contextInteractor.contextAuthorizeWithBodyOnUnavailableProducts(purchaseMethodSolution)
            // The checkout is read once the authorize has answered (products it removed are gone).
            refreshCheckoutEvent.call()
        }
    }

    /** Авторизация контекста с телом запроса и последующий перенос гостевого списка */
    private fun <T> launchAuthorizeWithBody(block: suspend () -> T) {
        // The block's result is ignored, and the migration runs only if the block completes
        // without throwing.
        launchLoadingErrorJob {
            block()
            migrateGuestListOnAuthorization()
        }
    }

    fun setBottomNavIsInitialized() {
        isBottomNavInitialized = true
    }

    fun callSkipStoreSelectionSignal() {
        _storeSelectionWasSkippedSignal.call()
    }

    /**
     * Does nothing for guests; for logged-in users the startup is logged on the IO dispatcher.
     */
    fun logAppStartup() {
        if (isUserLoggedIn) {
            launch(Dispatchers.IO) {
                contextInteractor.logAuthorizedStartup()
            }
        }
    }

    /* Инкапсулирует логику проверки кейса корзина*/
    private suspend fun checkContextAuthorization(
        contextAuthorize: ContextAuthorizeResponseModel,
        block: (suspend (contextAuthAcrossGr: Boolean) -> Unit)?,
        screen: EcomScreen,
    ) {
        // The callback always receives the result first. A true result with null or empty brataVex
        // fires contextAuthorized and stops. Any other case, whether a false result or a success
        // that lists changes, posts showBasketConflictProcess with the response and the screen.
        block?.invoke(contextAuthorize.result)
        if (contextAuthorize.result && contextAuthorize.brataVex.isNullOrEmpty()) {
            contextAuthorized.postCall()
            return
        }
        showBasketConflictProcess.postValue(ContextAuthorizeEcomEventModel(contextAuthorize, screen))
    }

    /** Считает событие-триггер оценки и сообщает активити, показывать ли диалог оценки */
    fun handleRatingTriggerEvent(trigger: RatingInteractor.RatingTrigger) {
        // ratingInteractor decides synchronously whether the dialog may show, and the pair of that
        // decision and the trigger is posted for the activity.
        ratingTriggerEvent.postValue(ratingInteractor.handleRatingTriggerEvent(trigger))
    }

    /** Уведомляет главную и акции об изменении рецепта */
    fun pushRecipeChanged(recipe: ChangedRecipe) {
        // The same recipe goes to two separate one-shot events, so home and promotions each
        // receive it even if the other has already consumed its event.
        changedRecipeForHome.postValue(recipe)
        changedRecipeForPromotions.postValue(recipe)
    }

    companion object

    /** The user context of the last fetch (fetchUserContext). */
    val sharedContext = MutableLiveData<AppContext?>()
    /**
     * The id of the active order the cart was last added to, kept for the activity's screens.
     */
    var activeOrderId: Int? = null
        /**
         * Set only through activeOrderStore; nothing in this class clears it back to null.
         */
        private set

    /**
     * Overwrites any earlier id without checking it.
     */
    fun activeOrderStore(id: Int) {
        activeOrderId = id
    }

    /**
     * Tells the cart screens that the cart was cleared, so they reload it.
     */
    val clearCartEvent = SingleLiveEvent<Any>()

    /** Tracks the opening of the recipes (from: where they were opened), as trackFavoriteStoreOpen does. */
    fun trackRecipesOpen(from: String) {
        // The event name comes from the shared RECIPES_OPEN constant rather than a literal, and
        // only the from parameter is attached.
        analyticsInteractor.track(
            RECIPES_OPEN,
            mapOf("from" to from),
        )
    }
}
