/*
 * Routes the app's screen changes through one object that implements many navigator interfaces and
 * drives an androidx NavController. The activity hands in a NavController and a
 * BreadcrumbsViewModel through the bind methods and clears them with the unbind methods. While
 * nothing is bound, every call on the stored controller goes through a safe call and so does
 * nothing. Some methods use that stored controller, others use a controller passed by the caller,
 * and a few take a nullable controller and fall back to the stored one. Many methods pack their
 * arguments into a Bundle under string keys that the destination has to read by the same names,
 * and many first record the previous screen as a breadcrumb through pushScreenReferrer.
 */
package ru.sylavan.app.presentation.navigation

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator.Extras
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.screenreferrer.ScreenReferrer
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.FilterData
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.setHorizontalFullInAnim
import ru.sylavan.app.extension.android.app.restartActivity
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowViewModel
import ru.sylavan.app.presentation.main.Tabs
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters
import ru.sylavan.app.presentation.model.ProductParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO
import ru.sylavan.app.presentation.stores.model.StoresDest
import ru.sylavan.app.util.CrashReporter

/**
 * One instance serves all the listed interfaces, so callers typed by any of them share the same
 * bound controller and breadcrumb model. Its only state is the two nullable references below, and
 * no method keeps anything else between calls.
 */
class Navigator :
    AppNavigator,
    AuthNavigator,
    ProfileNavigator,
    CatalogNavigator,
    ProductNavigator,
    GeneralNavigator,
    ScannerNavigator,
    RecipesNavigator,
    StoresNavigator,
    FeedbackNavigator,
    OrderNavigator,
    ShoppingListNavigator,
    StaticPagesNavigator,
    FavoriteNavigation,
    FaqNavigator,
    MoreNavigator,
    PaymentNavigator {

    /**
     * Set by bindAppController and cleared by unbindAppController. Every method without a
     * NavController parameter navigates through it, and so do the nullable-controller methods when
     * their argument is null. While it is null, all of these silently skip navigation.
     */
    private var navController: NavController? = null

    /**
     * Receives the breadcrumbs pushed by pushScreenReferrer. While it is null those pushes are
     * dropped, but the navigation that follows still runs.
     */
    private var breadcrumbsViewModel: BreadcrumbsViewModel? = null

    override fun bindAnalyticsInteractor(analyticsInteractor: AnalyticsInteractor) {

    }

    override fun unbindAnalyticsInteractor() {

    }

    override fun bindContextInteractor(contextInteractor: ContextInteractor) {

    }

    override fun unbindContextInteractor() {

    }

    /**
     * Records where a navigation came from. A null previousScreen returns at once and pushes
     * nothing. Callers run it before navigate, so the breadcrumb is pushed even when a null
     * controller then skips the navigation.
     */
    private fun pushScreenReferrer(previousScreen: EcomScreen?) {
        val previousEvent = previousScreen?.let {
            // Only the second constructor argument carries data. For example, previousScreen =
            // EcomScreen.PROFILE_REVIEW gives a referrer holding PROFILE_REVIEW and five nulls.
            ScreenReferrer(null, it, null, null, null, null)
        } ?: return
        breadcrumbsViewModel?.pushIntentBreadcrumb(previousEvent)
    }

    /**
     * A later bind replaces the earlier controller. Every navigation that goes through
     * this.navController uses whatever controller was bound most recently.
     */
    override fun bindAppController(navController: NavController) {
        this.navController = navController
    }

    /**
     * After this call, navigation on the stored controller does nothing until the next bind.
     * Methods given an explicit non-null controller still navigate.
     */
    override fun unbindAppController() {
        this.navController = null
    }

    /**
     * The bound model is the only target of pushScreenReferrer, so breadcrumbs pushed before this
     * call are not delivered anywhere.
     */
    override fun bindBreadcrumbsViewModel(viewModel: BreadcrumbsViewModel) {
        this.breadcrumbsViewModel = viewModel
    }

    /**
     * From here until the next bind, referrers are dropped silently while navigation goes on.
     */
    override fun unbindBreadcrumbsViewModel() {
        this.breadcrumbsViewModel = null
    }

    /**
     * Opens the auth flow with seven values in one Bundle. The referrer is pushed before the guard
     * below, so a repeated call while auth_flow is current still adds a breadcrumb but does not
     * stack a second auth screen.
     */
    override fun navigateToAuthFlow(
        allowGuestLogin: Boolean,
        isQuickRegistration: Boolean,
        isFromOnBoarding: Boolean,
        showCloseButton: Boolean,
        previousScreen: EcomScreen,
        navOptions: NavOptions,
        authDestination: AuthDestination?,
        isMainSelectedOnAbort: Boolean
    ) {
        val openedFromEcomScreen = previousScreen
        pushScreenReferrer(openedFromEcomScreen)
        // Only the current destination is compared. If auth_flow sits lower in the back stack
        // under another screen, a new auth flow is still pushed on top.
        if (navController?.currentDestination?.id == R.id.auth_flow) return
        navController?.navigate(
            R.id.auth_flow,
            Bundle().apply {
                putBoolean("allowGuestLogin", allowGuestLogin)
                putBoolean("isQuickRegistration", isQuickRegistration)
                putBoolean("isFromOnBoarding", isFromOnBoarding)
                putBoolean("showCloseButton", showCloseButton)
                // previousScreen travels under the key openedFromEcomScreen. authDestination may
                // be null, and then the key holds a null value.
                putParcelable("openedFromEcomScreen", openedFromEcomScreen)
                putParcelable("authDestination", authDestination)
                putBoolean("isMainSelectedOnAbort", isMainSelectedOnAbort)
            },
            navOptions ?: NavOptions.Builder().apply {
                setLaunchSingleTop(true)
            }.build()
        )
    }

    /**
     * Pops only the top entry of the stored controller. With no controller bound, nothing happens.
     */
    override fun backFromAuth() {
        navController?.popBackStack()
    }

    override fun backFromPeldaLiaToOrder() {
        navController?.popBackStack()
    }

    override fun finishFaqFlow() {
        navController?.popBackStack()
    }

    /**
     * Pops the top entry and then runs block. block runs whether or not popBackStack found an
     * entry, because its Boolean result is ignored, and neither step runs while no controller is
     * bound. The fromAuthTo methods use it so that the entry on top when they are called is gone
     * before their target is pushed.
     */
    private fun popBackStackThen(block: () -> Unit) {
        navController?.run {
            popBackStack()
            block()
        }
    }

    /**
     * Clears the stack up to and including root_graph and resets the activity's bottom navigation
     * if an activity was given. It then opens main_flow with isNeedsReset true through
     * navigateToMainFlowWithReset, which pops root_graph again before it navigates.
     */
    override fun fromAuthToMain(
        isCardBlocked: Boolean,
        previousScreen: EcomScreen?,
        appActivity: AppActivity?
    ) {
        navController?.run {
            popBackStack(R.id.root_graph, true)
            appActivity?.resetBottomNavViewModel()
            try {
                // NavController throws IllegalArgumentException for a destination it cannot
                // resolve from the current graph. Catching it here means the app does not crash:
                // the stack stays as the pop left it, and the failure is reported.
                navigateToMainFlowWithReset(previousScreen, isCardBlocked)
            } catch (e: IllegalArgumentException) {
                // These checks only describe the controller's state for the crash report: whether
                // the graph is root_graph or auth_flow_graph, the parent destination, and the
                // navigator name. They do not change navigation.
                val isRootGraph = navController?.graph?.id == R.id.root_graph
                val isAuthFlowGraph = navController?.graph?.id == R.id.auth_flow_graph
                val parentDestination = navController?.currentBackStackEntry?.destination?.parent
                CrashReporter.logException(
                    t = e, msg =
                    "isRootGraph: $isRootGraph, " +
                            "isAuthFlowGraph: $isAuthFlowGraph," +
                            "parentDestination: $parentDestination" +
                            "navigatorName: ${navController?.currentBackStackEntry?.destination?.navigatorName}"
                )
            }
        }
    }

    /**
     * Opens main_flow with the FAVORITES tab after the pop. isCardBlocked and navOptions take
     * their default values, and navigateToMainFlow always writes isNeedsReset false.
     */
    override fun fromAuthToFavorites(previousScreen: EcomScreen?) {
        popBackStackThen { navigateToMainFlow(previousScreen = previousScreen, selectTab = Tabs.FAVORITES) }
    }

    /**
     * Same as fromAuthToFavorites except that the SHOPPING_LIST tab is selected.
     */
    override fun fromAuthToShoppingList(previousScreen: EcomScreen?) {
        popBackStackThen { navigateToMainFlow(previousScreen = previousScreen, selectTab = Tabs.SHOPPING_LIST) }
    }

    override fun fromAuthToProfile(previousScreen: EcomScreen?) {
        // Opens profile_flow after the pop. The referrer is pushed inside navigateToProfileFlow,
        // so it is recorded only if a controller is bound.
        popBackStackThen { navigateToProfileFlow(previousScreen = previousScreen) }
    }

    override fun fromAuthToCard(previousScreen: EcomScreen?) {
        // Opens the card screen as if from a deep link, so its bundle has isOpenedFromDeeplink
        // true.
        popBackStackThen { navigateToCard(previousScreen = previousScreen, isFromDeeplink = true) }
    }

    override fun fromAuthToChat(previousScreen: EcomScreen?) {
        // previousScreen is not passed on, so navigateToChat runs with its default arguments.
        popBackStackThen { navigateToChat() }
    }

    override fun fromAuthToHistory(previousScreen: EcomScreen?) {
        // Inside this lambda, navController names this navigator's stored controller, not a
        // receiver. navigateToSyviDor therefore gets the same controller that was just popped,
        // together with isFromBk true.
        popBackStackThen { navigateToSyviDor(navController = navController, isFromBk = true) }
    }

    override fun fromAuthToMessages(previousScreen: EcomScreen?) {
        popBackStackThen { navigateToMessageList() }
    }

    override fun fromAuthToOrder(previousScreen: EcomScreen?, navOptions: NavOptions) {
        // Navigates straight to order with the caller's options and no arguments.
        popBackStackThen { navController?.navigate(R.id.order, null, navOptions) }
    }

    override fun fromAuthToPersonalPromotion(actionId: String, promoId: String, previousScreen: EcomScreen?) {
        // The two ids become a PersonalData banner parameter inside
        // navigateToIndividualBannerDetails, which opens banner_detailed_fragment on the stored
        // controller.
        popBackStackThen { navigateToIndividualBannerDetails(actionId = actionId, promoId = promoId) }
    }

    override fun fromAuthToProfilePromocodes(previousScreen: EcomScreen?) {
        // Opens promo_codes on the stored controller through navigateToPromocodes with its default
        // arguments.
        popBackStackThen { navigateToPromocodes() }
    }

    override fun backFromFeedback() {
        navController?.popBackStack()
    }

    override fun backFromRecipes() {
        navController?.popBackStack()
    }

    override fun navigateToRecipesFlow(previousScreen: EcomScreen?, navOptions: NavOptions?) {
        // Opens the recipes flow without arguments. navOptions may be null and is passed as it is.
        navController?.navigate(R.id.recipes_flow, null, navOptions)
    }

    override fun navigateToRecipeDetailed(
        recipeId: String,
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // Uses the controller given by the caller, not the stored one, so the recipe opens in the
        // NavHost that controller belongs to. The id goes under recipeId, the same key
        // navigateFromRootToRecipeDetailed uses.
        navController.navigate(
            R.id.recipe_detailed,
            Bundle().apply { putString("recipeId", recipeId) },
            navOptions
        )
    }

    override fun navigateToRecipesList(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        navController.navigate(R.id.recipes_list, null, navOptions)
    }

    override fun navigateToCatalogFlow(previousScreen: EcomScreen?, navOptions: NavOptions?) {
        // Opens the catalog graph on the stored controller without arguments.
        navController?.navigate(R.id.catalog_flow_graph, null, navOptions)
    }

    override fun navigateToSearchFromSp(
        navController: NavController,
        mode: SearchMode,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // Search opens with empty category and query strings and no extras. The mode and the
        // caller's options are passed through.
        navigateToSearchResults(
            navController = navController,
            mode = mode,
            categoryId = "",
            searchQuery = "",
            navOptions = navOptions!!,
            extras = null
        )
    }

    /**
     * Shared by all the search entry points in this class. It puts categoryId, searchQuery and
     * mode under three fixed keys. A null id or query would be stored as a null value, while the
     * callers here pass strings, using empty ones when they have no value.
     */
    private fun navigateToSearchResults(
        navController: NavController,
        categoryId: String?,
        searchQuery: String?,
        mode: SearchMode?,
        navOptions: NavOptions?,
        extras: Extras?
    ) {
        val bundle = Bundle().apply {
            putString("categoryId", categoryId)
            putString("searchQuery", searchQuery)
            putParcelable("searchMode", mode)
        }
        // The four-argument navigate passes extras, which may be null, to the navigator along with
        // the bundle and options.
        navController.navigate(R.id.search, bundle, navOptions, extras)
    }

    override fun navigateFromGeneralToIndividualProduct(
        navController: NavController,
        title: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // individual_products receives only a title. navigateFromRootToBraveNo opens the same
        // destination on the stored controller under the same key.
        val bundle = Bundle().apply {
            putString("title", title)
        }
        navController.navigate(R.id.individual_products, bundle, navOptions)
    }

    override fun navigateFromGeneralToAlreadyBought(
        navController: NavController,
        navOptions: NavOptions?,
        previousScreen: EcomScreen?
    ) {
        // Same destination and steps as navigateFromCatalogToAlreadyBought.
        // navigateFromRootToAlreadyBought does the same again, with the stored controller as a
        // fallback.
        pushScreenReferrer(previousScreen)
        navController.navigate(
            R.id.already_bought,
            null,
            navOptions
        )
    }

    override fun navigateFromGeneralToOblevex(
        navController: NavController,
        navOptions: NavOptions?,
        previousScreen: EcomScreen?
    ) {
        // Same steps as navigateFromCatalogToOblevex: the referrer is pushed, then oblevex opens
        // with no arguments.
        pushScreenReferrer(previousScreen)
        navController.navigate(
            R.id.oblevex,
            null,
            navOptions
        )
    }

    override fun navigateFromGeneralToOnlineOrderDetailInfo(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // Same effect as navigateFromMoreToOnlineOrderDetailInfo. Only the interface it belongs to
        // differs.
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        navController.navigate(R.id.online_order_detail_fragment, bundle, navOptions)
    }

    override fun navigateFromMoreToOnlineOrderDetailInfo(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        // The online order detail reads its order only from the orderId key. All five online and
        // offline detail methods use that key.
        navController.navigate(R.id.online_order_detail_fragment, bundle, navOptions)
    }

    override fun navigateFromOrderToOnlineOrder(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        // Pops the caller's current entry first, so the detail takes its place and back returns to
        // the entry below. A stack [A, B] ends as [A, online_order_detail_fragment].
        navController.popBackStack()
        navController.navigate(R.id.online_order_detail_fragment, bundle, navOptions)
    }

    override fun navigateFromMoreToOfflineOrderDetailInfo(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        // Offline orders go to a separate fragment from online ones, but under the same orderId
        // key.
        navController.navigate(R.id.offline_order_detail_fragment, bundle, navOptions)
    }

    override fun navigateFromGeneralToSyviDor(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // operations opens here without a bundle, so isFromBk is absent. navigateToSyviDor writes
        // that flag explicitly.
        pushScreenReferrer(previousScreen)
        navController.navigate(
            R.id.operations,
            null,
            navOptions
        )
    }

    override fun navigateFromMoreToSyviDor(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        pushScreenReferrer(previousScreen)
        navController.navigate(
            R.id.operations,
            null,
            navOptions
        )
    }

    override fun navigateToStaticPages(
        page: Int,
        section: Int,
        isFromDeeplink: Boolean,
        navOptions: NavOptions
    ) {
        // Page and section are Int ids under snake_case keys. is_from_deeplink tells the static
        // pages screen how it was opened, and finishStaticPageFlow takes a flag of the same kind.
        val bundle = bundleOf(
            "page_id" to page,
            "section_id" to section,
            "is_from_deeplink" to isFromDeeplink
        )
        navController?.navigate(R.id.static_pages, bundle, navOptions)
    }

    override fun navigateToPage(
        navController: NavController,
        section: SectionVO?,
        page: PageVO,
        sectionName: String,
        navOptions: NavOptions
    ) {
        // section may be null and is then stored as a null value. page and section_name are always
        // set.
        val params = bundleOf(
            "page" to page,
            "section" to section,
            "section_name" to sectionName
        )
        navController.navigate(R.id.pageFragment, params, navOptions)
    }

    override fun navigateToSection(
        navController: NavController,
        section: SectionVO,
        navOptions: NavOptions
    ) {
        val params = bundleOf("section" to section)
        // The whole SectionVO is passed under the key section, the same key navigateToPage uses
        // for the optional section.
        navController.navigate(R.id.sectionFragment, params, navOptions)
    }

    override fun navigateToOfflineOrderDetailInfo(orderId: String, navOptions: NavOptions?) {
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        // The same destination and key as navigateFromMoreToOfflineOrderDetailInfo, but on the
        // stored controller.
        navController?.navigate(
            R.id.offline_order_detail_fragment,
            bundle,
            navOptions
        )
    }

    override fun navigateToOnlineOrderDetailInfo(
        orderId: String,
        navOptions: NavOptions
    ) {
        // Delegates with popBackStack false and no referrer, so the detail is pushed on top of the
        // current entry.
        navigateToOnlineOrderDetailInfo(
            orderId = orderId,
            popBackStack = false,
            previousScreen = null,
            navOptions = navOptions
        )
    }

    override fun navigateFromFavoriteToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // ProductParameters gets only id and name here, and its other fields keep their defaults.
        // It is stored with putSerializable under productParameters, the key every product-flow
        // method in this class uses.
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(productId = productId, productName = productName)
            )
        }
        navController.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateToOnlineOrderDetailInfo(
        orderId: String,
        popBackStack: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // When popBackStack is true the top entry is removed first, so the detail replaces it.
        // With [A, B] the stack becomes [A, online_order_detail_fragment]. With false it becomes
        // [A, B, online_order_detail_fragment].
        if (popBackStack)
            navController?.popBackStack()

        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        navController?.navigate(
            R.id.online_order_detail_fragment,
            bundle,
            navOptions
        )
    }

    override fun navigateFromFavoriteToSearch(
        navController: NavController,
        categoryId: String,
        mode: SearchMode,
        navOptions: NavOptions,
        extras: Extras,
        previousScreen: EcomScreen?
    ) {
        // Search from favorites keeps the category but starts with an empty query.
        navigateToSearchResults(
            navController = navController,
            mode = mode,
            categoryId = categoryId,
            searchQuery = "",
            navOptions = navOptions,
            extras = extras
        )
    }

    override fun navigateFromGeneralToSearch(
        navController: NavController,
        categoryId: String,
        mode: SearchMode,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?,
        extras: Extras
    ) {
        // Same as the favorites variant except that navOptions may be null.
        navigateToSearchResults(
            navController = navController,
            mode = mode,
            categoryId = categoryId,
            searchQuery = "",
            navOptions = navOptions,
            extras = extras
        )
    }

    override fun navigateFromIndividualProductToDetail(
        navController: NavController,
        actionId: String,
        promoId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // Pushes the referrer and then opens banner details with PersonalData built from the two
        // ids. navigateToIndividualBannerDetails builds the same data on the stored controller and
        // without a referrer.
        pushScreenReferrer(previousScreen)
        val bundle = Bundle().apply {
            putParcelable(
                "bannerDetails",
                BannerDetailsParameters.PersonalData(
                    actionId = actionId,
                    promoId = promoId
                )
            )
        }
        navController.navigate(
            R.id.banner_detailed_fragment,
            bundle,
            navOptions
        )
    }

    override fun finishStaticPageFlow(context: Activity, isFromDeeplink: Boolean) {
        // A flow opened from a deep link is ended by restarting the activity through
        // restartActivity. Otherwise the top entry of the stored controller is popped.
        if (isFromDeeplink)
            context.restartActivity()
        else
            navController?.popBackStack()
    }

    override fun finishStoresFlow() {
        // Uses navigateUp, unlike the neighbouring finish methods, which pop the top entry.
        navController?.navigateUp()
    }

    override fun finishProductFlow() {
        navController?.popBackStack()
    }

    override fun finishProfileFlow() {
        navController?.popBackStack()
    }

    override fun backFromScanner() {
        navController?.popBackStack()
    }

    override fun navigateFromCatalogToAlreadyBought(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The referrer is pushed before navigating, so the already_bought screen opens with the
        // previous screen's breadcrumb already in place.
        pushScreenReferrer(previousScreen)
        navController.navigate(
            R.id.already_bought,
            null,
            navOptions
        )
    }

    override fun navigateFromCatalogToOblevex(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        pushScreenReferrer(previousScreen)
        navController.navigate(
            R.id.oblevex,
            null,
            navOptions
        )
    }

    override fun navigateFromCatalogToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        appliedFilterData: EcomAnalyticsInteractor.AppliedFilters?,
        searchHintData: EcomAnalyticsInteractor.SearchHintData?,
        previousScreen: EcomScreen?,
        navOptions: NavOptions,
        isFromHome: Boolean,
        searchQuery: String?
    ) {
        // Besides id and name, ProductParameters here carries the search query and the analytics
        // filter and hint data, any of which may be null. isFromHome goes next to it in the same
        // bundle.
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(
                    productId = productId,
                    productName = productName,
                    searchQuery = searchQuery,
                    appliedFilterData = appliedFilterData,
                    searchHintData = searchHintData
                )
            )
            putBoolean("isFromHome", isFromHome)
        }
        navController.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateFromCatalogToSearch(
        navController: NavController,
        categoryId: String,
        searchQuery: String,
        mode: SearchMode,
        previousScreen: EcomScreen?,
        navOptions: NavOptions,
        extras: Extras
    ) {
        // Arguments are passed by position, so their order has to match navigateToSearchResults:
        // controller, categoryId, searchQuery, mode, options, extras. Swapping the two Strings
        // would still compile.
        navigateToSearchResults(
            navController,
            categoryId,
            searchQuery,
            mode,
            navOptions,
            extras
        )
    }

    override fun navigateFromProductDetailToProductList(
        navController: NavController,
        parameters: ProductListParameters,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The list parameters are stored with putParcelable under productListParameters. The
        // referrer is pushed after the bundle is built but before navigating.
        val bundle = Bundle().apply {
            putParcelable("productListParameters", parameters)
        }
        pushScreenReferrer(previousScreen)
        navController.navigate(R.id.product_list, bundle, navOptions)
    }

    override fun navigateFromProductToInformation(
        navController: NavController,
        productName: String,
        productId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // info_about_product receives id and name as two plain Strings, not as ProductParameters.
        val bundle = Bundle().apply {
            putString("productId", productId)
            putString("productName", productName)
        }
        navController.navigate(R.id.info_about_product, bundle, navOptions)
    }

    /**
     * A combo offer list with no section key and the BUY role tab. The key is
     * "productListParameters" even though the value is TallaRioParameters.
     */
    override fun navigateFromNotFoundComboToTallaRioList(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            putParcelable(
                "productListParameters", TallaRioParameters(
                    actionId = null,
                    roleTab = FilterRoleTab.BUY
                )
            )
        }
        navController.navigate(R.id.combo_offer_fragment, bundle, navOptions)
    }

    override fun navigateFromProductToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // Opens a new product flow from within a product. Only id and name are set.
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(
                    productId = productId,
                    productName = productName
                )
            )
        }

        navController.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateFromProductToCalvoRia(
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply {
            putString("productId", productId)
            putString("productName", productName)
        }
        // Uses the stored controller, unlike navigateFromProductToProduct, which takes one from
        // the caller.
        navController?.navigate(R.id.where_find_product, bundle, navOptions)
    }

    override fun navigateFromRootToAlreadyBought(
        navController: NavController?,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // navigate returns Unit, so the ?: branch runs only when the given controller is null, and
        // then uses the stored one. With a non-null controller the stored one is never touched. If
        // both are null nothing opens, but the referrer has already been pushed.
        pushScreenReferrer(previousScreen)
        navController?.navigate(
            R.id.already_bought,
            null,
            navOptions
        ) ?: this@Navigator.navController?.navigate(
            R.id.already_bought,
            null,
            navOptions
        )
    }

    override fun navigateFromRootToBraveNo(
        name: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply { putString("title", name) }
        // Uses the stored controller. The name is stored under title, the key
        // navigateFromGeneralToIndividualProduct uses for the same destination.
        navController?.navigate(R.id.individual_products, bundle, navOptions)
    }

    override fun navigateFromRootToOblevex(
        navController: NavController?,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        pushScreenReferrer(previousScreen)
        // Same fallback as navigateFromRootToAlreadyBought: the stored controller is used only
        // when the argument is null.
        navController?.navigate(
            R.id.oblevex,
            null,
            navOptions
        ) ?: this@Navigator.navController?.navigate(
            R.id.oblevex,
            null,
            navOptions
        )
    }

    override fun navigateFromRootToProductList(
        navController: NavController?,
        parameters: ProductListParameters,
        isDeeplinkNav: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // isDeeplinkNav goes with the list parameters, and both reach product_list on the given
        // controller or, when that is null, on the stored one.
        val bundle = Bundle().apply {
            putBoolean("isDeeplinkNav", isDeeplinkNav)
            putParcelable("productListParameters", parameters)
        }
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.product_list, bundle, navOptions) ?: this@Navigator.navController?.navigate(
            R.id.product_list,
            bundle,
            navOptions
        )
    }

    override fun navigateFromRootToPromotionTextPage(textPageId: String, navOptions: NavOptions) {
        // A text page carries only its id inside TextPageData, under the same bannerDetails key as
        // the personal banner data.
        val bundle = Bundle().apply {
            putParcelable(
                "bannerDetails",
                BannerDetailsParameters.TextPageData(
                    id = textPageId
                )
            )
        }
        navController?.navigate(
            R.id.banner_detailed_fragment,
            bundle,
            navOptions
        )
    }

    override fun navigateFromRootToRecipeDetailed(
        recipeId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply { putString("recipeId", recipeId) }
        // The stored-controller twin of navigateToRecipeDetailed, with the same recipeId key.
        navController?.navigate(R.id.recipe_detailed, bundle, navOptions)
    }

    override fun navigateFromMoreToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // Same bundle as navigateFromShoppingListToProduct. Only the options' nullability differs.
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(
                    productId = productId,
                    productName = productName
                )
            )
        }
        navController.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateFromShoppingListToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(
                    productId = productId,
                    productName = productName
                )
            )
        }
        navController.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateFromHomeToProduct(
        navController: NavController,
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(
                    productId = productId,
                    productName = productName
                )
            )
            // Always true here, whereas navigateFromCatalogToProduct takes the value from its
            // caller.
            putBoolean("isFromHome", true)
        }
        navController.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateToProductFlow(
        navController: NavController?,
        productId: String,
        productName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The only product-flow entry with a nullable controller. After pushing the referrer, it
        // falls back to the stored controller just as the root methods do.
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(
                    productId = productId,
                    productName = productName
                )
            )
        }
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.product_flow_graph, bundle, navOptions)
            ?: this@Navigator.navController?.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    override fun navigateToProductList(
        navController: NavController,
        onlyTopInsets: Boolean,
        parameters: ProductListParameters,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        pushScreenReferrer(previousScreen)
        // onlyTopInsets is stored next to the list parameters. The referrer is pushed before the
        // bundle is built.
        val bundle = Bundle().apply {
            putParcelable("productListParameters", parameters)
            putBoolean("onlyTopInsets", onlyTopInsets)
        }
        navController.navigate(R.id.product_list, bundle, navOptions)
    }

    override fun navigateFromOrderToChangeParams(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        // The parameters editor and the products editor further down both receive only orderId.
        navController.navigate(R.id.order_update_parameters_fragment, bundle, navOptions)
    }

    override fun navigateFromOrderToChangeProducts(
        navController: NavController,
        orderId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        val bundle = Bundle().apply {
            putString("orderId", orderId)
        }
        navController.navigate(R.id.order_update_products_fragment, bundle, navOptions)
    }

    override fun navigateToAddAddress(
        navController: NavController,
        address: Address,
        isNavigateFromAddressEditing: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The address is Parcelable. isNavigateFromAddressEditing is stored under its own name.
        val bundle = Bundle().apply {
            putParcelable("address", address)
            putBoolean("isNavigateFromAddressEditing", isNavigateFromAddressEditing)
        }
        navController.navigate(R.id.add_address, bundle, navOptions)
    }

    override fun navigateToAddCard(
        navController: NavController,
        isFromAuth: Boolean,
        firstName: String,
        isNotificationEnabled: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The notification flag is stored under isNotificationsEnabled, and add_card has to read
        // it under exactly that key.
        val bundle = Bundle().apply {
            putBoolean("isFromAuth", isFromAuth)
            putString("firstName", firstName)
            putBoolean("isNotificationsEnabled", isNotificationEnabled)
        }
        navController.navigate(R.id.add_card, bundle, navOptions)
    }

    override fun navigateToAddressSearch(
        navController: NavController,
        isForResult: Boolean,
        params: SearchAddressBottomSheet.Params,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // params is stored under the key params, the same key navigateToSelectAddress uses for the
        // same sheet.
        val bundle = Bundle().apply {
            putParcelable("params", params)
        }
        navController.navigate(R.id.address_search, bundle, navOptions)
    }

    override fun navigateToContactsData(navController: NavController, navOptions: NavOptions) {
        navController.navigate(R.id.contacts_data, null, navOptions)
    }

    override fun navigateToCalendarDatePicker(navOptions: NavOptions?) {
        // The date picker opens on the stored controller with no arguments.
        navController?.navigate(R.id.calendar_date_picker, null, navOptions)
    }

    override fun navigateToDesignSystemDemo() {
        // Passes neither arguments nor options.
        navController?.navigate(R.id.desygnsystemdemo, null, null)
    }

    override fun navigateToCard(
        previousScreen: EcomScreen?,
        isFromDeeplink: Boolean,
        isHardUpdateMode: Boolean,
        navOptions: NavOptions,
        extras: Extras?
    ) {
        // isFromDeeplink is stored as isOpenedFromDeeplink. extras may be null and go to the
        // four-argument navigate.
        pushScreenReferrer(previousScreen)
        val bundle = Bundle().apply {
            putBoolean("isOpenedFromDeeplink", isFromDeeplink)
            putBoolean("isHardUpdateMode", isHardUpdateMode)
        }
        navController?.navigate(R.id.card, bundle, navOptions, extras)
    }

    override fun navigateToContextAddressDetails(
        navOptions: NavOptions?,
        showRecycler: Boolean,
        isNeedSetAddress: Boolean,
        previousScreen: EcomScreen?
    ) {
        // showRecycler is stored under the key showOnlyRecycler.
        val bundle = Bundle().apply {
            putBoolean("showOnlyRecycler", showRecycler)
            putBoolean("isNeedSetAddress", isNeedSetAddress)
        }
        navController?.navigate(R.id.context_address_details_layout, bundle, navOptions)
    }

    override fun navigateToFilter(scopeId: String, previousScreen: EcomScreen?) {
        val params = Bundle().apply {
            // scopeId is a String, which is Serializable, so putSerializable accepts it. The
            // two-argument navigate below passes no NavOptions.
            putSerializable("KEY_SCOPE_ID", scopeId)
        }
        navController?.navigate(R.id.filter_fragment, params)
    }

    override fun navigateToIndividualOfferDesc(
        description: String,
        navController: NavController,
        navOptions: NavOptions
    ) {
        // The description text is the dialog's only argument.
        val bundle = Bundle().apply { putString("description", description) }
        navController.navigate(R.id.product_offer_description_dialog, bundle, navOptions)
    }

    override fun navigateToMain(activity: AppActivity) {
        // The bottom navigation state is reset even when no controller is bound. After that the
        // stack is cleared through root_graph inclusive and main_flow opens with every argument at
        // its default.
        activity?.resetBottomNavViewModel()
        navController?.run {
            popBackStack(R.id.root_graph, true)
            navigateToMainFlow()
        }
    }

    override fun navigateToMainFlowWithoutStack(
        previousScreen: EcomScreen?,
        appActivity: AppActivity
    ) {
        // Same order as navigateToMain: reset, clear through root_graph inclusive, then open
        // main_flow with previousScreen.
        appActivity?.resetBottomNavViewModel()
        navController?.run {
            popBackStack(R.id.root_graph, true)
            navigateToMainFlow(previousScreen = previousScreen)
        }
    }

    /**
     * Clears everything up to and including root_graph, then opens main_flow with isNeedsReset
     * true.
     */
    override fun navigateToMainFlowWithReset(
        previousScreen: EcomScreen?,
        isCardBlocked: Boolean,
        navOptions: NavOptions,
        selectTab: Tabs?
    ) {
        navController?.run {
            popBackStack(R.id.root_graph, true)
            // Inside run, navController names the stored property again, not the receiver. Both
            // refer to the controller that was bound when run started.
            navController?.navigate(
                R.id.main_flow,
                Bundle().apply {
                    putBoolean("isCardBlocked", isCardBlocked)
                    putBoolean("isNeedsReset", true)
                    // selectTab is written only when it is non-null, so main_flow then finds no
                    // key at all. For example, selectTab null with isCardBlocked true gives a
                    // bundle of just isCardBlocked true and isNeedsReset true.
                    selectTab?.let { putParcelable("selectTab", it) }
                },
                navOptions
            )
        }
    }

    override fun navigateToMainFlow(isCardBlocked: Boolean, previousScreen: EcomScreen?, navOptions: NavOptions, selectTab: Tabs?) {
        // Pushes main_flow on top of the current stack without popping anything. isNeedsReset is
        // false, and selectTab is written only when it is non-null.
        navController?.navigate(
            R.id.main_flow,
            Bundle().apply {
                putBoolean("isCardBlocked", isCardBlocked)
                putBoolean("isNeedsReset", false)
                selectTab?.let { putParcelable("selectTab", it) }
            },
            navOptions
        )
    }

    override fun navigateToReceivers(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // receivers opens on the caller's controller with no arguments.
        navController.navigate(R.id.receivers, null, navOptions)
    }

    override fun navigateToReceivingMethodSelection(
        previousScreen: EcomScreen?,
        navOptions: NavOptions?,
        isOneTime: Boolean
    ) {
        // a one-time request is skipped while the selection screen is already shown
        if (isOneTime && navController?.currentDestination?.id == R.id.receiving_method_selection) return
        // When isOneTime is false there is no guard, so a call made while the selection screen is
        // current pushes another copy of it.
        navController?.navigate(R.id.receiving_method_selection, null, navOptions)
    }

    override fun navigateToCollectionList(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The collection list opens on the caller's controller with no arguments.
        navController.navigate(R.id.collection_list, null, navOptions)
    }

    override fun navigateToHardUpdate(navOptions: NavOptions?) {
        navController?.run {
            // Returns without navigating when hard_update is already current, so repeated calls do
            // not stack it. Because run is inline, this return leaves navigateToHardUpdate itself.
            if (currentDestination?.id == R.id.hard_update) return
            navController?.navigate(
                R.id.hard_update,
                null,
                navOptions
            )
        }
    }

    override fun navigateToOnBoardingFragment() {
        // splash is popped inclusive as onboarding opens, so splash leaves the back stack and back
        // from onboarding does not show it again.
        val navOptions = NavOptions.Builder()
            .setHorizontalFullInAnim()
            .setPopUpTo(R.id.splash, true)
            .build()

        navController?.navigate(R.id.onboarding, null, navOptions)
    }

    override fun navigateToEnablePush(
        navController: NavController,
        firstName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            putString("firstName", firstName)
        }
        // The name is the only argument. navigateToRegistrationSuccessful passes it under the same
        // key.
        navController.navigate(R.id.enablePushFragment, bundle, navOptions)
    }

    override fun navigateToRegistrationSuccessful(
        navController: NavController,
        firstName: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // Unlike navigateToEnablePush, this pushes a referrer before opening its screen.
        pushScreenReferrer(previousScreen)

        val bundle = Bundle().apply {
            putString("firstName", firstName)
        }
        navController.navigate(R.id.profileRegistrationSuccessfulFragment, bundle, navOptions)
    }

    override fun navigateToOrderFromCard(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // order opens on the caller's controller with no arguments.
        navController.navigate(R.id.order, null, navOptions)
    }

    override fun navigateToOrderAddressDetails(
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The order address details open on the stored controller.
        navController?.navigate(R.id.order_address_details, null, navOptions)
    }

    override fun navigateToCharity(navOptions: NavOptions?) {
        navController?.navigate(R.id.charity, null, navOptions)
    }

    override fun navigateToTallaRio(
        navController: NavController?,
        tallaRioParameters: TallaRioParameters,
        navOptions: NavOptions
    ) {

        // TallaRioParameters is stored under productListParameters, as in
        // navigateFromNotFoundComboToTallaRioList. The controller falls back to the stored one
        // when it is null.
        val bundle = Bundle().apply {
            putParcelable("productListParameters", tallaRioParameters)
        }
        navController?.navigate(R.id.combo_offer_fragment, bundle, navOptions)
            ?: this@Navigator.navController?.navigate(R.id.combo_offer_fragment, bundle, navOptions)
    }

    override fun navigateToProfileFlow(previousScreen: EcomScreen?, navOptions: NavOptions) {
        // The referrer is pushed before profile_flow opens without arguments.
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.profile_flow, null, navOptions)
    }

    override fun navigateToProfileEdit(
        navController: NavController,
        isFromAuth: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // profile_edit receives only isFromAuth here. navigateToProfileEditing opens the same
        // destination with a user instead, so the screen can get either set of keys.
        val bundle = Bundle().apply {
            putBoolean("isFromAuth", isFromAuth)
        }
        navController.navigate(R.id.profile_edit, bundle, navOptions)
    }

    override fun navigateToProfileEditing(
        navController: NavController,
        user: ru.sylavan.app.data.model.response.NewUser,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // This user is the response-model NewUser, named in full. The imported NewUser is the
        // domain type, which the filling screens store with putSerializable.
        val bundle = Bundle().apply {
            putParcelable("user", user)
        }
        navController.navigate(R.id.profile_edit, bundle, navOptions)
    }

    override fun navigateToAddPaymentCard(navOptions: NavOptions?) {
        // An empty Bundle is passed rather than null.
        navController?.navigate(R.id.add_payment_card_graph, Bundle(), navOptions)
    }

    override fun navigateToPaymentWebView(
        navController: NavController,
        urlLink: String,
        returnLink: String,
        navOptions: NavOptions?
    ) {
        // Both links are passed as plain Strings to the payment web view.
        val bundle = Bundle().apply {
            putString("urlLink", urlLink)
            putString("returnLink", returnLink)
        }
        navController.navigate(R.id.add_payment_web_view, bundle, navOptions)
    }

    override fun navigateToPaymentFail(navOptions: NavOptions) {
        TODO("Not yet implemented")
    }

    override fun navigateToPaymentSuccess(navOptions: NavOptions) {
        TODO("Not yet implemented")
    }

    override fun navigateToPeldaLia(
        previousScreen: EcomScreen?,
        selectedReceivingMethod: SelectedReceivingMethod,
        navOptions: NavOptions?,
        navigateToMain: Boolean,
        openFromCheckout: Boolean
    ) {
        // The referrer is pushed before the bundle is built.
        pushScreenReferrer(previousScreen)

        // selectedReceivingMethod goes in through putSerializable, so its type has to stay
        // Serializable. The two booleans go alongside it.
        val bundle = Bundle().apply {
            putSerializable("selectedReceivingMethod", selectedReceivingMethod)
            putBoolean("navigateToMain", navigateToMain)
            putBoolean("openFromCheckout", openFromCheckout)
        }
        navController?.navigate(R.id.choice_purchase, bundle, navOptions)
    }

    /**
     * The showOrder value is stored under the "openFromCheckout" key, the same key
     * navigateToPeldaLia uses for its own flag.
     */
    override fun navigateToPeldaLiaDeepLink(
        selectedReceivingMethod: SelectedReceivingMethod,
        navOptions: NavOptions,
        navigateToMain: Boolean,
        showOrder: Boolean,
        previousScreen: EcomScreen?
    ) {
        pushScreenReferrer(previousScreen)

        val bundle = Bundle().apply {
            putSerializable("selectedReceivingMethod", selectedReceivingMethod)
            putBoolean("navigateToMain", navigateToMain)
            putBoolean("openFromCheckout", showOrder)
        }
        navController?.navigate(R.id.choice_purchase, bundle, navOptions)
    }

    override fun navigateToPickAddress(
        navController: NavController,
        isEditing: Boolean,
        isForResult: Boolean,
        address: Address?,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // address may be null and is then stored as a null value. isForResult and isEditing are
        // always written.
        val bundle = Bundle().apply {
            putBoolean("isForResult", isForResult)
            putBoolean("isEditing", isEditing)
            putParcelable("address", address)
        }
        navController.navigate(R.id.pick_address, bundle, navOptions)
    }

    override fun navigateToDeliveryAddresses(
        navController: NavController,
        addresses: List<Address>,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The list is copied into an array and stored with putParcelableArray under the singular
        // key address, as one value.
        val params = Bundle().apply {
            addresses?.let { putParcelableArray("address", it.toTypedArray()) }
        }
        navController.navigate(R.id.delivery_addresses, params, navOptions)
    }

    override fun navigateToMyCards(previousScreen: EcomScreen?, navOptions: NavOptions?) {
        // The cards screen opens on the stored controller with no arguments.
        navController?.navigate(R.id.my_cards, null, navOptions)
    }

    override fun navigateToWelvaRel(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The destination id is my_kids. The caller's controller is used.
        navController.navigate(R.id.my_kids, null, navOptions)
    }

    override fun navigateToChat(
        previousScreen: EcomScreen?,
        isFromDeeplink: Boolean,
        isNeedRestartAfter: Boolean,
        navOptions: NavOptions
    ) {
        pushScreenReferrer(previousScreen)

        // Both flags use snake_case keys, as the static pages bundle does.
        val bundle = bundleOf(
            "is_from_deeplink" to isFromDeeplink,
            "is_need_restart_after" to isNeedRestartAfter
        )
        navController?.navigate(R.id.chat, bundle, navOptions)
    }

    override fun navigateToQuickRegistration(
        navController: NavController,
        navOptions: NavOptions?,
        phone: String,
        previousScreen: EcomScreen?
    ) {
        pushScreenReferrer(previousScreen)

        // The phone number is the only argument.
        val bundle = Bundle().apply {
            putString("phone", phone)
        }
        navController.navigate(R.id.quick_registration, bundle, navOptions)
    }

    override fun navigateToSubscriptions(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // Same destination as showSubscriptionsFragment, but on the caller's controller and with
        // the caller's options.
        navController.navigate(R.id.profile_subscriptions, null, navOptions)
    }

    override fun navigateToOperationsFilterBottomSheetFragment(
        params: FilterData,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // The filter state goes to the bottom sheet as one Parcelable.
        val bundle = Bundle().apply { putParcelable("filterData", params) }
        navController?.navigate(R.id.operations_filter_bottom_sheet_fragment, bundle, navOptions)
    }

    override fun navigateToSyviDor(
        navController: NavController?,
        previousScreen: EcomScreen?,
        navOptions: NavOptions,
        isFromBk: Boolean
    ) {
        // isFromBk is always written here. The given controller is used when it is non-null, and
        // otherwise the stored one.
        val bundle = Bundle().apply { putBoolean("isFromBk", isFromBk) }
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.operations, bundle, navOptions) ?: this@Navigator.navController?.navigate(
            R.id.operations,
            bundle,
            navOptions
        )
    }

    override fun navigateToMessageList(previousScreen: EcomScreen?, navOptions: NavOptions) {
        // The referrer is pushed before the message list opens without arguments.
        pushScreenReferrer(previousScreen)

        navController?.navigate(R.id.message_list, null, navOptions)
    }

    override fun navigateToPromoCodes(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions?
    ) {
        // Uses the caller's controller and no referrer. navigateToPromocodes below uses the stored
        // controller and pushes one.
        navController.navigate(R.id.promo_codes, null, navOptions)
    }

    override fun navigateToPromocodes(previousScreen: EcomScreen?, navOptions: NavOptions) {
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.promo_codes, null, navOptions)
    }

    override fun navigateToFaqFlow(isCategoryDetailed: Boolean, topicItem: FaqTopicDomain?, navOptions: NavOptions?) {
        // topicItem may be null and is then stored as a null value.
        val bundle = Bundle().apply {
            putBoolean("isCategoryDetailed", isCategoryDetailed)
            putParcelable("topicItem", topicItem)
        }
        navController?.navigate(R.id.faq_flow, bundle, navOptions)
    }

    override fun navigateToMessage(message: Message, previousScreen: EcomScreen?, navOptions: NavOptions?) {
        val bundle = Bundle().apply {
            putParcelable("message", message)
        }
        // The whole Message is passed as a Parcelable.
        navController?.navigate(R.id.message, bundle, navOptions)
    }

    override fun navigateToProfileReview(navController: NavController, isBackAction: Boolean, navOptions: NavOptions?) {
        // A back action returns to an existing profile_review entry, popping everything above it
        // but keeping that entry. popBackStack does nothing if no such entry is on the stack.
        // Otherwise a new entry is pushed.
        if (isBackAction) {
            navController.popBackStack(R.id.profile_review, false)
        } else {
            navController.navigate(R.id.profile_review, null, navOptions)
        }
    }

    override fun navigateToProfileNameFilling(
        navController: NavController,
        token: String,
        needToRegister: Boolean,
        phone: String,
        isBackAction: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The referrer is pushed in both branches. The back branch keeps the existing
        // profile_name_filling entry with its original arguments, so the token, phone and flag
        // given to this call are not applied there.
        pushScreenReferrer(previousScreen)

        if (isBackAction) {
            navController.popBackStack(R.id.profile_name_filling, false)
        } else {
            val bundle = Bundle().apply {
                putString("phone", phone)
                putString("token", token)
                putBoolean("needToRegister", needToRegister)
            }
            navController.navigate(R.id.profile_name_filling, bundle, navOptions)
        }
    }

    override fun navigateToProfileBirthdayFilling(
        navController: NavController,
        userInfo: NewUser,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            // The birthday, email and review screens all receive the domain NewUser through
            // putSerializable under newUser.
            putSerializable("newUser", userInfo)
        }
        navController.navigate(R.id.profile_birthday_filling, bundle, navOptions)
    }

    override fun navigateToScanner(
        navController: NavController,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        pushScreenReferrer(previousScreen)
        // The options are built here: a horizontal animation and a pop of scanner_intro inclusive,
        // so the scanner takes the intro's place and back skips the intro.
        val options = NavOptions.Builder()
            .setHorizontalFullInAnim()
            .setPopUpTo(R.id.scanner_intro, true)
            .build()
        navController.navigate(R.id.scanner, null, options)
    }

    override fun navigateToProfileEmailFilling(
        navController: NavController,
        userInfo: NewUser,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            putSerializable("newUser", userInfo)
        }
        navController.navigate(R.id.profile_email_filling, bundle, navOptions)
    }

    override fun navigateToSolmeTecReview(
        navController: NavController,
        userInfo: NewUser,
        isFromOnBoarding: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        val bundle = Bundle().apply {
            putBoolean("isFromOnBoarding", isFromOnBoarding)
            putSerializable("newUser", userInfo)
        }
        // isFromOnBoarding goes next to the user, under the same key that navigateToAuthFlow uses.
        navController.navigate(R.id.profile_filling_review, bundle, navOptions)
    }

    override fun navigateToScannerFlow(
        isCardNumberDetection: Boolean,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The flag is the scanner flow's only argument. The referrer is pushed after the bundle is
        // built.
        val bundle = Bundle().apply {
            putBoolean("isCardNumberDetection", isCardNumberDetection)
        }
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.scanner_flow, bundle, navOptions)
    }

    override fun navigateToCategory(navController: NavController, navOptions: NavOptions) {
        // category opens on the caller's controller with no arguments.
        navController.navigate(R.id.category, null, navOptions)
    }

    override fun navigateToIndividualBannerDetails(
        actionId: String,
        promoId: String,
        navOptions: NavOptions
    ) {
        // Same PersonalData as navigateFromIndividualProductToDetail, but on the stored controller
        // and with no referrer.
        val bundle = Bundle().apply {
            putParcelable(
                "bannerDetails",
                BannerDetailsParameters.PersonalData(
                    actionId = actionId,
                    promoId = promoId
                )
            )
        }
        navController?.navigate(
            R.id.banner_detailed_fragment,
            bundle,
            navOptions
        )
    }

    override fun navigateToShoppingList(previousScreen: EcomScreen?, navOptions: NavOptions) {
        // Pushes the referrer and passes no bundle. navigateToShoppingListFlow opens the same flow
        // with an empty Bundle and no referrer.
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.shopping_list_flow, null, navOptions)
    }

    override fun navigateToShoppingListSettings(
        navController: NavController,
        shoppingList: ShoppingList,
        navOptions: NavOptions?
    ) {
        // The list to configure is the sheet's only argument.
        val bundle = Bundle().apply { putParcelable("shoppingList", shoppingList) }
        navController.navigate(R.id.shopping_list_settings_bottom_sheet, bundle, navOptions)
    }

    override fun navigateToShoppingListFlow(navOptions: NavOptions?) {
        navController?.navigate(R.id.shopping_list_flow, Bundle(), navOptions)
    }

    override fun navigateToShoppingLists(
        navController: NavController,
        productToCopyId: String?,
        navOptions: NavOptions?
    ) {
        // The bundle is null when productToCopyId is null, and the sheet then gets no arguments at
        // all. With productToCopyId "42" it gets productId 42.
        navController.navigate(
            R.id.shopping_lists_bottom_sheet,
            productToCopyId?.let { Bundle().apply { putString("productId", it) } },
            navOptions
        )
    }

    override fun navigateToQuestion(
        navController: NavController,
        navOptions: NavOptions
    ) {
        // faq_detailed opens with no arguments.
        navController.navigate(
            R.id.faq_detailed,
            null,
            navOptions
        )
    }

    override fun navigateToQuestionTopicList(
        isCategoryDetailed: Boolean,
        navController: NavController,
        navOptions: NavOptions,
    ) {
        // navigateToFaqFlow passes the same isCategoryDetailed key into the flow.
        navController.navigate(
            R.id.faq,
            Bundle().apply { putBoolean("isCategoryDetailed", isCategoryDetailed) },
            navOptions
        )
    }

    override fun navigateToFeedbackFlow(navOptions: NavOptions?) {
        // The feedback flow opens on the stored controller with no arguments.
        navController?.navigate(R.id.feedback_flow, null, navOptions)
    }

    override fun navigateToEnterMessage(navController: NavController, navOptions: NavOptions) {
        // The message and subject screens below both open on the caller's controller with no
        // arguments.
        navController.navigate(R.id.enter_message, null, navOptions)
    }

    override fun navigateToSubject(navController: NavController, navOptions: NavOptions) {
        navController.navigate(R.id.subject, null, navOptions)
    }

    override fun navigateToStoresFlow(startDest: StoresDest, previousScreen: EcomScreen?, navOptions: NavOptions?) {
        val bundleArgs = Bundle().apply {
            // The start destination is chosen by the caller and passed with putSerializable under
            // startDestination.
            putSerializable("startDestination", startDest)
        }
        navController?.navigate(R.id.stores_flow, bundleArgs, navOptions)
    }

    override fun navigateToCalriVex(
        navController: NavController,
        storeId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The list opens for one store, identified only by storeId.
        navController.navigate(
            R.id.tenants_list,
            Bundle().apply { putString("storeId", storeId) },
            navOptions
        )
    }

    override fun navigateToStoreDetailed(
        navController: NavController,
        storeId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The store detail also receives only storeId.
        navController.navigate(
            R.id.store,
            Bundle().apply { putString("storeId", storeId) },
            navOptions,
        )
    }

    override fun navigateToTenant(
        navController: NavController,
        tenant: TenantDomain,
        storeId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // The tenant travels as a Parcelable together with the storeId of the store it belongs to.
        navController.navigate(
            R.id.tenant,
            Bundle().apply {
                putParcelable("tenant", tenant)
                putString("storeId", storeId)
            },
            navOptions
        )
    }

    override fun navigateToAvailabilityInStores(
        productId: String,
        productName: String,
        navController: NavController,
        navOptions: NavOptions?
    ) {
        // Product id and name go as plain Strings.
        navController.navigate(
            R.id.product_availability,
            Bundle().apply {
                putString("productId", productId)
                putString("productName", productName)
            },
            navOptions
        )
    }

    override fun navigateToStoresList(navController: NavController, navOptions: NavOptions) {
        // The stores list opens with no arguments.
        navController.navigate(R.id.stores_list, null, navOptions)
    }

    override fun navigateToSelectStore(isForResult: Boolean , selectedStoreId : String?, navOptions: NavOptions?, isForPvz: Boolean?,previousScreen: EcomScreen?) {
        // selectedStoreId may be null and is then stored as a null value.
        navController?.navigate(
            R.id.select_store,
            Bundle().apply {
                putBoolean("isForResult", isForResult)
                putString("selectedStoreId", selectedStoreId)
                // isForPvz is written only when it is non-null. false gives an explicit false key,
                // while null leaves the key out.
                if (isForPvz != null) {
                    putBoolean("isForPvz", isForPvz)
                }
            },
            navOptions
        )
    }

    override fun navigateToStoreSchedule(
        navController: NavController,
        storeId: String,
        scheduleDescription: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        navController.navigate(
            R.id.store_schedule,
            Bundle().apply {
                putString("scheduleDescription", scheduleDescription)
                // The description and the store id are both plain Strings.
                putString("storeId", storeId)
            },
            navOptions
        )
    }

    override fun navigateToSecondLevel(
        navController: NavController,
        category: ru.sylavan.app.domain.model.Category,
        fromScreen: EcomScreen?
    ) {
        // The referrer comes from fromScreen. The two-argument navigate below passes no
        // NavOptions.
        pushScreenReferrer(fromScreen)
        val bundle = Bundle().apply {
            // The key is the CatalogNavigator.KEY_CATEGORY_INFO constant rather than a literal, so
            // reader and writer share one name.
            putParcelable(CatalogNavigator.KEY_CATEGORY_INFO, category)
        }
        navController.navigate(R.id.second_level, bundle)
    }

    /** The product flow for a product of an individual offer: the offer's action and promo ids go with it. */
    override fun navigateToIndividualProductFlow(
        productId: String,
        promoId: String?,
        actionId: String,
        previousScreen: EcomScreen?,
        navOptions: NavOptions
    ) {
        // productName is null here. Only the id, the action id and the optional promo id are set.
        val bundle = Bundle().apply {
            putSerializable(
                "productParameters",
                ProductParameters(productId = productId, productName = null, actionId = actionId, promoId = promoId)
            )
        }
        pushScreenReferrer(previousScreen)
        navController?.navigate(R.id.product_flow_graph, bundle, navOptions)
    }

    /**
     * Opens the map picker on the bound controller, as a new address (not for a result).
     */
    override fun navigateToDeliveryProvince() {
        // Only the two flags are written, and no address key is written, so the picker gets no
        // address to start from.
        val bundle = Bundle().apply {
            putBoolean("isForResult", false)
            putBoolean("isEditing", false)
        }
        navController?.navigate(R.id.pick_address, bundle)
    }

    /**
     * Opens the address search sheet on the bound controller with an empty query.
     */
    override fun navigateToSelectAddress() {
        val bundle = Bundle().apply {
            // userLocationLatLong is null. The other Params fields take their default values.
            putParcelable("params", SearchAddressBottomSheet.Params(userLocationLatLong = null))
        }
        navController?.navigate(R.id.address_search, bundle)
    }

    override fun back() {
        // Pops one entry of the stored controller and hands nothing back to the screen below.
        navController?.popBackStack()
    }

    override fun back(result: Bundle) {
        // Copies every entry of result into the SavedStateHandle of the entry below the current
        // one, then pops, so the screen that appears can read the values under the same keys. With
        // no previous entry nothing is copied but the pop still runs. With no controller bound,
        // neither step happens.
        navController?.previousBackStackEntry?.savedStateHandle?.let { handle ->
            result.keySet().forEach { key -> handle[key] = result.get(key) }
        }
        navController?.popBackStack()
    }

    override fun navigateBackToGroupFragment() {
        navController?.popBackStack()
    }

    // The old profile screen's rows, on the bound controller, to the screens the profile opens.
    override fun showHelpFragment() = navigateToFaqFlow()

    /**
     * PROFILE_REVIEW is the only explicit argument. All the others, navOptions and authDestination
     * included, take their default values.
     */
    override fun showAuthActivity() = navigateToAuthFlow(previousScreen = EcomScreen.PROFILE_REVIEW)

    override fun showSubscriptionsFragment() {
        // The show methods navigate by id alone, with no arguments or options, unlike the
        // navigateTo methods for the same screens.
        navController?.navigate(R.id.profile_subscriptions)
    }

    override fun showSubstitutionsFragment() {
        navController?.navigate(R.id.substitution_approval)
    }

    override fun showPromoCodesFragment() {
        navController?.navigate(R.id.promo_codes)
    }

    override fun showDeliveryAddressesFragment() {
        // Opens delivery_addresses without the address array that navigateToDeliveryAddresses
        // passes.
        navController?.navigate(R.id.delivery_addresses)
    }

    override fun showReceiverListFragment() {
        navController?.navigate(R.id.receivers)
    }

    override fun showProfileEmailFragment() {
        navController?.navigate(R.id.profile_email_filling)
    }

    /**
     * Only previousScreen is given. The other arguments of navigateToSyviDor take their default
     * values.
     */
    override fun showMyOnlineOrdersFragment() = navigateToSyviDor(previousScreen = EcomScreen.PROFILE_REVIEW)

    /**
     * Shows the first picked image of the feedback message full-screen in the image viewer.
     */
    override fun openImageCarousel(viewModel: FeedbackFlowViewModel, containerId: Int) {
        // Only the first picked URI is shown. When there is no value or the list is empty, the
        // method returns without navigating. The URI is passed as a String under KEY_ARGS.
        val uri = viewModel.imageUris.value?.firstOrNull() ?: return
        navController?.navigate(R.id.image_carousel, bundleOf("KEY_ARGS" to uri.toString()))
    }
}
