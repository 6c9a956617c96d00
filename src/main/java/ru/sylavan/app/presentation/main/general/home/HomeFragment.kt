/*
 * Hosts the home page of the GENERAL tab, a RecyclerView fed by HomeAdapter through
 * HomeController, under a motion layout with a top banner and pull-to-refresh. HomeViewModel is
 * created lazily through Koin. onCreate builds the adapter and controller once per fragment, so
 * they outlive view recreation. onViewCreated binds the views, registers every observer and only
 * then starts loading. ViewModel events then set the controller's page data, notifications and
 * guest card, and each of those is followed by buildList. Links from the list, banners and toolbar
 * all go through openLink or handleAppLink, which keeps a link that arrives before the view
 * exists.
 */
package ru.sylavan.app.presentation.main.general.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.AdvBannerClickListener
import app.home.AdvMarkingClickListener
import app.home.AiSearchClickAction
import app.home.BannerWatchdogLambda
import app.home.ClearBannerTagsLambda
import app.home.DeepLinkHandler
import app.home.FullscreenErrorLambda
import app.home.HomeActionHandler
import app.home.HomeMultiHandler
import app.home.HomeSwitchLambda
import app.home.HomeUserLambda
import app.home.JalsaNexListener
import app.home.ModulesLoadingOrErrorLambda
import app.home.MultiActionLambda
import app.home.NavigateToCardRef
import app.home.PageDataLambda
import app.home.RenderModulesCoroutine
import app.home.RootedAlertLambda
import app.home.SearchButtonClickAction
import app.home.SearchClickAction
import app.home.SetupObserversCollector
import app.home.ShowFavoritesErrorAction
import app.home.StoreNotificationLambda
import app.home.UpdateAppAction
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.StoreNotification
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.MAIN_BANNER_SCROLL
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.AppLinkData
import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheck
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.main.general.home.adapter.HomeAdapter
import ru.sylavan.app.presentation.main.general.home.adapter.HomeController
import ru.sylavan.app.presentation.main.general.home.model.CardInfo
import ru.sylavan.app.presentation.main.general.home.model.ErrorWContext
import ru.sylavan.app.presentation.main.general.home.model.GuestCardItem
import ru.sylavan.app.presentation.main.general.home.model.HomeErrorEvent
import ru.sylavan.app.designsystem.globusviews.GContextToolbar
import ru.sylavan.app.designsystem.globusviews.GToolbarData
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer
import theme.AppTheme
import ru.sylavan.app.presentation.navigation.GeneralNavigator
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.widget.SearchView
import ru.sylavan.app.util.DeepLinkDispatcher
import ru.sylavan.app.databinding.FrHomeBinding

/**
 * Home page of the GENERAL tab: search bar, banner, bonus card and the main page blocks.
 */
class HomeFragment : BaseFragment<FrHomeBinding>() {

    /**
     * Koin creates the ViewModel on first access with the activity's scope, the shared activity
     * and bottom-nav view models, a false flag and a string. The cast means the fragment must be
     * hosted by AppActivity, or the first access throws.
     */
    val viewModel: HomeViewModel by viewModel {
        parametersOf((requireActivity() as AppActivity).appActivityScope, appViewModel, bottomNavViewModel, false, "")
    }

    /**
     * Used only to report banner swipes from the adapter's bannerEventListener.
     */
    val analyticsInteractor: AnalyticsInteractor by inject()

    /**
     * Navigates inside this tab's graph and always needs the fragment's own findNavController().
     */
    private val generalNavigator: GeneralNavigator by inject()

    /**
     * Hands this ViewModel to BaseFragment.
     */
    override fun obtainViewModel() = viewModel

    /**
     * Passed as the previous screen to every navigation call and as the screen of every analytics
     * event sent from here.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.HOME

    /**
     * Read from resources in onCreate before createAdapter runs, because the adapter takes it as a
     * constructor argument. Reading it earlier throws.
     */
    lateinit var badgeSize: BadgeSizeConstraints

    /**
     * Holds the list parts (page blocks, store notifications, guest card) and rebuilds the
     * adapter's items on buildList. Every setter call in this class is followed by buildList.
     */
    lateinit var controller: HomeController

    /**
     * Created once in onCreate and reattached to each new RecyclerView in onViewCreated, so its
     * items survive a view rebuild.
     */
    private lateinit var adapter: HomeAdapter

    /**
     * Drives the motion layout, the top banner image and pull-to-refresh. onResume and onPause
     * forward to it.
     */
    private val scrollableController = ScrollableController()

    var snackbar: Snackbar? = null

    /** A link that came before the view existed; handled once the view is created. */
    var unhandledDeepLink: String? = null

    /**
     * The order matters: badgeSize has to exist before createAdapter reads it, and the adapter has
     * to exist before HomeController wraps it. The root check runs once per fragment creation; its
     * alert arrives through rootedAlertEvent once the view observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        badgeSize = with(BadgeSizeConstraints) { resources.getBadgeSizeConstraints() }
        adapter = createAdapter(savedInstanceState)
        controller = HomeController(adapter)
        viewModel.checkRootedDevice()
    }

    /**
     * Turns each list callback into a navigation, link or ViewModel call. savedInstanceState goes
     * to ScrollStateHolder. The three tapes' quantity listeners share one picker controller, and
     * all favourite taps go through changeFavorite, which turns guests away. Closing an alert
     * removes it from the controller and rebuilds at once, without waiting for the server.
     * getPurchaseMethod falls back to 0 when no context is cached. lifecycleOwner is passed as a
     * lambda because viewLifecycleOwner throws before a view exists, and the adapter is built in
     * onCreate.
     */
    private fun createAdapter(savedInstanceState: Bundle?) = HomeAdapter(
        badgeSize = badgeSize,
        ageRestrictionCheck = Pair<Fragment, String>(this, screenId.screenName)::proceedWithAgeRestrictionCheck,
        showAllRecipesListener = { appNavigator.navigateToRecipesFlow(screenId) },
        recipesClickListener = { recipe, _ -> appNavigator.navigateFromRootToRecipeDetailed(recipe.id, screenId) },
        urlClickListener = { handleAppLink(AppLinkData.DeepLink(it)) },
        scrollStateHolder = ScrollStateHolder(savedInstanceState),
        itemClickListener = { product, _, _ ->
            generalNavigator.navigateFromHomeToProduct(findNavController(), product.id, product.name.orEmpty(), screenId)
        },
        changeProductQuantityListenerPreviouslyPurchase = { product, _, _, _, _ -> viewModel.quantityPickerUIController.onPickerValueChange(product) },
        changeProductQuantityListenerPersonalProduct = { product, _, _, _, _ -> viewModel.quantityPickerUIController.onPickerValueChange(product) },
        changeProductQuantityListenerPersonalTape = { product, _, _, _, _ -> viewModel.quantityPickerUIController.onPickerValueChange(product) },
        addToFavoriteClickListenerPreviouslyPurchase = { product, _, _, _ -> viewModel.changeFavorite(product) },
        addToFavoriteClickListenerPersonalProduct = { product, _, _, _ -> viewModel.changeFavorite(product) },
        addToFavoriteClickListenerPersonalTape = { product, _, _, _ -> viewModel.changeFavorite(product) },
        myGlobusClickListener = { navigateToCard() },
        onExpiringBonusesClick = { navigateToCard() },
        onInformationButtonClickListener = { button, _ -> button.link?.let { handleAppLink(AppLinkData.DeepLink(it)) } },
        bannerClickListener = { banner, _ -> banner?.let { openLink(it.url, it.link) } },
        eridClickListener = { showAdvMarking(it) },
        allOrderClickListener = { generalNavigator.navigateFromGeneralToSyviDor(findNavController(), screenId) },
        closeAlertListener = { info ->
            viewModel.ignoreInfoNotification(info.content.id)
            controller.pageDataItem = controller.pageDataItem - info
            controller.buildList()
        },
        openAlertListener = { openLink(it.content.url, it.content.link) },
        allProductListener = { _, _, _, deeplink, _, _, _, _ -> openLink(null, deeplink) },
        personalBannerClickListener = { openLink(it.url, it.link) },
        individualProduct = { generalNavigator.navigateFromGeneralToIndividualProduct(findNavController(), previousScreen = screenId) },
        smartBannerClickListener = { link, _, _, _ -> openLink(null, link) },
        getPurchaseMethod = { viewModel.cachedContextFlow.value?.purchaseMethod ?: 0 },
        guestCardClickListener = { NavigateToCardRef(0, this, HomeFragment::class.java, "navigateToCard", "navigateToCard()V", 0).invoke() },
        softUpdateCardClickListener = { UpdateAppAction(this)() },
        catalogClickListener = {
            appNavigator.navigateToCatalogFlow(screenId)
            bottomNavViewModel.selectedTab.value = bottomNavViewModel.tabs[R.id.catalog]
            appNavigator.navigateToMainFlow(previousScreen = screenId)
        },
        orderClickListener = { order ->
            order.content.firstOrNull()?.let { appNavigator.navigateToOnlineOrderDetailInfo(it.id.toString(), previousScreen = screenId) }
        },
        repeatOrderClickListener = { order -> lifecycleScope.launch { viewModel.repeatOrder(order) } },
        bannerEventListener = { banner, _, isScrolledTo ->
            // the banners first on screen are counted as views by the watchdog; a swipe to one is reported here
            if (isScrolledTo) {
                // Positions go out one-based. A banner with bannerIndex 2 is sent as
                // banner_position "3".
                analyticsInteractor.track(
                    MAIN_BANNER_SCROLL,
                    mapOf("banner_id" to banner.id.toString(), "banner_position" to (banner.bannerIndex + 1).toString()),
                    screenId = screenId
                )
            }
        },
        onMainBannerClick = { banner, _ -> openLink(banner.url, banner.link) },
        productLimitEventListener = { viewModel.showSnackBar(SnackBarMessageOptions.PRODUCT_LIMIT_BY_USER_INFORMER) },
        alreadyBoughtAllProductListener = { generalNavigator.navigateFromGeneralToAlreadyBought(findNavController(), previousScreen = screenId) },
        emailVerificationClickListener = { viewModel.resendConfirmEmail() },
        adventBannerClickListener = { banner, _ -> openLink(banner.url, banner.link) },
        refreshProductsEvent = appViewModel.refreshProductsEvent,
        showPickerEventListener = { product, isBeingEdited -> viewModel.quantityPickerUIController.showPicker(product, isBeingEdited) },
        lifecycleOwner = { viewLifecycleOwner },
    )

    /**
     * Observers have to be registered before checkUserFavStoreCache starts loading, so that the
     * first page, card and error events reach this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The toolbar is Compose content inside the view layout and reads its data from
            // appViewModel's header.
            contextToolbar.setContent { AppTheme(false) { HomeContextToolbar() } }
            // Each new view gets a new layout manager, but the adapter built in onCreate is
            // reused.
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
            search.setSearchClickListener { SearchClickAction(this@HomeFragment, search)() }
            search.setAiSearchClickListener { AiSearchClickAction(this@HomeFragment, search)() }
            search.setScannerClickListener { SearchButtonClickAction(this@HomeFragment)() }
            // The initial motion state is set before setUp wires the recycler and the refresh
            // gesture.
            scrollableController.setUpMotionInitialState(motionLayout)
            // isFirstItemVisible is true when the recycler cannot scroll up any further, that is,
            // when it sits at its top. A refresh gesture reloads the modules with refresh = true.
            scrollableController.setUp(
                requireContext(),
                motionLayout,
                recycler,
                isFirstItemVisible = { !recycler.canScrollVertically(-1) },
                onSwipeToRefresh = { viewModel.startModulesRequest(true) }
            )
        }
        setupObservers()
        // Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed and
        // registered again with the next view.
        childFragmentManager.setFragmentResultListener(
            "COMMUNICATION_PERMISSION_REQUEST_KEY", viewLifecycleOwner, JalsaNexListener(this)
        )
        // Runs after the observers are set, once the view exists.
        DeepLinkHandler(this)(Unit)
        // Starts the page load: the user's card or guest state, then the main page blocks.
        viewModel.checkUserFavStoreCache()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so a recreated view subscribes afresh and
     * receives the current value of each MutableLiveData.
     */
    private fun setupObservers() {
        with(viewModel) {
            pageDataEvent.observe(viewLifecycleOwner, PageDataLambda(this@HomeFragment))
            modulesLoadingEvent.observe(viewLifecycleOwner) { ModulesLoadingOrErrorLambda(this@HomeFragment, 0)(it) }
            // A null error is skipped.
            fullscreenErrorEvent.observe(viewLifecycleOwner) { it?.let(FullscreenErrorLambda(this@HomeFragment)) }
            // The guest card item depends only on the login state at the moment card info arrives.
            // It is null for a logged-in user and a GuestCardItem otherwise, and the list is
            // rebuilt either way.
            cardInfoEvent.observe(viewLifecycleOwner) {
                HomeActionHandler(this@HomeFragment, 0)(it)
                // A guest gets the card that leads to the loyalty card screen at the top of the list.
                controller.cardItem = if (isRegularUser()) null else GuestCardItem()
                controller.buildList()
            }
            mainPageEvent.observe(viewLifecycleOwner) { HomeMultiHandler(this@HomeFragment, 0)(it) }
            storeNotificationsEvent.observe(viewLifecycleOwner) { StoreNotificationLambda(this@HomeFragment, 0)(it) }
            aiSearchVisibilityEvent.observe(viewLifecycleOwner) { HomeSwitchLambda(this@HomeFragment, 0)(it) }
            rootedAlertEvent.observe(viewLifecycleOwner) { RootedAlertLambda(this@HomeFragment)(Unit) }
            favoritesErrorEvent.observe(viewLifecycleOwner) { ShowFavoritesErrorAction(this@HomeFragment)(it) }
            // The module can be null, and then the banner gets a null image. Both click listeners
            // are replaced on every emission, so each captures the latest module.
            advModuleEvent.observe(viewLifecycleOwner) { module ->
                scrollableController.setBanner(
                    viewLifecycleOwner.lifecycleScope,
                    binding.motionLayout,
                    imageView = binding.banner,
                    image = module?.image,
                    onSuccess = BannerWatchdogLambda(module?.id?.toString(), module?.id, this@HomeFragment),
                    onError = ClearBannerTagsLambda(this@HomeFragment)
                )
                // Replaced on each emission together with the erid listener below, so a tap always
                // refers to the current module.
                binding.banner.setOnClickListener(AdvBannerClickListener(this@HomeFragment, module))
                binding.mainBannerErid.setOnClickListener(AdvMarkingClickListener(this@HomeFragment, module))
            }
            // Null users are ignored; only a present user is passed on.
            userInteractor.getLocalUserLiveData().observe(viewLifecycleOwner) { user ->
                user?.let { HomeUserLambda(this@HomeFragment, 0)(it) }
            }
        }
        // getContentIfNotHandled yields the content once, so a message already consumed is not
        // acted on again after the view is recreated.
        appViewModel.backMessageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { MultiActionLambda(this, 0)(it) }
        }
        // The collector runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { SetupObserversCollector(this@HomeFragment)() }
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the motion layout.
        scrollableController.onResume(binding.motionLayout)
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on to the motion layout.
        scrollableController.onPause(binding.motionLayout)
    }

    /**
     * Smooth scroll to the first item, for example when the tab is reselected.
     */
    override fun scrollToTop() {
        binding.recycler.smoothScrollToPosition(0)
    }

    /** The chosen store or address; a tap on it changes the receiving method, the bell opens the messages. */
    @Composable
    private fun HomeContextToolbar() {
        // observeAsState recomposes the toolbar on every header change. Before the first header
        // arrives, the defaults are the HYPERMARKET context and zero unread messages.
        val header by appViewModel.headerLiveData.observeAsState()
        GContextToolbar(
            data = GToolbarData(
                contextType = header?.contextType ?: SelectedReceivingMethod.HYPERMARKET.code,
                savedStoreName = header?.savedStore,
                fullDeliveryAddress = header?.fullAddress,
                notifications = header?.unreadMsgCount ?: 0
            ),
            onClickCenter = {
                SelectedReceivingMethod.getSelectedReceivingMethod(appViewModel.getPurchaseMethode())?.let {
                    // Navigation happens only when the stored purchase method maps to a known
                    // receiving method; otherwise the tap does nothing.
                    appNavigator.navigateToPeldaLia(previousScreen = screenId, selectedReceivingMethod = it)
                }
            },
            onClickRight = { appNavigator.navigateToMessageList(previousScreen = screenId) }
        )
    }

    /**
     * Elements that are not MainPageContentModel are dropped. The list is rebuilt first, and the
     * module rendering is then launched in the view's lifecycle scope.
     */
    fun setPageData(pageData: List<Any>) {
        controller.pageDataItem = pageData.filterIsInstance<MainPageContentModel>()
        controller.buildList()
        viewLifecycleOwner.lifecycleScope.launch { RenderModulesCoroutine(this@HomeFragment)() }
    }

    /**
     * filterIsInstance also drops null entries, so an all-null or empty list clears the
     * notifications shown.
     */
    fun setStoreNotification(notifications: List<Any?>) {
        controller.storeNotificationItem = notifications.filterIsInstance<StoreNotification>()
        controller.buildList()
    }

    /**
     * The shimmer shows only while loading with no blocks on screen yet. A refresh over five
     * existing blocks keeps the list visible. When loading ends, stopLoading gets the motion
     * layout's current state so that the refresh animation can finish.
     */
    fun showModulesLoading(isLoading: Boolean) {
        with(binding) {
            shimmerLayout.visibility = if (isLoading && controller.pageDataItem.isEmpty()) View.VISIBLE else View.GONE
            if (!isLoading) scrollableController.stopLoading(motionLayout, motionLayout.currentState)
        }
    }

    /**
     * A card with a balance shows that balance on the shimmer card, while NoCard hides the card
     * info.
     */
    internal fun updateShimmerCardInfo(cardInfo: CardInfo) {
        when (cardInfo) {
            is CardInfo.WCard -> binding.shimmerBonusCardView.showBalanceCard(cardInfo.balance)
            CardInfo.NoCard -> binding.shimmerBonusCardView.hideCardInfo()
        }
    }

    /**
     * The shimmer card is updated from the error's card info before the error view is shown.
     * UPDATE_IS_AVAILABLE offers the app update as its action, and the other listed events offer a
     * retry through updateOnRegularError.
     */
    internal fun showFullscreenError(error: ErrorWContext) {
        updateShimmerCardInfo(error.cardInfo)
        binding.fullscreenErrorView.run {
            show(true)
            when (error.event) {
                HomeErrorEvent.NETWORK_ERROR -> bindView(
                    R.string.error_network_title, R.string.error_network_subtitle, R.string.retry,
                    { updateOnRegularError() }
                )
                HomeErrorEvent.UPDATE_IS_AVAILABLE -> bindView(
                    R.string.hard_update_title, R.string.hard_update_description, R.string.update,
                    { UpdateAppAction(this@HomeFragment)() }
                )
                HomeErrorEvent.CF_VPN -> bindView(
                    R.string.error_cf_vpn_title, R.string.error_cf_vpn_subtitle, R.string.retry,
                    { updateOnRegularError() }
                )
                HomeErrorEvent.WAF_INCORRECT_REQUEST -> bindView(
                    R.string.error_waf_incorrect_request_title, R.string.error_waf_incorrect_request_subtitle,
                    R.string.retry, { updateOnRegularError() }
                )
                HomeErrorEvent.CF_INCORRECT_REQUEST -> bindView(
                    R.string.error_cf_incorrect_request_title, R.string.error_cf_incorrect_request_subtitle,
                    R.string.retry, { updateOnRegularError() }
                )
                HomeErrorEvent.UNEXPECTED_ERROR -> bindView(
                    R.string.error_unexpected_title, R.string.error_unexpected_subtitle, R.string.retry,
                    { updateOnRegularError() }
                )
            }
        }
    }

    /** Retry of the fullscreen error: hides it and loads the page again. */
    fun updateOnRegularError() {
        // Hides the error first, so a new error from the reload can show it again.
        binding.fullscreenErrorView.show(false)
        // Runs the same load as onViewCreated.
        viewModel.checkUserFavStoreCache()
    }

    fun navigateToCard() {
        // Opens the loyalty card screen with HOME as the previous screen.
        appNavigator.navigateToCard(previousScreen = screenId)
    }

    /**
     * Only the Snack kind shows a message; any other informer is ignored here.
     */
    fun navigateToUnavailableProducts(informer: SingleItemConditionsInformer) {
        when (informer) {
            is SingleItemConditionsInformer.Snack -> viewModel.showSnackBar(informer.options)
            else -> Unit
        }
    }

    /** The purchase method choice was closed without a refresh: the list shows its last state. */
    fun onStoreSelectionAbortion() {
        controller.buildList()
    }

    fun showAdvMarking(advMarking: BannerAdvertisingMarkingBusinessEntity) {
        // The sheet lives in childFragmentManager, and its close callback does nothing.
        AdvertisingEridBottomSheetDS.show(childFragmentManager, advMarking, onBSClosed = {})
    }

    fun toSearchWithSharedTransition(view: SearchView, mode: SearchMode) {
        // The search view is paired with the transition name from resources, so the search screen
        // can animate out of it.
        val extras = FragmentNavigatorExtras(view to getString(R.string.search_transition))
        generalNavigator.navigateFromGeneralToSearch(
            findNavController(),
            mode = mode,
            previousScreen = screenId,
            extras = extras
        )
    }

    /**
     * DeepLinkDispatcher chooses between url and link; when it returns null, nothing is opened.
     */
    private fun openLink(url: String?, link: String?) {
        DeepLinkDispatcher.prepareUrlOrLink(url, link)?.let { handleAppLink(AppLinkData.DeepLink(it)) }
    }

    /** Opens a link before the view exists later, from onViewCreated. */
    fun handleAppLink(link: AppLinkData) {
        // Without a view, only the link text is kept: the DeepLink string or the AndroidAppLink's
        // uri. A later call overwrites an earlier pending link, so only the latest one waits.
        if (view == null) {
            unhandledDeepLink = (link as? AppLinkData.DeepLink)?.link ?: (link as? AppLinkData.AndroidAppLink)?.uri?.toString()
            return
        }
        // The pending link is cleared before handling, and both kinds are then routed as a
        // DeepLink string.
        unhandledDeepLink = null
        when (link) {
            is AppLinkData.DeepLink -> openAppLink(link, findNavController(), null)
            is AppLinkData.AndroidAppLink -> openAppLink(AppLinkData.DeepLink(link.uri.toString()), findNavController(), null)
        }
    }

    /**
     * Hands the link to handleUrlOrDeeplink together with this fragment's activity, view, child
     * fragment manager and shared ViewModel. handleAppLink passes no exception block.
     */
    fun openAppLink(link: AppLinkData.DeepLink, navController: NavController, exceptionBlock: ((Throwable) -> Unit)?) {
        handleUrlOrDeeplink(
            navController = navController,
            linkOrUrl = link.link,
            activity = requireActivity(),
            previousScreen = screenId,
            appNavigator = appNavigator,
            view = view,
            childFragmentManager = childFragmentManager,
            appViewModel = appViewModel,
            exceptionBlock = exceptionBlock
        )
    }
}
