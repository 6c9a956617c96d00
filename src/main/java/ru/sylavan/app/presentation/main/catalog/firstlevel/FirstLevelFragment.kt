/*
 * Fragment for the first catalog level: it observes an activity-scoped FirstLevelViewModel and
 * passes each loaded FirstLevelModel to a CategoryController, which fills the adapter with
 * promotions, first-level categories and a thematic carousel. Data is requested on every onResume,
 * on swipe-to-refresh and from the fullscreen error's button, and results come back through
 * LiveData observers registered in onViewCreated against viewLifecycleOwner. A category click
 * leads to a product list or to the second level, depending on whether the category has children.
 * A banner click dispatches its deep link, and an erid click opens an advertising bottom sheet.
 * Errors flow to a handler that createErrorObserver stores in a field, and a scroll listener
 * attached between onStart and onStop sends a tracking event.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.CategoryEntity
import ru.sylavan.app.databinding.FrCatalogFirstLevelBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheet
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.CategoryAdapter
import ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.CategoryController
import ru.sylavan.app.presentation.main.catalog.model.toFirstLevel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.model.PromotionsItems
import ru.sylavan.app.presentation.model.RecommendationItems
import ru.sylavan.app.presentation.model.StoreStatusItem
import ru.sylavan.app.presentation.navigation.CatalogNavigator
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.DeepLinkDispatcher

class FirstLevelFragment : BaseRecyclerFragment<FrCatalogFirstLevelBinding>() {

    /**
     * Both view models are activity-scoped through activityViewModel, so their state outlives this
     * fragment and is shared with other screens in the same activity.
     */
    private val activityViewModel: AppActivityViewModel by activityViewModel()

    private val viewModel: FirstLevelViewModel by activityViewModel()

    private val catalogNavigator by inject<CatalogNavigator>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        private var scrollDistance = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollDistance += dy
            // The safe cast means no event is tracked unless the layout manager is a
            // LinearLayoutManager or a subclass of it.
            val layoutManager = binding.catalogFirstRecycler.recycler.layoutManager
            (layoutManager as? LinearLayoutManager)?.let {
                val lastVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
                // Compares an adapter position with the number of category items: with 12
                // categories the event fires on every onScrolled call where position 12 is the
                // last fully visible row, so it can fire more than once per scroll.
                if (controller.categoryItems.size == lastVisibleItemPosition) {
                    viewModel.trackEvent("scroll_down")
                }
            }
        }

    }

    /**
     * A null or empty deeplink is ignored without feedback; otherwise the link is dispatched with
     * HOME as the previous screen and the child fragment manager for any dialogs.
     */
    private fun onBannerClick(entity: CategoryEntity) {
        if (!entity.deeplink.isNullOrEmpty()) {
            DeepLinkDispatcher.dispatchLink(deepLink = entity.deeplink, deepLinkNavigator = appNavigator, appViewModel = activityViewModel, navController = findNavController(), fm = childFragmentManager, previousScreen = EcomScreen.HOME, context = requireContext())
        }
    }

    /**
     * With advertising marking present, its description, advertiser and erid go to the bottom
     * sheet; without it the case is logged to CrashReporter and a common error snackbar is
     * requested from the view model.
     */
    private fun onEridClick(entity: CategoryEntity) {
        entity.advertisingMarking?.let {
            with(it) {
                val fm = childFragmentManager
                AdvertisingEridBottomSheet.show(fm, description, advertiser, erid)
            }
        } ?: run {
            CrashReporter.log("AdvertisingMarking is null at ${FirstLevelFragment::class.java.canonicalName}")
            viewModel.showSnackBar(SnackBarMessageOptions.COMMON_ERROR)
        }
    }

    /**
     * Adapter and controller are built when the fragment is constructed rather than per view, so
     * they and their items survive view recreation; the callbacks are references bound to this
     * fragment instance.
     */
    private val adapter = CategoryAdapter(::onBannerClick, ::onEridClick)

    private val controller = CategoryController(adapter)

    /**
     * The click is tracked before navigating; a null or empty subcategory list goes to the product
     * list, with a null name passed on as an empty string.
     */
    private val categoryClickListener = fun(category: Category) {
        viewModel.trackCategoryClick(category)
        if (category.categories.isNullOrEmpty()) {
            catalogNavigator.navigateToProductList(navController = findNavController(), parameters = ProductCategoryParameters(categoryName = category.name.orEmpty(), categoryId = category.categoryId), previousScreen = EcomScreen.CATALOG_FIRST_LEVEL)
        } else {
            catalogNavigator.navigateToSecondLevel(navController = findNavController(), category = category, fromScreen = EcomScreen.CATALOG_FIRST_LEVEL)
        }
    }

    override fun createAdapter(): CategoryAdapter = adapter
    override fun obtainViewModel(): FirstLevelViewModel = viewModel
    /**
     * The base class gets a LoadingObserver with no view; visible loading is shown through
     * binding.loadingView and the swipe-refresh spinner instead.
     */
    override fun createLoadingObserver() = LoadingObserver(null)

    private var errorView: SnackbarErrorView? = null
    private var errorHandler: ErrorHandler? = null

    /**
     * Both the view and the handler are kept in fields: the error observer in onViewCreated calls
     * errorHandler only if it is set, so errors emitted before this runs are not shown.
     */
    override fun createErrorObserver(): ErrorHandler {
        val view = SnackbarErrorView(childFragmentManager, binding.catalogFirstRecycler.recycler, bottomNavViewModel = bottomNavViewModel)
        errorView = view
        return getDualErrorHandler { view }.also { errorHandler = it }
    }

    /**
     * Returns null until createErrorObserver has created the view.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? {
        return errorView
    }

    private fun setStoreStatus(item: StoreStatusItem) {
    }

    private fun setupToolbar(store: ShortStore) {
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the blocking loader over the list while the whole catalog is requested.
     */
    private fun showFullscreenLoading(isLoading: Boolean) {
        // A new LoadingObserver bound to loadingView is created on each call.
        LoadingObserver(binding.loadingView).onChanged(isLoading)
    }

    /**
     * A null event hides the info view; an error shows it with a retry that requests the catalog
     * again.
     */
    private fun showFullscreenError(error: ErrorEventWithWAF?) {
        binding.infoView.visibleOrGone(error != null)
        if (error == null) return
        binding.infoView.apply {
            // Only NETWORK_ERROR gets the network texts; every other error value gets the
            // unexpected-error texts.
            if (error == ErrorEventWithWAF.NETWORK_ERROR) {
                bindTitle(R.string.error_network_title)
                bindSubtitle(R.string.error_network_subtitle)
            } else {
                bindTitle(R.string.error_unexpected_title)
                bindSubtitle(R.string.error_unexpected_subtitle_new)
            }
            bindButtonText(R.string.refresh)
            showButton(true)
            setOnClickListener { viewModel.requestData() }
        }
    }

    /**
     * Promotions, the first-level categories (opened through categoryClickListener) and the
     * thematic carousel, in the controller's order.
     */
    private fun CategoryController.setData(model: FirstLevelModel) {
        promotionsItems = PromotionsItems(model.promotions)
        categoryItems = model.categories.map { it.toFirstLevel(categoryClickListener) }
        recommendationItems = RecommendationItems(model.thematics)
        // buildList runs after all three sections are assigned, so the list is rebuilt once with
        // the complete model.
        buildList()
    }

    override fun onBindUi() {
        super.onBindUi()
        with(binding) {
            toolbar.setOnClickListener { viewModel.onToolbarClick() }
            storeStatus.root.setOnClickListener { viewModel.onStoreStatusClick() }
            storeStatus.button.setOnClickListener { viewModel.onStoreStatusButtonClick() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the catalog is requested again when returning from the second
        // level or a product list.
        viewModel.requestData()
    }

    override fun onStart() {
        super.onStart()
        // Adding in onStart and removing in onStop keeps this single listener instance attached at
        // most once and only while the fragment is started.
        binding.catalogFirstRecycler.recycler.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        binding.catalogFirstRecycler.recycler.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Plain observe is used here and for fullscreenErrorEvent so that null values are
            // delivered; a null fullscreen error is what hides the info view.
            error.observe(viewLifecycleOwner, Observer { errorHandler?.onChanged(it) })
            // Store status comes from the activity view model, not from viewModel, even inside
            // this run block.
            activityViewModel.storeStatusItemEvent.observeSafe(viewLifecycleOwner) { setStoreStatus(it) }
            favoriteStoreLiveData.observeSafe(viewLifecycleOwner) { setupToolbar(it) }
            messageEvent.observeSafe(viewLifecycleOwner) { showMessage(it) }
            firstLevelModelData.observeSafe(viewLifecycleOwner) { controller.setData(it) }
            // The refresh event drives only the swipe-refresh spinner, separately from the
            // fullscreen loader.
            refreshLoadingEvent.observeSafe(viewLifecycleOwner) { binding.catalogFirstRecycler.swipeRefresh.isRefreshing = it }
            fullscreenErrorEvent.observe(viewLifecycleOwner, Observer { showFullscreenError(it) })
            fullscreenLoadingEvent.observeSafe(viewLifecycleOwner) { showFullscreenLoading(it) }
        }
    }

    override fun scrollToTop() {
        binding.catalogFirstRecycler.recycler.smoothScrollToPosition(0)
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        with(binding.catalogFirstRecycler) {
            swipeRefresh.apply {
                setOnRefreshListener { viewModel.requestData() }
                // Evaluated once at setup and not updated when data arrives; because the
                // controller outlives the view, categories from an earlier load enable
                // pull-to-refresh on a recreated view.
                isEnabled = controller.categoryItems.isNotEmpty()
            }
        }
    }

    companion object {
        const val KEY = -1717848756
    }
}
