/*
 * Runs the favorites screen: a two-column product grid with tag chips, sorting, filters, an
 * add-all button and full-screen error or empty states. Everything flows through the view model.
 * Paging states from renderStateEvent go to render, which feeds FavoritesController and posts
 * loading and error events. Those events come back through observers into loaderVisibility and
 * showFullscreenFavoritesError. Filters live in a ProductListBridge that receiveFilterParams
 * creates in its own Koin scope, and listenToRestartQueryUpdates reloads products whenever that
 * bridge signals. A three-second timer reports which product cards stayed on screen after
 * scrolling stops.
 */
package ru.sylavan.app.presentation.main.favorites.main

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import favorites.lambdas.GoToCatalogAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.databinding.FrFavoritesMainBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.androidx.lifecycle.Event
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.asFlow
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.getVisibleItemsIds
import ru.sylavan.app.extension.java.util.toNullIfBlank
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.adapter.delegation.BaseViewBindAdapter
import ru.sylavan.app.presentation.adapter.delegation.view.type.BaseViewType
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.extensions.getPixelFromDp
import ru.sylavan.app.presentation.main.favorites.main.adapter.FavoritesAdapter
import ru.sylavan.app.presentation.main.favorites.main.adapter.FavoritesController
import ru.sylavan.app.presentation.main.favorites.main.dialog.FavoriteSortDialog
import ru.sylavan.app.presentation.main.favorites.main.model.FavoritesErrorEvent
import ru.sylavan.app.presentation.main.filters.NewFilterEvent
import ru.sylavan.app.presentation.main.filters.ProductListBridge
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesBottomSheetDS
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.ProgressItem
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import ru.sylavan.app.presentation.model.trackFullscreenErrorFavorites
import ru.sylavan.app.presentation.navigation.FavoriteNavigation
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder
import ru.sylavan.app.presentation.welvanex.bottomsheet.AdultRestrictionBottomSheetDS
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.applyTopWindowInsets
import ru.sylavan.app.util.getRandomUUID

class FavoritesMainFragment : BaseRecyclerFragment<FrFavoritesMainBinding>() {
    private val navigator: FavoriteNavigation by inject()

    /**
     * The view model gets the host activity's scope, appViewModel and bottomNavViewModel as Koin
     * parameters, so the host must be an AppActivity or the cast throws.
     */
    internal val viewModel: FavoritesMainViewModel by viewModel {
        parametersOf((requireActivity() as AppActivity).appActivityScope, appViewModel, bottomNavViewModel)
    }

    override fun obtainViewModel() = viewModel

    /**
     * Must stay declared above showProductCallbackTimer. Property initializers run top to bottom,
     * so the timer built further down reads this value at construction.
     */
    private val TOUCH_DELAY = 3000L

    /**
     * Bound to the adapter's quantity change. The Boolean and Double arguments are ignored; only
     * the product and how its quantity changed are used for tracking and for the picker update.
     */
    private val restartEventHandler: (ProductEntityWithBadgeCacheData, Boolean, Double?, ChangeQuantityVariant) -> Unit =
        { productEntity, _, _, changeVariant ->
            viewModel.trackQuantityEditEvent(productEntity, changeVariant)
            viewModel.quantityPickerUIController.onPickerValueChange(productEntity)
        }

    private val pagerSwipeHandler: (String, Map<String, String>) -> Unit = { eventName, params ->
        viewModel.trackPagerSwipeLeftRight(eventName, params)
    }

    /**
     * Shows the item-limit snackbar, placed according to whether the bottom toolbar is visible (a
     * null visibility counts as hidden), then tracks the event.
     */
    private val orderLimitSnackHandler: () -> Unit = {
        SnackbarNotificationBuilder().fromOptions(SnackBarMessageOptions.QUANTITY_OF_ITEMS).create(
            binding.root,
            bottomNavViewModel.isBottomToolbarVisible.value == true,
        ).show()
        viewModel.trackFavoritesEvent("order_product_limit")
    }

    /**
     * Reads sortItemClickHandler only when invoked, so it works even though that property is
     * declared below it.
     */
    private val sortDialogOpener: () -> Unit = {
        FavoriteSortDialog.show(childFragmentManager, sortItemClickHandler)
    }

    private val sortItemClickHandler: (String) -> Unit = { sortId ->
        viewModel.onSortItemClick(sortId)
    }

    private val filterNavigationHandler: () -> Unit = {
        appNavigator.navigateToFilter(viewModel.scopeId)
    }

    private val favoriteUpdateHandler: (ProductEntityWithBadgeCacheData) -> Unit = { entity ->
        viewModel.updateProductFavorite(entity, screenId)
    }

    /**
     * Computed in onCreate from resources before the controller is built, and later passed on when
     * fetched pages are decorated with badges.
     */
    internal lateinit var badgeSizeConstraints: BadgeSizeConstraints
    private lateinit var favoritesAdapter: FavoritesAdapter
    private lateinit var controller: FavoritesController
    private var errorSnackbarView: SnackbarErrorView? = null

    /**
     * Points at the current bridge's event; it is replaced whenever a new filter produces a new
     * bridge.
     */
    private lateinit var restartQueryAndIsNewFilterEvent: OneShotEventState<NewFilterEvent>
    /**
     * Holds the collector started by listenToRestartQueryUpdates, so a re-subscription can cancel
     * the previous one.
     */
    private var restartQueryJob: Job? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.FAVOURITES

    override val screenParamsInitial: Map<String, String>
        get() = viewModel.aIAnalyticsParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the controller is created on the next lines, because the controller
        // receives these constraints.
        badgeSizeConstraints = with(BadgeSizeConstraints) { resources.getBadgeSizeConstraints() }
        // Uses the purchase method from the cached context snapshot, or the hypermarket code when
        // there is no snapshot or it has no method.
        val loadedPurchaseMethod = viewModel.getCachedContextSnapshot()?.purchaseMethod ?: SelectedReceivingMethod.HYPERMARKET.code
        val refreshProductsEvent = appViewModel.refreshProductsEvent
        val quantityPickerUIController = viewModel.quantityPickerUIController
        // Remembers the opened product so onResume can reload only the page that holds it instead
        // of restarting the list.
        val favoriteEntityClickListener: (ProductEntity) -> Unit = { productEntity ->
            viewModel.openedProductId = productEntity.id
            viewModel.trackClickProductMiniCard(
                shortProduct = productEntity,
                screen = screenId,
            )
            navigator.navigateFromFavoriteToProduct(
                findNavController(),
                productEntity.id,
                productEntity.name.toNullIfBlank() ?: productEntity.nameOptional.orEmpty(),
                screenId,
            )
        }
        // The adapter gets a lambda returning this fragment as its lifecycle owner, not the
        // fragment itself.
        val pageFragmentProvider = { this }
        val loadNextPageCallback: () -> Unit = { viewModel.loadNextPage() }
        favoritesAdapter = FavoritesAdapter(
            itemClickListener = favoriteEntityClickListener,
            changeProductQuantityListener = restartEventHandler,
            sortClickListener = sortDialogOpener,
            filterClickListener = filterNavigationHandler,
            addToFavoritesClickListener = favoriteUpdateHandler,
            trackEventListener = pagerSwipeHandler,
            purchaseMethod = loadedPurchaseMethod,
            productLimitEventListener = orderLimitSnackHandler,
            refreshProductsEvent = refreshProductsEvent,
            showPickerEventListener = quantityPickerUIController::showPicker,
            lifecycleOwner = pageFragmentProvider,
        )
        controller = FavoritesController(2.0f, context ?: requireContext(), favoritesAdapter, badgeSizeConstraints, loadNextPageCallback)
        // With no scope yet, a bridge is created with no tags and no sort option. onViewCreated
        // then reads that bridge's restart event.
        if (viewModel.scopeId.isNullOrBlank()) {
            receiveFilterParams(emptySet(), null)
        }

        // Products are only requested for a logged-in user.
        if (viewModel.isUserLoggedIn()) {
            viewModel.refreshProducts()
        }

        val context = appViewModel.sharedLkContext.value
        // Skipped entirely when the shared context is null. Otherwise setMode gets true for any
        // purchase method other than 1.
        context?.let { it ->
            viewModel.setMode(it.selectedPurchaseMethod != 1)
        }
    }

    override fun onBindUi() {
        super.onBindUi()
        binding.run {
            search.setSearchClickListener {
                // Classic search is ignored while the full-screen loader is showing. AI search and
                // the scanner are not gated this way.
                if (viewModel.fullscreenLoadingEvent.value != true) {
                    toSearchWithSharedTransition(search, SearchMode.CLASSIC)
                }
            }
            search.run {
                setAiSearchClickListener {
                    toSearchWithSharedTransition(search, SearchMode.AI)
                }
                setScannerClickListener {
                    appNavigator.navigateToScannerFlow(previousScreen = screenId)
                }
            }
            filterButton.setOnClickListener {
                appNavigator.navigateToFilter(viewModel.scopeId)
            }
            addAllProductButton.setOnClickListener {
                // A null offline flag is tracked as false.
                viewModel.trackAddAll(viewModel.isOfflineContext() == true)
                viewModel.onAddAllProductClick()
            }
            mainRecycler.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Dragging cancels the visibility timer and going idle restarts it. Product
                    // cards are therefore reported only after the list has rested for TOUCH_DELAY.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            showProductCallbackTimer.cancel()
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            showProductCallbackTimer.start()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    binding.mainRecycler.recycler.layoutManager?.let {
                        // GridLayoutManager extends LinearLayoutManager, so this branch also runs
                        // for the grid set up in setupRecycler.
                        if (it is LinearLayoutManager) {
                            val lastVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
                            // Example: with 10 items and position 9 fully visible, "scroll_down"
                            // is tracked. With an empty list, listSize() - 1 is -1, which equals
                            // NO_POSITION, so the second check keeps that case from being tracked.
                            if (controller.listSize() - 1 == lastVisibleItemPosition &&
                                lastVisibleItemPosition != RecyclerView.NO_POSITION
                            ) {
                                viewModel.trackFavoritesEvent("scroll_down")
                            }
                        }
                    }
                }
            })
            sortingTag.setOnClickListener {
                sortDialogOpener()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyTopWindowInsets()
        // Must be assigned before listenToRestartQueryUpdates reads it. It comes from the bridge
        // set up in onCreate or left on the view model from before.
        restartQueryAndIsNewFilterEvent = viewModel.bridge.restartQueryAndIsNewFilterEvent
        listenToRestartQueryUpdates()
        appViewModel.brataVexData.observeSafe(viewLifecycleOwner) { showBrataVexIfNeeded(it) }

        with(viewModel) {
            renderStateEvent.observeSafe(viewLifecycleOwner, ::render)
            fullscreenLoadingEvent.observeSafe(viewLifecycleOwner, ::loaderVisibility)
            // Each error event is handled once through EventObserver. That is how render's posted
            // values reach showFullscreenFavoritesError.
            fullscreenErrorEvent.observe(viewLifecycleOwner, EventObserver { showFullscreenFavoritesError(it) })
            successMessageEvent.observeSafe(viewLifecycleOwner, ::showSuccessSnack)
            tagsData.observeSafe(viewLifecycleOwner) {
                // The tag adapter reads tagsData directly, so a full refresh is enough after each
                // change.
                binding.favoriteTagsRecyclerView.adapter?.notifyDataSetChanged()
            }
            productCountData.observeSafe(viewLifecycleOwner) { count ->
                // The count comes as a text ("2 товара"): its number decides.
                binding.addAllProductButton.visibleOrGone((count.filter(Char::isDigit).toIntOrNull() ?: 0) > 0)
            }
            // Delivered once per event; see unavailableProductsBottomSheet for what each informer
            // does.
            showConditionsDiffDialog.observe(viewLifecycleOwner, EventObserver { unavailableProductsBottomSheet(it) })
        }
        // If store selection is skipped, the quantity picker goes back to its previous value.
        appViewModel.storeSelectionWasSkippedSignal.observe(viewLifecycleOwner, EventObserver {
            onStoreSelectionAbortion()
        })
        appViewModel.addProductEvent.observe(viewLifecycleOwner) {
            viewModel.refreshProducts()
        }
        viewModel.favUnauthErrorEvent.observe(viewLifecycleOwner) {
            appNavigator.navigateToAuthFlow(screenNameEvent = screenId)
        }
        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) {
            binding.newDisclaimerView.visibleOrGone(it.hasText())
        }
        // Fetched pages are completed with badge data using the constraints from onCreate, and the
        // list scrolls back to the top.
        viewModel.fetchResultAndPageEvent.observe(viewLifecycleOwner, EventObserver { (model, page) ->
            viewModel.continuePageFetchingWithBadges(model, page, badgeSizeConstraints)
            scrollToTop()
        })
        viewModel.isAiCatalogSearchAllowedLiveData.observe(viewLifecycleOwner) {
            // Both this observer and the one below set filterButton's visibility, so whichever
            // value arrives last decides.
            binding.filterButton.visibleOrInvisible(it)
        }

        viewModel.isSortingEnabled.observe(viewLifecycleOwner) {
            binding.filterButton.visibleOrGone(!it)
        }

        // The icon follows the context: a true offline flag shows the shopping list icon, while
        // false or null shows the online store icon.
        if (viewModel.isOfflineContext() == true) {
            binding.addAllProductButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_shopping_list, 0)
        } else {
            binding.addAllProductButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_online_store,
                0
            )
        }

        binding.categoryNameText.text = getText(R.string.favorites)
        binding.addAllProductButton.text = getText(R.string.favorite_add_all)
        // Runs on every view creation, so the indicator matches the bridge's current filters and
        // sort.
        updateFiltersIndicatorState()
        viewModel.getTabBarData()
        // The flag is cleared after tracking, so returning from filters is tracked only once.
        if (viewModel.bridge.isFromFilters) {
            viewModel.trackShowScreenEvent(viewModel.bridge.appliedFilters)
            viewModel.bridge.isFromFilters = false
        }
    }

    /**
     * Both the total time and the tick interval are TOUCH_DELAY, so onTick does nothing useful and
     * only onFinish matters.
     */
    private val showProductCallbackTimer: CountDownTimer = object : CountDownTimer(TOUCH_DELAY, TOUCH_DELAY) {

        override fun onFinish() {
            // The timer can finish after the fragment has left the foreground. Checking RESUMED
            // keeps binding access and tracking to the visible screen.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                binding.mainRecycler.recycler.layoutManager?.let {
                    if (it is GridLayoutManager) {
                        // These use findFirst/findLastVisibleItemPosition, so partly visible cards
                        // count too. Only items of the product class are kept as ids.
                        val firstCompletelyVisible = it.findFirstVisibleItemPosition()
                        val lastCompletelyVisible = it.findLastVisibleItemPosition()
                        val visibleItemsIds = favoritesAdapter.getVisibleItemsIds(
                            firstCompletelyVisible,
                            lastCompletelyVisible,
                            ProductEntityWithBadgeCacheData::class.java,
                        )
                        viewModel.trackShowProductCardEvent(
                            binding.categoryNameText.text.toString(),
                            visibleItemsIds,
                        )
                    }
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    override fun obtainSnackbarErrorView() = errorSnackbarView

    override fun useDefaultSystemInsets() = false

    /**
     * Stops the pending visibility report so nothing fires while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        showProductCallbackTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The auth state is rechecked on every resume, before the login check below decides
        // whether to reload.
        viewModel.checkUserAuthState()
        if (viewModel.isUserLoggedIn()) {
            // No product was opened, so the whole list restarts. Otherwise only the page
            // containing the opened product is reloaded.
            if (viewModel.openedProductId == null) {
                viewModel.restartProducts()
            } else {
                val newPage = controller.getPaginationPageByProductId(viewModel.paginationData.value, viewModel.openedProductId)
                // -1 means the product was not found in the pagination data. That case is logged
                // and nothing is reloaded.
                if (newPage == -1) {
                    CrashReporter.log("No page is found for openedProductId on resume")
                } else {
                    viewModel.restartProductsByPage(newPage)
                }
                // Cleared in both cases, so the next resume without a product click restarts the
                // full list.
                viewModel.openedProductId = null
            }
        }
        viewModel.trackShowScreenEvent(viewModel.bridge.appliedFilters)
        // The timer starts only when the list has items, so an empty screen reports no cards.
        if (controller.listSize() != 0) {
            showProductCallbackTimer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.getTabBarData()
    }

    /**
     * The indicator is shown when any price range, tag filter or selected tag id is present, or
     * when the sort differs from BY_POPULARITY. For example, no filters with a price sort still
     * shows it.
     */
    private fun updateFiltersIndicatorState() {
        val appliedFilterState = viewModel.bridge.filterParameters.appliedFilterState
        val appliedPriceFilters = appliedFilterState?.range.takeIf { appliedFilterState != null }?.map { it.toRequest() } ?: emptyList()
        val appliedTagFilters = appliedFilterState?.filter ?: emptyList()
        val appliedSort = viewModel.bridge.sortOptions
        val isAnyFilterApplied =
            appliedPriceFilters.isNotEmpty() || appliedTagFilters.isNotEmpty() || viewModel.bridge.tagsIds.isNotEmpty() || appliedSort != CatalogSortOptions.BY_POPULARITY
        binding.filterAppliedIndicator.visibleOrGone(isAnyFilterApplied)
    }

    /**
     * The running collector is cancelled and a new one is launched on the view's lifecycle scope,
     * so collection stops when the view is destroyed.
     */
    private fun listenToRestartQueryUpdates() {
        restartQueryJob?.cancel()
        restartQueryJob = viewLifecycleOwner.lifecycleScope.launch {
            restartQueryAndIsNewFilterEvent.asFlow().collect { event ->
                when (event) {
                    is NewFilterEvent.NewFilter -> {
                        // A new filter creates a new bridge with the event's tags and the old
                        // bridge's sort. Collection then moves to the new bridge's event.
                        // Re-subscribing cancels this collector's own job, but the non-suspending
                        // steps below still run for this event.
                        receiveFilterParams(event.tagsIds, viewModel.bridge.sortOptions)
                        restartQueryAndIsNewFilterEvent = viewModel.bridge.restartQueryAndIsNewFilterEvent
                        listenToRestartQueryUpdates()
                    }
                    else -> Unit
                }
                // For every event, including ones that are not a new filter, the list jumps to the
                // top, the indicator is refreshed and products restart.
                scrollToTop()
                updateFiltersIndicatorState()
                viewModel.restartProducts()
            }
        }
    }

    /**
     * Creates a Koin module with a random scope id that holds one ProductListBridge. The module is
     * loaded, a scope with that id is opened and the bridge is taken from it. The module must be
     * loaded before createScope and get, or the scope has no bridge definition.
     */
    private fun receiveFilterParams(ids: Set<String>?, sortOptions: CatalogSortOptions?) {
        viewModel.scopeId = getRandomUUID()
        viewModel.favoriteModule = module {
            scope(named(viewModel.scopeId)) {
                scoped<ProductListBridge> { viewModel.getNewFilterBridge(ids.orEmpty(), sortOptions) }
            }
        }
        loadKoinModules(viewModel.favoriteModule)
        viewModel.favoriteScope = getKoin().createScope(viewModel.scopeId, named(viewModel.scopeId))
        viewModel.bridge = viewModel.favoriteScope.get()
    }

    /**
     * The loader and the content are shown exclusively of each other.
     */
    internal fun loaderVisibility(isLoading: Boolean) {
        binding.loadingView.visibleOrGone(isLoading)
        binding.contentFavorite.visibleOrGone(!isLoading)
    }

    internal fun onStoreSelectionAbortion() {
        viewModel.quantityPickerUIController.fallbackToPreviousValue()
    }

    @Suppress("UNCHECKED_CAST")
    internal fun render(state: PaginatorContract.State) {
        when (state) {
            is PaginatorContract.State.Empty -> {
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = false
                }
                binding.sortingTag.visibleOrGone(false)
                viewModel.fullscreenLoadingEvent.postValue(false)
                // The posted EMPTY_RESULT has no branch of its own in
                // showFullscreenFavoritesError, so it ends in the empty-favorites branch with the
                // go-to-catalog button.
                viewModel.fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.EMPTY_RESULT))
                controller.isFullData = false
                controller.update(emptyList(), false)
            }
            is PaginatorContract.State.EmptyProgress -> {
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = false
                }
                // An empty list with a load in progress shows only the full-screen loader. No
                // error event is posted.
                viewModel.fullscreenLoadingEvent.postValue(true)
                controller.isFullData = false
                controller.update(emptyList(), false)
            }
            is PaginatorContract.State.EmptyError -> {
                // This state posts no error event itself, so whatever error view is already
                // showing stays as it is.
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = false
                }
                binding.sortingTag.visibleOrGone(false)
                viewModel.fullscreenLoadingEvent.postValue(false)
                controller.isFullData = false
                controller.update(emptyList(), false)
            }
            is PaginatorContract.State.Data<*> -> {
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = true
                }
                binding.sortingTag.visibleOrGone(true)
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NONE))
                // Each state that shows loaded data restarts the visibility timer, so the newly
                // shown cards are reported once the list rests.
                showProductCallbackTimer.start()
                controller.isFullData = false
                controller.update(state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>, false)
            }
            is PaginatorContract.State.Refresh<*> -> {
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = true
                }
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NONE))
                showProductCallbackTimer.start()
                controller.isFullData = false
                controller.update(state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>, false)
            }
            is PaginatorContract.State.NewPageProgress<*> -> {
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = true
                }
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NONE))
                controller.isFullData = false
                controller.update(state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>, true)
            }
            is PaginatorContract.State.FullData<*> -> {
                binding.mainRecycler.swipeRefresh.run {
                    isRefreshing = false
                    isEnabled = true
                }
                binding.sortingTag.visibleOrGone(true)
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NONE))
                showProductCallbackTimer.start()
                controller.isFullData = true
                controller.update(state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>, false)
            }
            is PaginatorContract.State.ReloadDataByPage<*> -> {
                // This state also shows the header and filter rows again before updating the list.
                binding.run {
                    headerLayout.visibleOrGone(true)
                    filtersLayout.visibleOrGone(true)
                    mainRecycler.swipeRefresh.isRefreshing = false
                    mainRecycler.swipeRefresh.isEnabled = true
                    sortingTag.visibleOrGone(true)
                }
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(Event(FavoritesErrorEvent.NONE))
                showProductCallbackTimer.start()
                controller.update(state.data as List<PagingGroupEntity<ProductEntityWithBadgeCacheData>>, false)
            }
            else -> Unit
        }
    }

    /**
     * Every event is tracked first. NONE only hides the error views, shows the list and returns
     * early, so it does not change the login-related views.
     */
    internal fun showFullscreenFavoritesError(event: FavoritesErrorEvent) {
        trackFullscreenErrorFavorites(event)
        if (event == FavoritesErrorEvent.NONE) {
            binding.errorInfoView.visibleOrGone(false)
            binding.errorBackground.visibleOrGone(false)
            binding.mainRecycler.recycler.visibleOrGone(true)
            return
        }
        // A logged-in user keeps search and the list under the error. A logged-out user sees only
        // the unauthorized title and login button.
        if (viewModel.isUserLoggedIn()) {
            binding.unauthorizedTitle.visibleOrGone(false)
            binding.loginButton.visibleOrGone(false)
            binding.search.visibleOrGone(true)
            binding.mainRecycler.recycler.visibleOrGone(true)
        } else {
            binding.unauthorizedTitle.visibleOrGone(true)
            binding.loginButton.visibleOrGone(true)
            binding.search.visibleOrGone(false)
            binding.mainRecycler.recycler.visibleOrGone(false)
        }
        // The favorites icon stays as the default for the unauthorized and empty branches; the
        // other branches replace it.
        var icon = R.drawable.ic_favorites
        val buttonAction: () -> Unit
        val title: Int
        val subtitle: Int
        val buttonText: Int
        // The when must assign every val in each branch. The five error branches offer a retry
        // through restartProducts, the unauthorized branch opens login, and anything else counts
        // as empty favorites.
        when (event) {
            FavoritesErrorEvent.USER_UNAUTHORIZED -> {
                buttonAction = { appNavigator.navigateToAuthFlow(screenNameEvent = screenId) }
                title = R.string.favorites_unauthorized_error_title
                subtitle = R.string.favorites_unauthorized_error_subtitle
                buttonText = R.string.login_to_account
            }
            FavoritesErrorEvent.NETWORK_ERROR -> {
                buttonAction = { viewModel.restartProducts() }
                title = R.string.error_network_title
                subtitle = R.string.error_network_subtitle
                icon = R.drawable.ic_network_error
                buttonText = R.string.refresh
            }
            FavoritesErrorEvent.UNEXPECTED_ERROR -> {
                buttonAction = { viewModel.restartProducts() }
                title = R.string.error_unexpected_title
                subtitle = R.string.error_unexpected_subtitle_new
                icon = R.drawable.ic_error_big
                buttonText = R.string.refresh
            }
            FavoritesErrorEvent.CF_VPN -> {
                buttonAction = { viewModel.restartProducts() }
                title = R.string.error_cf_vpn_title
                subtitle = R.string.error_cf_vpn_subtitle
                icon = R.drawable.ic_vpn_big
                buttonText = R.string.refresh
            }
            FavoritesErrorEvent.WAF_INCORRECT_REQUEST -> {
                buttonAction = { viewModel.restartProducts() }
                title = R.string.error_waf_incorrect_request_title
                subtitle = R.string.error_waf_incorrect_request_subtitle
                icon = R.drawable.ic_error_big
                buttonText = R.string.refresh
            }
            FavoritesErrorEvent.CF_INCORRECT_REQUEST -> {
                buttonAction = { viewModel.restartProducts() }
                title = R.string.error_cf_incorrect_request_title
                subtitle = R.string.error_cf_incorrect_request_subtitle
                icon = R.drawable.ic_error_big
                buttonText = R.string.refresh
            }
            else -> {
                buttonAction = GoToCatalogAction(this)
                title = R.string.favorites_empty_error_title
                subtitle = R.string.favorites_empty_error_subtitle
                buttonText = R.string.empty_cart_go_to_catalog
            }
        }
        binding.errorInfoView.visibleOrGone(true)
        binding.errorBackground.visibleOrGone(true)
        binding.errorInfoView.run {
            bindTitle(title)
            bindSubtitle(subtitle)
            bindButtonText(buttonText)
            showButton(true)
            bindIcon(icon)
            // The click listener is set on the whole error view, not only on its button.
            setOnClickListener { buttonAction() }
        }
        // The login button always opens the auth flow, whatever the event.
        binding.loginButton.setOnClickListener {
            appNavigator.navigateToAuthFlow(screenNameEvent = screenId)
        }
    }

    private fun showSuccessSnack(messageRes: Int) {
        binding.mainRecycler.recycler.showSnackMessage(messageRes, R.color.successColor)
    }

    /**
     * The search view is paired with the shared transition name, so navigation can animate it into
     * the search screen.
     */
    internal fun toSearchWithSharedTransition(view: View, mode: SearchMode) {
        val extras = FragmentNavigatorExtras(view to getString(R.string.search_transition))
        navigator.navigateFromFavoriteToSearch(
            findNavController(),
            mode = mode,
            extras = extras,
            previousScreen = screenId,
        )
    }

    private fun unavailableProductsBottomSheet(informer: SingleItemConditionsInformer) {
        when (informer) {
            is SingleItemConditionsInformer.AdultDeliveryBottomSheet -> {
                // Remembers whether the restriction was accepted before the sheet is closed
                var isConfirmed = false
                // Accepting through onFinishListener sets the flag. Closing the sheet without
                // accepting reverts the quantity picker.
                AdultRestrictionBottomSheetDS.show(
                    childFragmentManager,
                    informer.itemId,
                    onFinishListener = { _, _, _ -> isConfirmed = true },
                    onBSClosed = {
                        if (!isConfirmed) {
                            viewModel.quantityPickerUIController.fallbackToPreviousValue()
                        }
                    },
                )
            }
            is SingleItemConditionsInformer.Snack -> viewModel.showSnackBar(informer.options)
            else -> Unit
        }
    }

    override fun scrollToTop() {
        binding.mainRecycler.recycler.smoothScrollToPosition(0)
    }

    /**
     * Runs after the base setup. It relies on favoritesAdapter, which is assigned in onCreate.
     */
    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        binding.mainRecycler.run {
            recycler.run {
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Group entities and progress items span both columns, and products take
                        // one. For example, a group at position 0 fills a row and the next two
                        // products share the row below.
                        override fun getSpanSize(position: Int) =
                            when (favoritesAdapter.items[position] is PagingGroupEntity<*> || favoritesAdapter.items[position] is ProgressItem) {
                                true -> 2
                                else -> 1
                            }
                    }
                }
                // Padding of margin_medium_4 on every side, with clipToPadding off, lets cards
                // scroll through the padding area.
                clipToPadding = false
                val margin = resources.getDimension(R.dimen.margin_medium_4).toInt()
                setPadding(margin, margin, margin, margin)
            }
            // Pull-to-refresh restarts the product list from the beginning.
            swipeRefresh.setOnRefreshListener {
                viewModel.restartProducts()
            }
        }
        setupTagsRecyclerView()
    }

    /**
     * Returns the adapter built in onCreate, so this must not be called before onCreate.
     */
    override fun createAdapter() = favoritesAdapter

    /**
     * Also stores the snackbar view, so obtainSnackbarErrorView returns null until this has run.
     */
    override fun createErrorObserver(): ErrorHandler {
        errorSnackbarView = SnackbarErrorView(childFragmentManager, binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel)
        return ErrorHandler(
            appViewModel,
            errorSnackbarView!!,
            navParams = snackLinkNavigationParams,
        )
    }

    private fun setupTagsRecyclerView() {
        BaseViewBindAdapter().apply {
            register(BaseViewType.TAG)
            dataSource = object : BaseViewBindAdapter.AdapterDataSource {
                override fun getItemByPosition(adapterPosition: Int): Any {
                    // Safe only because getItemCount returns 0 when tagsData is null, so no item
                    // is requested then. Each tag gets a 1-based position: adapter position 0
                    // becomes 1.
                    val item = viewModel.tagsData.value!!.toList()[adapterPosition]
                    return item.copy(position = adapterPosition + 1)
                }

                override fun getItemCount(): Int {
                    return viewModel.tagsData.value?.size ?: 0
                }
            }
            interactionListener = object : BaseViewBindAdapter.AdapterInteractionListener {
                // After a tag click the tag row scrolls back to its start.
                override fun onItemClick(boundItem: Any) {
                    viewModel.onTagClicked(boundItem as TagEntity)
                    binding.favoriteTagsRecyclerView.scrollToPosition(0)
                }
            }
            binding.favoriteTagsRecyclerView.adapter = this
        }
        // Adds an 8 dp offset between tag items.
        binding.favoriteTagsRecyclerView.addItemDecoration(
            OffsetsDecorator(requireView().getPixelFromDp(8).toInt(), 0, true),
        )
    }

    /**
     * Shows the basket changes sheet for each list that appears. Finishing it restarts products,
     * and closing it refreshes the tab bar data.
     */
    internal fun showBrataVexIfNeeded(diffs: List<BrataVex>) {
        BasketChangesBottomSheetDS.show(
            childFragmentManager,
            brataVexModel = diffs.map { it.toDomainModel() },
            onFinishListener = { viewModel.restartProducts() },
            onBSClosed = { viewModel.getTabBarData() },
        )
        viewModel.trackBasketChangesDialog("produc\u0435_info_popup")
    }
}
