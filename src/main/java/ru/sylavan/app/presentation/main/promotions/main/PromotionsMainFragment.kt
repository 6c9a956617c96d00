/*
 * Shows the promotions screen as a list of modules whose item clicks lead to navigation, custom
 * tabs or deep links, each paired with a tracking call on the view model. `onCreate` builds the
 * adapter with its click callbacks, wraps it in a controller and asks for the first data load, all
 * before any view exists. `onViewCreated` then wires live data to the view: each
 * `presentationModules` emission is handed to the controller, which rebuilds the list. Recipe
 * favourite changes from the shared app view model are written into a copy of those modules and
 * posted back to the same stream.
 */
package ru.sylavan.app.presentation.main.promotions.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrPromotionsMainBinding
import ru.sylavan.app.databinding.WRecyclerBinding
import ru.sylavan.app.databinding.WToolbarMultilineBinding
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleButton
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.model.isIndividualOffer
import ru.sylavan.app.extension.android.app.openCustomTabIntent
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.setHorizontalFullInAnim
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.bannercarousel.BannerCarouselDelegate
import ru.sylavan.app.presentation.main.general.home.model.RecipesBlockItem
import ru.sylavan.app.presentation.main.promotions.main.adapter.PromotionsMainAdapter
import ru.sylavan.app.presentation.main.promotions.main.adapter.PromotionsMainController
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.main.catalog.productlist.CategoryIdParameters
import ru.sylavan.app.presentation.model.ProductsFeedItem
import ru.sylavan.app.presentation.model.StoreStatusItem
import ru.sylavan.app.presentation.recipes.model.ChangedRecipe
import ru.sylavan.app.presentation.widget.InfoView
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.DeepLinkDispatcher

class PromotionsMainFragment : BaseRecyclerFragment<FrPromotionsMainBinding>() {

    /**
     * Scoped to this fragment through Koin and left public; every tracking call and data request
     * goes through it.
     */
    val viewModel: PromotionsMainViewModel by viewModel()

    /**
     * Stays null until `createErrorObserver` runs, so `obtainSnackbarErrorView` returns null
     * before that.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Built from the saved state in `onCreate` and handed to the adapter, which needs it at
     * construction.
     */
    private lateinit var scrollStateHolder: ScrollStateHolder

    private lateinit var adapter: PromotionsMainAdapter

    private lateinit var controller: PromotionsMainController

    // The views as this screen names them, in fr_promotions_main and its multiline toolbar.
    private val FrPromotionsMainBinding.toolbar get() = WToolbarMultilineBinding.bind(root.findViewById(R.id.promotionsToolbar)!!)
    /**
     * Each of these accessors runs `findViewById` again and rebinds on every use, and the `!!`
     * throws if the layout lacks the id.
     */
    private val WToolbarMultilineBinding.divider get() = toolbarDivider
    private val WToolbarMultilineBinding.toolbarButton: View get() = root.findViewById(R.id.endIcon)!!
    private val WToolbarMultilineBinding.storeStatus: TextView get() = root.findViewById(R.id.toolbarSubtitle)!!
    private val FrPromotionsMainBinding.mainRecycler get() = WRecyclerBinding.bind(root.findViewById(R.id.mainRecycler)!!)
    private val FrPromotionsMainBinding.infoView: InfoView get() = root.findViewById(R.id.infoView)!!

    // The full-screen error states of the list, shown in its info view.
    private val fullScreenErrorView by lazy {
        FullScreenErrorView(childFragmentManager, binding.infoView) { manuallyTrackScreenOpen(it) }
    }

    /**
     * Counts as authorized only while the shared user event holds a non-null value.
     */
    private val isAuthorized get() = appViewModel.userEvent.value != null

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // One listener object is reused across `onStart`/`onStop`, so this running sum keeps its
        // value between attachments.
        private var totalDy = DEFAULT_TOTAL_D_Y

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Adds up the signed vertical deltas, so scrolling down 30 and back up 30 returns it
            // to 0 and hides the divider; any sum above 1 pixel shows it.
            totalDy += dy
            binding.toolbar.divider.visibleOrGone(totalDy > 1)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scrollStateHolder = ScrollStateHolder(savedInstanceState)

        // The adapter is created once per fragment instance, not per view, and `createAdapter`
        // returns this same object to the base class.
        adapter = PromotionsMainAdapter(
            bannerClickListener = ::handleBannerClick,
            showAllRecipesListener = {
                appViewModel.trackRecipesOpen("Module")
                appNavigator.navigateToRecipesFlow()
            },
            recipesClickListener = { recipe, _ ->
                appNavigator.navigateFromRootToRecipeDetailed(recipe.id)
            },
            showAllProductsListener = { item ->
                if (!item.isIndividual) {
                    navigateToPromotionFeed(
                        item.name,
                        item.categoryId.toString(),
                        item.brandIds.orEmpty(),
                        item.offerIds.orEmpty()
                    )
                } else {
                    navigateToBraveNo(item.name)
                }
                viewModel.trackProductsOpen(item)
            },
            productClickListener = { product, index ->
                if (product.isIndividualOffer()) {
                    appNavigator.navigateToIndividualProductFlow(
                        product.id,
                        product.promoId,
                        product.actionId!!
                    )
                } else {
                    appNavigator.navigateToProductFlow(null, product.id, product.name)
                }
                viewModel.trackFullProductOpen(index, product.isIndividualOffer())
            },
            onlineStoreClickListener = ::handleOnlineStoreClick,
            buttonsModuleClickListener = { button ->
                if (button.isDeeplinkButton)
                    openDeepLink(button.deeplink)
                else
                    button.url?.let { handleOnlineStoreClick(it, button.name) }
            },
            checkRefusalClickListener = {
                appNavigator.navigateToProfileFlow()
            },
            scrollStateHolder = scrollStateHolder
        )
        // The controller holds the current modules and turns them into adapter items through
        // `buildList`.
        controller = PromotionsMainController(adapter)

        // Runs only in `onCreate`, so recreating the view after a back-stack return does not fetch
        // again.
        viewModel.requestData(isFirstTime = true)
    }

    override fun onStart() {
        super.onStart()

        // Attached only while the fragment is started, so scroll updates cannot touch the binding
        // after `onStop`.
        binding.mainRecycler.recycler.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()

        binding.mainRecycler.recycler.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appViewModel.storeStatusItemEvent
            .observeSafe(viewLifecycleOwner) { statusItem ->
                statusItem?.let(::setStoreStatus)
            }
        appViewModel.changedRecipeForPromotions
            .observeSafe(viewLifecycleOwner) { recipe ->
                recipe?.let(::onRecipeUpdated)
            }

        viewModel.loading.observeSafe(viewLifecycleOwner) { binding.mainRecycler.swipeRefresh.isRefreshing = it }
        // Any non-null event shows the info view. `NETWORK_ERROR` gets the network layout, every
        // other value gets the unexpected-error layout, and null hides the view.
        viewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) {
            binding.infoView.show(it != null)
            when (it) {
                ErrorEvent.NETWORK_ERROR -> fullScreenErrorView.showNetworkError()
                null -> Unit
                else -> fullScreenErrorView.showUnexpectedError()
            }
        }
        // Each emission replaces the controller's modules wholesale and rebuilds the list,
        // including the copies posted by `onRecipeUpdated`.
        viewModel.presentationModules.observeSafe(viewLifecycleOwner) {
            controller.presentationModules = it
            controller.buildList()
        }
        appViewModel.userEvent
            .observeSafe(viewLifecycleOwner) { event ->
                event?.let(controller::onUserEvent)
            }

        with(binding.mainRecycler.recycler) {
            // Lets item views draw past the recycler's bounds, for example shadows or carousel
            // overflow.
            clipChildren = false
        }
        binding.toolbar.toolbarButton.setOnClickListener {
            // There are three cases: with no modules the button retries the full-screen state.
            // With an unauthorized item it goes to the auth flow, telling the view model first if
            // the user is already known. Otherwise it reports an authorization change with the
            // default argument.
            if (controller.presentationModules.isNullOrEmpty()) {
                viewModel.onFullScreenButtonClicked()
            } else {
                if (controller.contains<PromotionsUnauthItem>()) {
                    if (isAuthorized) {
                        viewModel.onAuthorizationChanged(true)
                    }
                    appNavigator.navigateToAuthFlow()
                } else {
                    viewModel.onAuthorizationChanged()
                }
            }
        }
    }

    override fun scrollToTop() {
        // Position 0 is the first module.
        binding.mainRecycler.recycler.smoothScrollToPosition(DEFAULT_INDEX)
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)

        val horizontalSpace = resources.getDimensionPixelSize(R.dimen.margin_large)
        val verticalSpace = resources.getDimensionPixelSize(R.dimen.margin_medium)
        // Large margins go at both edges and medium spacing between items.
        val offsetsDecorator = OffsetsDecorator(
            edgeStartOffsetPixels = horizontalSpace,
            offsetPixels = verticalSpace,
            edgeEndOffsetPixels = horizontalSpace,
            shouldSkipOffset = { it is BannerCarouselDelegate.ViewHolder }
        )
        binding.mainRecycler.recycler.addItemDecoration(offsetsDecorator)
        // A pull to refresh calls `onRefresh`, and the spinner then follows `loading` through the
        // observer in `onViewCreated`.
        binding.mainRecycler.swipeRefresh.setOnRefreshListener(viewModel::onRefresh)
    }

    override fun createAdapter(): PromotionsMainAdapter {
        return adapter
    }

    override fun createErrorObserver(): ErrorHandler {
        // The snackbar is anchored to the recycler and takes the bottom navigation view model into
        // account. The lambda reads the field created just above, so its `!!` holds from here on.
        snackbarErrorView = SnackbarErrorView(childFragmentManager, binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel)
        return getDualErrorHandler { snackbarErrorView!! }
    }

    override fun obtainSnackbarErrorView(): SnackbarErrorView? {
        return snackbarErrorView
    }

    override fun obtainViewModel(): PromotionsMainViewModel {
        return viewModel
    }

    private fun handleBannerClick(banner: Banner, position: Int, type: ModuleCarouselType?) {
        // Individual banners are always tracked. Other banners are tracked only when a carousel
        // type is given.
        if (banner.isIndividualBanner()) {
            viewModel.trackIndividualBannerOpen(banner, position)
        } else {
            type?.let { viewModel.trackBannerOpen(banner, position, it) }
        }

        when (banner.type) {
            Banner.Type.WEB_VIEW -> {
                // A web-view banner without a URL does nothing.
                banner.webViewUrl?.let {
                    requireActivity().openCustomTabIntent(it)
                }
            }
            Banner.Type.DEEP_LINK -> openDeepLink(banner.deepLink)
        }
    }

    /**
     * Opens the URL in a custom tab from the host activity.
     */
    private fun handleOnlineStoreClick(url: String, title: String) {
        requireActivity().openCustomTabIntent(url)
    }

    private fun navigateToBraveNo(name: String) {
        // The BraveNo screen opens from the root with the horizontal full-screen enter animation.
        val navOptions = NavOptions.Builder()
            .setHorizontalFullInAnim()
            .build()
        appNavigator.navigateFromRootToBraveNo(name, navOptions = navOptions)
    }

    private fun navigateToPromotionFeed(
        name: String,
        categoryId: String,
        brandIds: List<String>,
        offerIds: List<String>
    ) {
        // Opens the product list from the root, filtered only by `CategoryIdParameters` built from
        // the category id, with the same horizontal animation.
        appNavigator.navigateFromRootToProductList(
            null,
            CategoryIdParameters(categoryId),
            false,
            navOptions = NavOptions.Builder()
                .setHorizontalFullInAnim()
                .build()
        )
    }

    /** Обновляет состояние избранного у рецепта в блоке рецептов */
    private fun onRecipeUpdated(recipe: ChangedRecipe) {
        // If no recipe block contains the recipe, nothing is posted and the list stays as it is.
        val presentationModules = controller.presentationModules

        // Ids are compared as strings, so a changed recipe with id 42 matches a list item whose id
        // is "42".
        presentationModules
            ?.firstOrNull { it is RecipesBlockItem && it.recipes.any { it.id == recipe.id.toString() } }
            ?.let { recipesBlock ->
                recipesBlock as RecipesBlockItem
                val recipes = recipesBlock.recipes.map { item ->
                    if (item.id == recipe.id.toString()) {
                        item.copy(isFavorite = recipe.isFavorite)
                    } else {
                        item
                    }
                }
                val recipesBlockItem = recipesBlock.copy(recipes = recipes)
                // Every block containing the recipe is replaced by its own rebuilt copy; all other
                // modules keep their position and instance.
                val newPresentationModules = (controller.presentationModules as List<Any>).map { item ->
                    if (item === recipesBlock) {
                        recipesBlockItem
                    } else if (item is RecipesBlockItem && item.recipes.any { it.id == recipe.id.toString() }) {
                        item.copy(recipes = item.recipes.map {
                            if (it.id == recipe.id.toString()) it.copy(isFavorite = recipe.isFavorite) else it
                        })
                    } else {
                        item
                    }
                }

                // `postValue` delivers the new list later on the main thread, where the
                // `presentationModules` observer hands it to the controller and rebuilds.
                viewModel.presentationModules.postValue(newPresentationModules)
            }
    }

    private fun setStoreStatus(item: StoreStatusItem) {
        binding.toolbar.storeStatus.apply {
            // A blank status makes the subtitle invisible rather than gone, so the toolbar keeps
            // its height.
            visibleOrInvisible(item.text.isBlank().not())
            text = item.text
        }
    }

    fun openDeepLink(deepLink: String?) {
        // Any throwable from dispatching is logged to the crash reporter and posted to the view
        // model's error stream instead of crashing the screen.
        try {
            DeepLinkDispatcher.dispatchLink(
                deepLink = deepLink,
                deepLinkNavigator = appNavigator,
                fm = childFragmentManager,
                activity = requireActivity(),
                context = requireContext(),
            )
        } catch (e: Throwable) {
            CrashReporter.logException(e)
            viewModel.error.postValue(e)
        }
    }

    private companion object {

        /**
         * Scroll target used by `scrollToTop`.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * Starting value of the scroll listener's accumulated offset.
         */
        private const val DEFAULT_TOTAL_D_Y = 0
    }
}
