/*
 * Shows a paginated grid of products for either a catalog category or a search result, with a
 * search bar, filter and sort buttons, tag chips and cart, quantity and favorite actions. onCreate
 * builds the adapter and controller and, the first time the view model is used, creates a Koin
 * scope holding a ProductListBridge seeded from the navigation arguments. Paginator states from
 * the view model reach render through renderStateEvent, which drives swipe-refresh, fullscreen
 * loading and error views and controller updates. Item actions go to the view model with ecommerce
 * params built by the controller, and a countdown timer reports products left on screen after
 * scrolling. onResume then retries a pending favorite, refreshes, or reloads the page that holds a
 * product just opened.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.databinding.FrProductListBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.android.app.openCustomTabIntent
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.getVisibleItemsIds
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.adapter.delegation.BaseViewBindAdapter
import ru.sylavan.app.presentation.adapter.delegation.view.type.BaseViewType
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.presentation.welvanex.UnavailableProductsDialog
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.paginator.PaginatorContract
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.extensions.getPixelFromDp
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.adapter.ProductAdapter
import ru.sylavan.app.presentation.main.catalog.productlist.adapter.ProductListController
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.SortingDialog
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.model.ProductListParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.util.getRandomUUID

/**
 * adapter and controller are lateinit and are only assigned in onCreate, so the base-class hooks
 * that use them, such as createAdapter, must not run before onCreate.
 */
class ProductListFragment :
        BaseRecyclerFragment<FrProductListBinding>() {

    /**
     * Set by the bridge's restartQueryEvent observer and read in the update callback given to
     * ProductListController. That callback scrolls to position 0 and clears the flag, so only the
     * first update after a restarted query jumps to the top.
     */
    var scrollToTopOnUpdate: Boolean = false

    private val configRepository: ConfigRepository by inject()

    private val args: ProductListFragmentArgs by navArgs()

    /**
     * The Koin factory receives the navigation parameters and the activity-level appViewModel, so
     * the view model is bound to this list's arguments.
     */
    private val viewModel: ProductListViewModel by viewModel {
        parametersOf(args.productListParameters, appViewModel)
    }

    private val catalogNavigator: CatalogNavigator by inject()

    private lateinit var adapter: ProductAdapter
    private lateinit var controller: ProductListController
    /**
     * Cached by obtainSnackbarErrorView and cleared in onDestroyView, because it keeps a reference
     * to the recycler of one specific view.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Decides the screen name, how the search bar buttons behave, and the search flag sent with
     * every analytics call.
     */
    private val isSearchResult: Boolean
        get() = args.productListParameters.type == ProductListParameters.Type.SEARCH_RESULT

    val screenName: EcomScreen
        get() = if (isSearchResult) EcomScreen.SEARCH_PRODUCT_LIST
        else EcomScreen.CATALOG_SECOND_LEVEL

    /**
     * Returns the instance built in onCreate. Reaching this before onCreate throws
     * UninitializedPropertyAccessException on the lateinit property.
     */
    override fun createAdapter(): ProductAdapter {
        return adapter
    }

    override fun createErrorObserver(): ErrorHandler {
        // The snackbar view is supplied lazily through a lambda, so it is only built when an error
        // is actually shown. The `!!` never fails because obtainSnackbarErrorView returns a
        // non-null value.
        return getDualErrorHandler { obtainSnackbarErrorView()!! }
    }

    /**
     * Built lazily and cached per view, so the error handler and render share one snackbar view
     * bound to the current recycler.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView {
        return snackbarErrorView ?: SnackbarErrorView(
                childFragmentManager,
                binding.productListRecycler.recycler,
                bottomNavViewModel = bottomNavViewModel
        ).also { snackbarErrorView = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A later view gets a new snackbar view bound to its own recycler, not one tied to the
        // destroyed view.
        snackbarErrorView = null
    }

    override fun obtainViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onBindUi() {
        super.onBindUi()
        binding.run {
            imageviewBackButton.setOnClickListener { requireActivity().onBackPressed() }
            search.setSearchClickListener { toSearchWithSharedTransition(search) }
            // In search-result mode the clear button returns to the previous screen. A catalog
            // list wires the scanner button instead.
            if (isSearchResult) {
                search.setOnClearButtonClicked {
                    requireActivity().onBackPressed()
                }
            } else {
                search.setScannerClickListener {
                    appNavigator.navigateToScannerFlow(previousScreen = screenName)
                }
            }
            imageViewFilterButton.setOnClickListener {
                onFilterClick.invoke()
            }
            buttonSort.setOnClickListener {
                onSortClick.invoke()
            }
            productListRecycler.recycler.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Idle starts the visibility timer and dragging cancels it. Products are
                    // therefore reported only after the list has stayed still for
                    // SHOW_PRODUCT_EVENT_TIME.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        showProductCallbackTimer.start()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        showProductCallbackTimer.cancel()
                }

                override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // GridLayoutManager extends LinearLayoutManager, so this cast succeeds with
                    // the grid set in setupRecycler. The early return only applies to other layout
                    // managers.
                    val lm = binding.productListRecycler.recycler.layoutManager as? LinearLayoutManager
                            ?: return
                    val lastCompletelyVisiblePosition: Int = lm.findLastCompletelyVisibleItemPosition()

                    // For 20 products the event fires when position 19 is fully visible. With an
                    // empty list, size minus one is -1, which equals NO_POSITION, so the second
                    // check keeps an empty list from matching.
                    if (controller.productsItemsListSize - 1 == lastCompletelyVisiblePosition && lastCompletelyVisiblePosition != RecyclerView.NO_POSITION) {
                        viewModel.trackEvent("scroll_down", isSearchResult)
                    }
                }
            })

            textViewCategoryName.text = args.productListParameters.getToolbarTitle()

            // In search mode the title row is hidden and the query is shown in the search field
            // instead.
            if (isSearchResult) {
                textViewCategoryName.visibility = View.GONE
                categoryNameSeparator.visibility = View.GONE
                search.setQuery(args.productListParameters.getToolbarTitle())
            }
            textViewCategoryName.text = args.productListParameters.getToolbarTitle()
            toolbarView.visibleOrGone(true)
            // Also called from onViewCreated after a return from the filters screen. It reads the
            // bridge, so it depends on the scope set up in onCreate.
            trackScreenShown()
        }
    }

    private fun toSearchWithSharedTransition(view: View) {
        // From search results, going back returns to the search screen. From the catalog it
        // navigates forward, using the search view as a shared element under the search_transition
        // name.
        if (isSearchResult) {
            activity?.onBackPressed()
        } else {
            val extras = FragmentNavigatorExtras(view to getString(R.string.search_transition))
            catalogNavigator.navigateFromCatalogToSearch(
                    findNavController(),
                    args.productListParameters.categoryId,
                    mode = SearchMode.CLASSIC,
                    previousScreen = screenName,
                    extras = extras
            )
        }
    }

    private fun showSuccessSnack(messageRes: Int) {
        binding.productListRecycler.recycler.showSnackMessage(messageRes, R.color.successColor)
    }

    /**
     * Sends the currently applied filters from the bridge together with the category name, the
     * search hint and the real search query.
     */
    private fun trackScreenShown() {
        viewModel.trackShowScreenEvent(
            isSearchResult,
            args.productListParameters.getCategoryNameForAnalytycs(),
            args.productListParameters.searchHintData,
            viewModel.bridge.appliedFilters,
            args.productListParameters.realSearchQuery
            )
    }

    /**
     * The click handlers are stored as properties so the toolbar buttons and the adapter built in
     * onCreate share the same instances. Property initializers run at construction, before
     * onCreate reads them. The filter screen gets viewModel.scopeId, which names the Koin scope
     * holding this list's bridge.
     */
    private val onFilterClick: () -> Unit = {
        viewModel.trackFilterClick()

        viewModel.isNavigationFromSearchResultToFilter()

        appNavigator.navigateToFilter(viewModel.scopeId, if (isSearchResult) EcomScreen.SEARCH_PRODUCT_LIST
        else EcomScreen.CATALOG_SECOND_LEVEL)
    }

    /**
     * The sorting dialog sends the chosen sort id back through onSortItemSelected.
     */
    private val onSortClick: () -> Unit = {
        viewModel.trackSortingClick()
        SortingDialog.show(childFragmentManager, onSortItemSelected)
    }

    private val onSortItemSelected: (String) -> Unit = { sortId ->
        viewModel.onSortItemClick(sortId)
    }

    private val onOpenUrl: (String) -> Unit = {
        requireActivity().openCustomTabIntent(
                it
        )
    }

    /**
     * Used by the adapter and by the quantity-picker observer. The category name is read from the
     * title text at call time, so it matches whatever categoryEntityData last set there. The
     * params carry the variant, the quantity and the real search query.
     */
    private val onAddToShoppingList: (ProductEntity, Boolean, Double?, ChangeQuantityVariant) -> Unit = { shortProduct, checked, quantity, variant ->
        viewModel.trackProductAdd(
        )

        val categoryName = binding.textViewCategoryName.text

        viewModel.onAddToShoppingListClick(
            shortProduct,
            checked,
            controller.getEcommerceProductParams(shortProduct, categoryName, isSearchResult, variant, quantity, args.productListParameters.realSearchQuery), args.productListParameters.searchHintData)
    }

    /**
     * Mirrors onAddToShoppingList, but without a checked flag. The quantity may be null, as it is
     * when the picker drops to zero.
     */
    private val onRemoveFromShoppingList: (ProductEntity, Double?, ChangeQuantityVariant) -> Unit = { shortProduct, quantity, variant ->
        val nameCategory = binding.textViewCategoryName.text

        viewModel.onRemoveFromShoppingListClick(
            shortProduct,
            controller.getEcommerceProductParams(shortProduct, nameCategory, isSearchResult, variant, quantity, args.productListParameters.realSearchQuery), args.productListParameters.searchHintData)
    }

    /**
     * Here getEcommerceProductParams is not given the search hint, so copy adds it to the params
     * afterwards.
     */
    private val onProductFavoriteClick: (ProductEntity) -> Unit = { shortProduct ->
        viewModel.updateProductFavorite(
                isSearchResult,
                shortProduct,
                binding.textViewCategoryName.text.toString(),
                controller.getEcommerceProductParams(shortProduct, binding.textViewCategoryName.text, isSearchResult, searchQuery = args.productListParameters.realSearchQuery).copy(searchHint = args.productListParameters.searchHintData),
                viewModel.bridge.appliedFilters
        )
    }

    private val onAgeRestrictionClick: () -> Unit = {
        viewModel.trackAgeEvent("order_18_yes", isSearchResult)
    }

    private val onOrderLimitClick: () -> Unit = {
        viewModel.trackEvent("order_product_limit", isSearchResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as lifecycle owner, so it only intercepts
        // back presses while the fragment is started, and it pops the nav back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
        // If the app context is not known yet, the view model's mode is left unchanged.
        appViewModel.getAppContextStateFlow().value?.let {
            viewModel.setMode(it.isOnlineContext())
        }
        // Without an app context, the adapter falls back to the hypermarket receiving-method code
        // and to online mode.
        val purchaseMethod = appViewModel.getAppContextStateFlow().value?.purchaseMethod
                ?: SelectedReceivingMethod.HYPERMARKET.code
        val isOffline = appViewModel.getAppContextStateFlow().value?.isOfflineContext() ?: false

        // An item click stores openedProductId before navigating. onResume uses it to reload only
        // the page that contains that product, then clears it.
        adapter = ProductAdapter(
                {
                    viewModel.openedProductId = it.id
                    viewModel.trackProductClick()
                    catalogNavigator.navigateFromCatalogToProduct(
                            findNavController(),
                            it.id,
                            it.name.orEmpty(),
                            viewModel.bridge.appliedFilters,
                            args.productListParameters.searchHintData,if (isSearchResult) EcomScreen.SEARCH_PRODUCT_LIST
                        else EcomScreen.CATALOG_SECOND_LEVEL,
                            searchQuery = args.productListParameters.realSearchQuery
                    )
                },
                onAddToShoppingList,
                onRemoveFromShoppingList,
                onOpenUrl,
                onProductFavoriteClick,
                purchaseMethod,
                onSortClick,
                onFilterClick,
                isOffline,
                onOrderLimitClick,
                onPagerSwipe
        )

        // The first lambda applies scrollToTopOnUpdate after an update. The second requests the
        // next page from the view model.
        controller = ProductListController(
                2.0f,
                context ?: requireContext(),
                adapter,
                args.productListParameters.type,
                {
                    if (scrollToTopOnUpdate) {
                        binding.productListRecycler.recycler.scrollToPosition(0)
                        scrollToTopOnUpdate = false
                    }
                },
                { viewModel.loadNextProductsPage() }
        )

        // The product list gets its own Koin scope that holds the bridge shared with the filters screen
        if (viewModel.scopeId.isBlank()) {
            val model = viewModel
            model.scopeId = getRandomUUID()
            // The module declares one scoped ProductListBridge under a qualifier equal to the
            // random scope id. The scope is created with that same id and qualifier, so get
            // resolves the bridge declared here.
            model.productListModule = module {
                scope(named(model.scopeId)) {
                    scoped { ProductListBridge() }
                }
            }
            loadKoinModules(model.productListModule)
            model.productListScope = getKoin().createScope(model.scopeId, named(model.scopeId))
            viewModel.bridge = model.productListScope.get()

            val categoryId = args.productListParameters.categoryId
            val brandIds = args.productListParameters.brandIds
            val offerIds = args.productListParameters.offerIds
            val searchQuery = args.productListParameters.searchQuery
            val setId = args.productListParameters.setId
            viewModel.currentCategoryId = categoryId
            val bridge = viewModel.bridge
            // Blank values become null rather than empty entries. An empty category id gives null
            // instead of a list holding an empty id, and an empty query gives a null searchQuery.
            bridge.originCategoryIds = if (!categoryId.isBlank()) listOf(categoryId) else null
            bridge.originBrandIds = brandIds
            bridge.originOfferIds = offerIds
            bridge.searchQuery = if (!searchQuery.isBlank()) searchQuery else null
            bridge.productListParameters = args.productListParameters
            bridge.setId = setId
        }
        // Runs on every onCreate, including when the scope already exists, so products are
        // re-requested each time the fragment is created.
        viewModel.refreshProducts()
    }

    // Reports the products that stay on screen for a while after scrolling stops
    private val showProductCallbackTimer = object : CountDownTimer(EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME, EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // The timer can finish after the fragment has paused, so nothing is reported unless it
            // is resumed. The layout manager cast returns early for anything other than the grid.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) return
            val layoutManager =
                    binding.productListRecycler.recycler.layoutManager as? GridLayoutManager
                            ?: return

            // The first and last visible positions include partly visible items. Only adapter
            // items of the ProductEntityWithBadgeCacheData class in that range are reported,
            // unwrapped to their product.
            val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()

            val products =
                    adapter.getVisibleItemsIds(
                            firstVisibleItem,
                            lastVisibleItem,
                            ProductEntityWithBadgeCacheData::class.java
                    ).map { it.item }
            val nameCategory = binding.textViewCategoryName.text


            // Builds one params entry per product, in the same order, so trackShowProductCardEvent
            // can pair each product with its params by index.
            val productParams = products.map {
                controller.getEcommerceProductParams(it, nameCategory, isSearchResult, searchQuery = args.productListParameters.realSearchQuery)
            }
            viewModel.trackShowProductCardEvent(
                products,
                productParams
            )
        }
    }

    private val onPagerSwipe: (String, Map<String, String>) -> Unit = { eventName, params ->

        viewModel.trackPagerSwipeLeftRight(
            eventName,
            params,
            isSearchResult

        )
    }

    override fun onResume() {
        super.onResume()
        // If no product card was opened, a favorite that was waiting for authorization is retried.
        // Otherwise the whole list is refreshed.
        if (viewModel.openedProductId == null) {
            when {
                viewModel.productIsNeedAddedToFavouriteAfterAuthorize != null -> {
                    viewModel.updateProductFavorite(
                        isSearchResult,
                        viewModel.productIsNeedAddedToFavouriteAfterAuthorize!!,
                        binding.textViewCategoryName.text.toString(),
                        controller.getEcommerceProductParams(viewModel.productIsNeedAddedToFavouriteAfterAuthorize!!, binding.textViewCategoryName.text, isSearchResult, searchQuery = args.productListParameters.realSearchQuery).copy(
                            searchHint = args.productListParameters.searchHintData
                        ),
                        viewModel.bridge.appliedFilters
                    )
                }

                else -> {
                    viewModel.refreshProducts()
                }
            }
        } else {
            // After returning from a product card, the controller finds which pagination page
            // holds that product and only that page is reloaded. -1 means the product was not
            // found, and then nothing is reloaded.
            val buffPosition =
                    controller.getPaginationPageByProductId(
                            viewModel.paginationState,
                            viewModel.openedProductId
                    )
            if (buffPosition != -1) {
                viewModel.restartProductsByPage(buffPosition)
            }
            // Cleared so that the next resume, for example after backgrounding, takes the normal
            // path.
            viewModel.openedProductId = null
        }
        // An empty list has nothing to report, so the timer starts only when the controller holds
        // products.
        if (!controller.isListDataEmpty)
            showProductCallbackTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending visibility report once the fragment is gone.
        showProductCallbackTimer.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Called both here and in onViewCreated, so the tab bar data is re-requested whenever the
        // screen stops or its view is created again.
        viewModel.getTabBarData()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getTabBarData()

        // Shows the unavailable-products dialog, marked as opened from the catalog, with the
        // purchase-method solution the view model emits.
        viewModel.showConditionsDiffDialog.observeSafe(viewLifecycleOwner) {
            UnavailableProductsDialog.show(childFragmentManager, purchaseMethodSolution = it, fromCatalog = true)
        }
        appViewModel.addProductEvent.observe(
                viewLifecycleOwner,
                Observer {
                    viewModel.refreshProducts()
                }
        )
        appViewModel.refreshProductsEvent.observe(
                viewLifecycleOwner,
                Observer {
                    viewModel.refreshProducts()
                }
        )
        // A null quantity counts as 0. A value of 0 or less goes through the remove path, and
        // anything above goes through add with checked set to true. For example, 3.0 calls
        // onAddToShoppingList with quantity 3.0, and 0.0 calls onRemoveFromShoppingList with a
        // null quantity.
        viewModel.productQuantityChanged.observeSafe(viewLifecycleOwner) { changed -> val (productId, newQuantity) = changed.id to (changed.quantity ?: 0.0)
            val product = controller.getProductById(productId)
            if (newQuantity <= 0) {
                onRemoveFromShoppingList(
                        product,
                        null,
                        ChangeQuantityVariant.PICKER
                )
            } else {
                onAddToShoppingList(
                        product,
                        true,
                        newQuantity.toDouble(),
                        ChangeQuantityVariant.PICKER
                )
            }
        }
        // Each emission opens the age-restriction sheet. Its submit reports the order_18_yes event
        // through onAgeRestrictionClick.
        viewModel.ageRestrictionPermission.observe(
                viewLifecycleOwner,
                Observer {
                    AgeRestrictionPermissionBottomSheet.show(childFragmentManager, submitEvent = onAgeRestrictionClick)
                }
        )

        // The category name that arrives here replaces the title, which the shopping-list and
        // favorite handlers also read.
        viewModel.categoryEntityData.observeSafe(viewLifecycleOwner) { entity ->
            binding.textViewCategoryName.text = entity.name
        }

        viewModel.disclaimerLiveData.observe(
                viewLifecycleOwner,
                Observer { disclaimer ->
                    with(binding) {
                        // Margins depend on which views are visible, so they are recalculated
                        // after visibility changes.
                        newDisclaimerView.visibleOrGone(disclaimer.hasText())
                        updateBannerMargins()
                    }
                }
        )

        // A restarted query from the bridge refreshes from the first page and sets the flag so the
        // update scrolls the grid to the top.
        viewModel.bridge.restartQueryEvent.observe(
                viewLifecycleOwner,
                Observer {
                    scrollToTopOnUpdate = true
                    viewModel.refreshProducts()
                }
        )

        viewModel.tagsData.observe(
                viewLifecycleOwner,
                Observer {
                    // The tags adapter reads viewModel.tagsData directly through its data source,
                    // so a full notify is enough to show the new tags.
                    binding.tagsRecyclerView.adapter?.notifyDataSetChanged()
                    updateFilterVisibility()
                }
        )

        viewModel.renderStateEvent.observeSafe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.successMessageEvent.observeSafe(viewLifecycleOwner) {
            showSuccessSnack(it)
        }
        viewModel.fullscreenLoadingEvent.observeSafe(viewLifecycleOwner) {
            binding.loadingView.visibleOrGone(it)
        }
        // A null event hides the info view. Any ErrorEvent shows it.
        viewModel.fullscreenErrorEvent.observe(
                viewLifecycleOwner,
                Observer { event ->
                    binding.infoView.visibleOrGone(event != null)
                }
        )
        viewModel.favUnauthErrorEvent.observe(
                viewLifecycleOwner,
                Observer {
                    appNavigator.navigateToAuthFlow(screenNameEvent = screenName)
                }
        )
        // The bridge flag marks a return from the filters screen. The screen-shown event is sent
        // once, then the flag is reset so later view creations do not send it again.
        if (viewModel.bridge.isFromFilters) {
            trackScreenShown()
            viewModel.bridge.isFromFilters = false
        }
    }

    /**
     * Only the top margins of visible views change. The text banner gets 16dp only when the image
     * banner is above it. The disclaimer gets 16dp when either banner is visible, and 0 otherwise.
     */
    private fun FrProductListBinding.updateBannerMargins() {
        if (textViewBanner.isVisible) {
            val margin = imageViewBanner
                    .takeIf { it.isVisible }
                    ?.let { 16f.dpToPx() } ?: 0
            (textViewBanner.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(
                            textViewBanner.marginLeft,
                            margin,
                            textViewBanner.marginRight,
                            textViewBanner.marginBottom
                    )
        }
        if (newDisclaimerView.isVisible) {
            val margin = when {
                imageViewBanner.isVisible -> 16f.dpToPx()
                textViewBanner.isVisible -> 16f.dpToPx()
                else -> 0
            }
            (newDisclaimerView.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(
                            newDisclaimerView.marginLeft,
                            margin,
                            newDisclaimerView.marginRight,
                            newDisclaimerView.marginBottom
                    )
        }
    }

    /**
     * The applied-filter indicator shows if any range filter or filter entry exists, or if sorting
     * is anything other than BY_POPULARITY. A list with no filters but a different sort option
     * still shows it.
     */
    private fun updateFilterVisibility() {
        val rangeFilters = viewModel.bridge.ranges

        val filterEntries = viewModel.bridge.filterEntries

        val sortOptions: CatalogSortOptions = viewModel.bridge.sortOptions

        val filtersVisible: Boolean = rangeFilters.isNotEmpty() || filterEntries.isNotEmpty()
                || sortOptions != CatalogSortOptions.BY_POPULARITY

        binding.imageViewFilterAppliedIndicator.visibleOrGone(filtersVisible)
    }

    /**
     * Each state sets tag visibility, swipe-refresh, the loading and error LiveData, and the
     * controller data. Only the three empty states disable swipe-refresh. Only FullData sets
     * isFullData to true, and ReloadDataByPage leaves it unchanged. postValue delivers the loading
     * and error values on the main thread after this call returns.
     */
    @Suppress("UNCHECKED_CAST")
    private fun render(state: PaginatorContract.State) {
        when (state) {
            is PaginatorContract.State.Empty -> {
                // With tags to choose from, an empty category is not reported as an empty result
                val hasTags = !isSearchResult && !viewModel.tagsData.value.isNullOrEmpty()
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = false
                viewModel.fullscreenLoadingEvent.postValue(false)
                // Posting null when tags exist hides the info view instead of showing the
                // empty-result error.
                viewModel.fullscreenErrorEvent.postValue(if (hasTags) null else ErrorEvent.EMPTY_RESULT)
                controller.isFullData = false
                controller.update(emptyList())
            }

            is PaginatorContract.State.EmptyProgress -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = false
                viewModel.fullscreenLoadingEvent.postValue(true)
                viewModel.fullscreenErrorEvent.postValue(null)
                obtainSnackbarErrorView().dismissSnackBar()
                controller.isFullData = false
                controller.update(emptyList())
            }

            is PaginatorContract.State.EmptyError -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = false
                viewModel.fullscreenLoadingEvent.postValue(false)
                // A lost connection shows the network error. An auth failure goes to
                // viewModel.error, and in that branch fullscreenErrorEvent is not posted, so it
                // keeps its previous value. Any other error shows the unexpected-error view.
                when {
                    state.error.isLostInternet() ->
                        viewModel.fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
                    state.error.isAuthFail() ->
                        viewModel.error.postValue(state.error)
                    else ->
                        viewModel.fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
                }
                controller.isFullData = false
                controller.update(emptyList())
            }

            is PaginatorContract.State.Data<*> -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = true
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(null)
                obtainSnackbarErrorView().dismissSnackBar()
                // Checked before controller.update, so it sees the old list. The timer therefore
                // starts when the first page arrives into an empty list.
                if (controller.isListDataEmpty) {
                    showProductCallbackTimer.start()
                }
                controller.isFullData = false
                controller.update(state.data as List<ProductEntity>)
            }

            is PaginatorContract.State.Refresh<*> -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                // Only Refresh shows the pull-to-refresh spinner. It also clears productIdMapEvent
                // after the new data is set.
                binding.productListRecycler.swipeRefresh.isRefreshing = true
                binding.productListRecycler.swipeRefresh.isEnabled = true
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(null)
                obtainSnackbarErrorView().dismissSnackBar()
                controller.isFullData = false
                controller.update(state.data as List<ProductEntity>)
                viewModel.productIdMapEvent.clear()
            }

            is PaginatorContract.State.NewPageProgress<*> -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = true
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(null)
                obtainSnackbarErrorView().dismissSnackBar()
                controller.isFullData = false
                controller.update(state.data as List<ProductEntity>)
            }

            is PaginatorContract.State.FullData<*> -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = true
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(null)
                obtainSnackbarErrorView().dismissSnackBar()
                controller.isFullData = true
                controller.update(state.data as List<ProductEntity>)
            }

            is PaginatorContract.State.ReloadDataByPage<*> -> {
                binding.tagsRecyclerView.visibleOrGone(true)
                binding.productListRecycler.swipeRefresh.isRefreshing = false
                binding.productListRecycler.swipeRefresh.isEnabled = true
                viewModel.fullscreenLoadingEvent.postValue(false)
                viewModel.fullscreenErrorEvent.postValue(null)
                obtainSnackbarErrorView().dismissSnackBar()
                controller.update(state.data as List<ProductEntity>)
            }
        }
    }

    /**
     * Horizontal padding comes from margin_for_category_2 and top padding from margin_medium_4.
     * clipToPadding is false so items draw into the padding area while scrolling.
     */
    override fun setupRecycler(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.setupRecycler(view, savedInstanceState)

        binding.productListRecycler.recycler.run {
            setPadding(
                    resources.getDimension(R.dimen.margin_for_category_2).toInt(),
                    resources.getDimension(R.dimen.margin_medium_4).toInt(),
                    resources.getDimension(R.dimen.margin_for_category_2).toInt(),
                    0
            )
            clipToPadding = false

            layoutManager = GridLayoutManager(requireContext(), PRODUCT_LIST_RECYCLER_SPAN_COUNT)
        }

        binding.productListRecycler.swipeRefresh.setOnRefreshListener { viewModel.refreshProducts() }

        val tagsAdapter = BaseViewBindAdapter()
        tagsAdapter.apply {
            register(BaseViewType.TAG)
            // The data source reads viewModel.tagsData live instead of keeping a copy. A null
            // value counts as zero items, which keeps getItemByPosition from being called with no
            // data.
            dataSource = object : BaseViewBindAdapter.AdapterDataSource {

                override fun getItemCount(): Int {
                    return viewModel.tagsData.value?.size ?: 0
                }

                override fun getItemByPosition(position: Int): Any {
                    return viewModel.tagsData.value!!.toList()[position]
                }
            }
            interactionListener = object : BaseViewBindAdapter.AdapterInteractionListener {

                override fun onItemClick(
                        boundItem: Any
                ) {
                    // The clicked tag is passed by its index in the current tagsData. The
                    // indicator is updated right away, without waiting for new data.
                    viewModel.onTagClicked(viewModel.tagsData.value!!.indexOf(boundItem))
                    updateFilterVisibility()
                }
            }
        }

        binding.tagsRecyclerView.adapter = tagsAdapter
        // Adds the offsets decorator to the tag chips, with its 8dp and 16dp sizes converted to
        // pixels from the view.
        binding.tagsRecyclerView.addItemDecoration(
                OffsetsDecorator(
                        requireView().getPixelFromDp(8)
                                .toInt(),
                        requireView().getPixelFromDp(16)
                                .toInt(),
                        true
                )
        )
    }

    companion object {

        const val START_OFFSET_FOR_DECORATOR = 2
        const val KEY_8 = -1033755800
    }
}
