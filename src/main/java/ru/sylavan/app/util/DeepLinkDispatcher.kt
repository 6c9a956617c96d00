/*
 * Turns deep-link strings and Android app-link URIs into in-app navigation. dispatchLink
 * normalises a link into a java.net.URI, checks its scheme and authority, then switches on the
 * authority, sending each route to a private dispatch helper or straight to the AppNavigator and
 * the top-level navigate functions. dispatchAppLink instead finds an AndroidAppLinksNavigationData
 * entry whose regex matches the path and runs that entry's block. Failures go through
 * reportInvalidDeepLink, which shows an error snackbar and logs to CrashReporter. The auth,
 * cached-context and context dependencies are injected lazily through Koin and shared by every
 * call.
 */
package ru.sylavan.app.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import java.net.URI
import java.net.URLDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.sylavan.app.BuildConfig
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.data.model.request.FilterRoleTab.Companion.getFromPath
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.exceptions.DeepLinkPathException
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.extension.defaultNavOptions
import ru.sylavan.app.extension.setHorizontalFullInAnim
import ru.sylavan.app.presentation.AndroidAppLinksNavigationData
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.canNavigateToChat
import ru.sylavan.app.presentation.disclaimer.ds.DisclaimerBottomSheetDS
import ru.sylavan.app.presentation.main.Tabs
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.main.catalog.productlist.CatalogSetParameters
import ru.sylavan.app.presentation.main.catalog.productlist.CategoryIdParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigateToAuthFlowWithAlert
import ru.sylavan.app.presentation.navigateToCard
import ru.sylavan.app.presentation.navigateToFavorites
import ru.sylavan.app.presentation.navigateToHistory
import ru.sylavan.app.presentation.navigateToMessages
import ru.sylavan.app.presentation.navigateToPersonalPromotion
import ru.sylavan.app.presentation.navigateToProfile
import ru.sylavan.app.presentation.navigateToProfilePromocodes
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.showGlobalSnackbarMessage
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversaBottomSheetlDS
import app.deeplink.DeepLinkHandleException

/**
 * Holds no state of its own beyond the lazily injected dependencies at the end; implementing
 * KoinComponent lets it call inject without a constructor.
 */
object DeepLinkDispatcher : KoinComponent {
    // deep links flags
    const val IS_NAV_FROM_DEEPLINK = "isDeeplinkNav"

    const val HTTP_SCHEME = "http"
    const val HTTPS_SCHEME = "https"

    /**
     * Authorities that dispatchLink treats as route names as they are. A link with any other
     * authority and a non-"globus" scheme has its authority removed, so the first path segment
     * becomes the route.
     */
    private val SUPPORTED_HOSTS =
        listOf(
            "payment",
            "staticpage",
            "static-pages",
            "catalog",
            "chat",
            "messages",
            "promotions",
            "scanner",
            "card",
            "profile",
            "shoppinglist",
            "loyalty",
            "basket",
            "changepurchasemethod",
            "disclaimer",
            "operation-history",
            "offers",
            "main-page",
        )

    /**
     * Shared failure path. It shows the common error snackbar and logs a DeepLinkHandleException,
     * using the given message or, when that is null or blank, a default text that embeds the raw
     * link.
     */
    private fun reportInvalidDeepLink(
        activity: Activity?,
        deepLink: String? = null,
        message: String? = null,
    ) {
        // Only AppActivity can report toolbar visibility. A null activity or any other type passes
        // false to the snackbar.
        val androidActivity = (activity as? AppActivity)
        showGlobalSnackbarMessage(
            activity,
            SnackBarMessageOptions.COMMON_ERROR,
            androidActivity?.isBottomToolbarVisible() ?: false,
        )

        val message = if (message.isNullOrBlank()) "Not valid deepLink: $deepLink" else message
        CrashReporter.logException(DeepLinkHandleException.instance, message)
    }

    /**
     * Handles verified app links by path pattern rather than by authority. Nothing is navigated
     * when the path is null or when no entry matches, and both cases are only logged.
     */
    fun dispatchAppLink(
        uri: android.net.Uri,
        navController: NavController,
        deepLinkNavigator: AppNavigator,
        fragmentManager: FragmentManager,
        previousScreen: EcomScreen?,
        appViewModel: AppActivityViewModel,
        context: Context,
    ) {
        if (uri.path == null) {
            CrashReporter.logException(IllegalArgumentException("Empty AppLink path: ${uri.path}"))
            return
        }
        // Regex.matches needs the whole path to match. find returns the first entry in declaration
        // order, so if two patterns overlap, the earlier entry wins.
        val android_app_link_navigation =
            AndroidAppLinksNavigationData.values().find { it.pathRegex.matches(uri.path ?: "") }
        if (android_app_link_navigation == null) {
            CrashReporter.logException(IllegalArgumentException("AppLink is not found: ${uri.path}"))
            return
        }

        // The entry's block gets every collaborator, including the injected auth and context
        // interactors, so the navigation logic for each app link sits in the enum entry rather
        // than here.
        android_app_link_navigation.navigationBlock(
            uri,
            navController,
            deepLinkNavigator,
            authTokenInteractor,
            previousScreen,
            appViewModel,
            fragmentManager,
            context,
            contextInteractor
        )
    }

    /**
     * Main entry for custom-scheme and web deep links. Any exception thrown inside, including
     * those thrown on purpose by the helpers below and URISyntaxException from parsing, is caught
     * at the end. The link is then reported and the user is sent to the main flow.
     */
    fun dispatchLink(
        deepLink: String?,
        deepLinkNavigator: AppNavigator,
        appViewModel: AppActivityViewModel? = null,
        navOptions: NavOptions = defaultNavOptions(),
        navController: NavController? = null,
        fm: FragmentManager? = null,
        previousScreen: EcomScreen? = null,
        activity: Activity? = null,
        context: Context,
        isNeedRestartAfter: Boolean = false,
    ) {
        try {
            val trimmedLink = deepLink?.trim()
            // An encoded colon is decoded before parsing so that a scheme separator written as %3A
            // is recognised. A null link becomes an empty string, which has no scheme, so it is
            // rejected as invalid.
            val preparedLink = trimmedLink?.replace("%3A", ":") ?: ""
            val uri = URI(preparedLink)

            if (!uri.isDeepLinkUri()) {
                reportInvalidDeepLink(activity, deepLink)
                return
            }

            val updatedUri =
                if (uri.scheme == "globus" || uri.authority.lowercase() in SUPPORTED_HOSTS) {
                    uri
                } else {
                    val uriStr =
                        uri.toString().replace(uri.authority, "").replace("///", "//")
                    URI(uriStr)
                }

            // Despite its name, this is the whole path without its outer slashes. For example,
            // "/5/product/" gives "5/product". The helpers split it further.
            val lastPathSegment = requireNotNull(updatedUri.path).removePrefix("/").removeSuffix("/")

            when (updatedUri.authority.lowercase()) {
                "chat" -> {
                    // When chat navigation is not allowed from the current screen, the link is
                    // dropped silently, with no report.
                    if (canNavigateToChat(previousScreen, navController)) {
                        // Guests are sent to the auth flow with CHAT as the destination instead of
                        // opening the chat.
                        if (authTokenInteractor.isUserLoggedIn) {
                            val options =
                                NavOptions
                                    .Builder()
                                    .setHorizontalFullInAnim()
                                    .apply {
                                        setLaunchSingleTop(true)
                                    }.build()
                            deepLinkNavigator.navigateToChat(
                                previousScreen = previousScreen,
                                isFromDeeplink = true,
                                isNeedRestartAfter = isNeedRestartAfter,
                                navOptions = options,
                            )
                        } else {
                            navigateToAuthFlowWithAlert(deepLinkNavigator, AuthDestination.CHAT, fm)
                        }
                    }
                }
                "messages" -> {
                    navigateToMessages(deepLinkNavigator)
                }
                "payment" -> {
                    dispatchPaymentLink(appViewModel, lastPathSegment, updatedUri)
                }
                "profile" -> {
                    // Only the exact path "promos" opens promo codes. Any other path, including an
                    // empty one, opens the profile.
                    when (lastPathSegment) {
                        "promos" -> navigateToProfilePromocodes(deepLinkNavigator, authTokenInteractor, fm)
                        else -> navigateToProfile(deepLinkNavigator, authTokenInteractor, fm)
                    }
                }
                "staticpage" -> {
                    if (fm != null) {
                        // The whole path must be an integer. "12" opens page 12, while "12/x"
                        // throws NumberFormatException, which the outer catch reports.
                        StaticPageUniversaBottomSheetlDS.show(
                            StaticPageParameter.PageData(lastPathSegment.toInt()),
                            fm = fm,
                        ) {}
                    } else {
                        reportInvalidDeepLink(
                            activity,
                            message = "System tried to open bottom sheet with null fragment mangers",
                        )
                    }
                }
                "static-pages" -> {
                    // The section number comes from the path in the same way, so a non-numeric
                    // path also ends in the outer catch.
                    deepLinkNavigator.navigateToStaticPages(
                        0,
                        section = lastPathSegment.toInt(),
                        isFromDeeplink = true,
                    )
                }
                "catalog" -> {
                    dispatchCatalogLink(navController, deepLinkNavigator, navOptions, lastPathSegment)
                }
                "scanner" -> deepLinkNavigator.navigateToScannerFlow(
                    isCardNumberDetection = false,
                    previousScreen = previousScreen,
                    navOptions = navOptions,
                )
                "promotions" -> dispatchPromotionsLink(deepLinkNavigator, navOptions, lastPathSegment, updatedUri, fm)
                "card" -> navigateToCard(deepLinkNavigator, authTokenInteractor, fm)
                "shoppinglist" -> {
                    dispatchShoppingListLink(updatedUri, appViewModel, deepLinkNavigator, isShoppingList = true, fm)
                }
                "basket" -> {
                    dispatchShoppingListLink(updatedUri, appViewModel, deepLinkNavigator, isShoppingList = false, fm)
                }
                "loyalty" -> {
                    navigateToHistory(deepLinkNavigator, authTokenInteractor, navController, fm)
                }
                "changepurchasemethod" -> {
                    dispatchChangePurchaseMethod(deepLinkNavigator, appViewModel, previousScreen)
                }
                "disclaimer" -> {
                    // Only the first path segment is used as the token. For example, "abc/extra"
                    // gives "abc".
                    val token = lastPathSegment.split("/").first()

                    if (fm != null) {
                        DisclaimerBottomSheetDS.show(fm, token)
                    } else {
                        reportInvalidDeepLink(
                            activity,
                            message = "System tried to open bottom sheet with null fragment mangers",
                        )
                    }
                }
                "operation-history" -> {
                    // The order id is the first path segment. Any segments after it are ignored.
                    val orderId = lastPathSegment.split("/").first()
                    deepLinkNavigator.navigateToOnlineOrderDetailInfo(orderId)
                }
                "offers" -> {
                    dispatchOffersLink(updatedUri, lastPathSegment, deepLinkNavigator, navController)
                }
                "main-page" -> {
                    deepLinkNavigator.navigateToMainFlow(navOptions = navOptions, selectTab = Tabs.GENERAL)
                }
                else -> {
                    reportInvalidDeepLink(activity, deepLink)
                    return
                }
            }
        } catch (ex: Exception) {
            reportInvalidDeepLink(activity, deepLink)
            deepLinkNavigator.navigateToMainFlow(navOptions = navOptions)
        }
    }

    /**
     * Picks the first non-blank value, preferring url over link. Returns null when both are null
     * or blank.
     */
    fun prepareUrlOrLink(url: String?, link: String?): String? {
        return when {
            !url.isNullOrBlank() -> {
                url
            }
            !link.isNullOrBlank() -> {
                link
            }
            else -> {
                null
            }
        }
    }

    /**
     * Accepts only the "globus" scheme, the build's configured scheme, or http/https, and always
     * requires a non-blank authority. For example, a link with a scheme but no host is rejected.
     */
    private fun URI.isDeepLinkUri(): Boolean {
        if (!scheme.isNullOrBlank() &&
            (scheme == "globus" || scheme == BuildConfig.DEEPLINK_SCHEME || scheme == HTTP_SCHEME || scheme == HTTPS_SCHEME)
        ) {
            return !authority.isNullOrBlank()
        }
        return false
    }

    // Values of repeated keys are joined with commas
    private fun parseQueryParams(query: String): Map<String, String> {
        // LinkedHashMap keeps keys in the order they first appear. Keys and values are URL-decoded
        // as UTF-8.
        val params = LinkedHashMap<String, String>()
        for (pair in query.split("&").toTypedArray()) {
            val index = pair.indexOf("=")
            val key = URLDecoder.decode(pair.substring(0, index), "UTF-8")
            val value = URLDecoder.decode(pair.substring(index + 1), "UTF-8")
            // Example: "a=1&a=2&b=3" gives {a="1,2", b="3"}.
            if (params.containsKey(key)) {
                params[key] = params[key] + "," + value
            } else {
                params[key] = value
            }
        }
        return params
    }

    /**
     * Reads the purchase method code from the view model's shared context and opens the matching
     * flow. Nothing happens if the model, its context value or the code is null, or if the code
     * matches none of the three methods.
     */
    private fun dispatchChangePurchaseMethod(
        navigator: AppNavigator,
        model: AppActivityViewModel?,
        screen: EcomScreen?,
    ) {
        model?.let {
            val context = model.sharedLkContext.value

            when (context?.selectedPurchaseMethod) {
                SelectedReceivingMethod.HYPERMARKET.code -> {
                    navigator.navigateToPeldaLiaDeepLink(SelectedReceivingMethod.HYPERMARKET, previousScreen = screen)
                }
                SelectedReceivingMethod.DELIVERY.code -> {
                    navigator.navigateToPeldaLiaDeepLink(SelectedReceivingMethod.DELIVERY, previousScreen = screen)
                }
                SelectedReceivingMethod.PICK_UP.code -> {
                    navigator.navigateToPeldaLiaDeepLink(SelectedReceivingMethod.PICK_UP, previousScreen = screen)
                }
            }
        }
    }

    private fun dispatchPromotionsLink(
        navigator: AppNavigator,
        navOptions: NavOptions,
        lastPathSegment: String,
        updatedUri: URI,
        fm: FragmentManager?,
    ) {
        when {
            // Checked before "textpage", so a path containing both words is handled as a personal
            // promotion. Matching ignores case.
            lastPathSegment.contains("personal", true) -> {
                // A missing or blank query gives an empty map, so the check below throws and the
                // outer catch reports the link.
                val queryParamsMap = updatedUri.query?.takeIf { !it.isBlank() }?.let { parseQueryParams(it) } ?: emptyMap()
                val actionId = queryParamsMap["actionId"]
                val promoId = queryParamsMap["promoId"]
                if (actionId == null || promoId == null) {
                    throw IllegalArgumentException("Query parameter in deeplink is absent or null for PROMO")
                }
                navigateToPersonalPromotion(navigator, authTokenInteractor, actionId, promoId, fm)
            }
            lastPathSegment.contains("textpage", true) -> {
                // Example: "77/textpage" gives page id "77". An empty first segment is passed on
                // as an empty string.
                val pathSegments = lastPathSegment.split("/")
                val pageId = pathSegments.firstOrNull()
                navigator.navigateFromRootToPromotionTextPage(pageId.orEmpty(), navOptions)
            }
            else -> {
                // Any other promotions path is treated as invalid and ends in the outer catch.
                throw IllegalArgumentException()
            }
        }
    }

    private fun dispatchCatalogLink(
        navController: NavController?,
        navigator: AppNavigator,
        navOptions: NavOptions,
        deeplink: String,
    ) {
        // The branches test the whole path with case-insensitive contains, checked in order. So
        // "5/product" opens product "5", and "45/category" opens the list for category "45". A
        // path that matches no branch does nothing.
        val pathSegments = deeplink.split("/")

        when {
            // Checked first because splitting an empty string gives one empty segment, which would
            // otherwise reach the single-segment checks.
            deeplink.isEmpty() -> {
                navigator.navigateToMainFlow(selectTab = Tabs.CATALOG)
            }
            pathSegments.size == 2 && deeplink.contains("product", true) -> {
                navigator.navigateToProductFlow(
                    navController = navController,
                    productId = pathSegments.first(),
                    productName = "",
                    navOptions = navOptions,
                )
            }

            pathSegments.size == 2 && deeplink.contains("category", true) -> {
                navigator.navigateFromRootToProductList(
                    navController,
                    parameters = CategoryIdParameters(pathSegments.firstOrNull() ?: ""),
                    isDeeplinkNav = true,
                    navOptions = navOptions,
                )
            }

            pathSegments.size == 2 && deeplink.contains("set", true) -> {
                navigator.navigateFromRootToProductList(
                    navController,
                    parameters = CatalogSetParameters(pathSegments[0]),
                    isDeeplinkNav = true,
                    navOptions = navOptions,
                )
            }

            // "favorite-products" already contains "favorite-product", so the second check alone
            // decides this case.
            pathSegments.size == 1 && (
                deeplink.contains("favorite-products", true) ||
                    deeplink.contains("favorite-product", true)
            ) -> {
                navigateToFavorites(navigator)
            }

            pathSegments.size == 1 && deeplink.contains("you-bought-set", true) -> {
                navigator.navigateFromRootToAlreadyBought(navController, navOptions = navOptions)
            }

            pathSegments.size == 1 && deeplink.contains("oblevex", true) -> {
                navigator.navigateFromRootToOblevex(navController, navOptions = navOptions)
            }
        }
    }

    /**
     * Turns a payment result path into a one-shot event on the view model. It fires only when
     * paymentEventHandled holds false; a null LiveData, a null value or true makes the link a
     * no-op.
     */
    private fun dispatchPaymentLink(model: AppActivityViewModel?, deeplink: String, url: URI) {
        model?.let {
            when {
                model.paymentEventHandled?.value == false -> {
                    when {
                        // "success" is checked before "fail", so a path containing both counts as
                        // success. A path with neither throws DeepLinkPathException, which the
                        // outer catch reports.
                        deeplink.contains("success") -> {
                            model.paymentLinkEvent.startEvent(true)
                        }
                        deeplink.contains("fail") -> {
                            model.paymentLinkEvent.startEvent(false)
                        }
                        else -> {
                            throw DeepLinkPathException(url.toString(), deeplink)
                        }
                    }
                }
            }
        }
    }

    private fun dispatchShoppingListLink(
        uri: URI,
        model: AppActivityViewModel?,
        navigator: AppNavigator,
        isShoppingList: Boolean,
        fm: FragmentManager?,
    ) {
        // The cached context decides which list the link applies to. "basket" links go ahead only
        // in an online context. "shoppinglist" links go ahead only when the context is not online,
        // and a null snapshot counts as not online.
        val currentContext = cachedContextRepository.getCachedContextSnapshot()

        // When the link does not fit the current context, the user gets a reset main flow instead
        // of the list.
        if ((currentContext?.isOnlineContext() == true && !isShoppingList) || (currentContext?.isOnlineContext() != true && isShoppingList)) {
            // The invitation token is the "token" query parameter. The chain gives null if there
            // is no query, which leads to the plain shopping-list tab.
            val token =
                uri
                    .takeIf { it.toString().isNotBlank() }
                    ?.query
                    ?.let { parseQueryParams(it)["token"] }
            if (token != null) {
                if (authTokenInteractor.isUserLoggedIn) {
                    // postValue delivers the token asynchronously, before navigation switches to
                    // the shopping-list tab, which receives the invitation.
                    model?.shoppingListInvitationLiveData?.postValue(token)
                    navigator.navigateToMainFlow(selectTab = Tabs.SHOPPING_LIST)
                } else {
                    // Guests keep the token inside the auth destination, so the invitation can be
                    // handled after login.
                    navigateToAuthFlowWithAlert(
                        navigator,
                        AuthDestination.ShoppingList(token),
                        fm,
                    )
                }
            } else {
                navigator.navigateToMainFlow(selectTab = Tabs.SHOPPING_LIST)
            }
        } else {
            navigator.navigateToMainFlowWithReset()
        }
    }

    /**
     * Handles "combo-landing?action_id=...&role_tab=..." and "combo/<role tab>/<offer id>" paths.
     */
    private fun dispatchOffersLink(uri: URI, path: String, navigator: AppNavigator, navController: NavController?) {
        // Only one or three segments are valid. For example, "combo-landing" reads its values from
        // the query, while "combo/<tab>/<id>" reads them from the path. Any other count throws.
        val segments = path.split("/")

        if (segments.size == 1) {
            if (segments[0] != "combo-landing") {
                throw IllegalArgumentException("Invalid last path segments for COMBO_OFFER")
            }

            val queryParams =
                uri.query?.takeUnless { it.isBlank() }?.let {
                    parseQueryParams(it)
                } ?: emptyMap()
            val actionId = queryParams["action_id"]
            // An unknown or missing role_tab falls back to FilterRoleTab.BUY below. In the
            // three-segment form, an unknown tab throws instead.
            val tab = queryParams["role_tab"]?.getFromPath()

            return navigator.navigateToTallaRio(
                navController,
                TallaRioParameters(
                    actionId = actionId,
                    roleTab = tab ?: FilterRoleTab.BUY,
                ),
            )
        } else if (segments.size == 3) {
            if (segments[0] != "combo") {
                throw IllegalArgumentException("Invalid last path segments for COMBO_OFFER")
            }
            val tab = segments[1]
            // In this form the offer id is passed as actionId.
            val offerId = segments[2]

            val filterRoleTab =
                tab.getFromPath()
                    ?: throw IllegalArgumentException("Invalid role tab for COMBO_OFFER $tab")

            return navigator.navigateToTallaRio(
                navController,
                TallaRioParameters(
                    actionId = offerId,
                    roleTab = filterRoleTab,
                ),
            )
        } else {
            throw IllegalArgumentException("Invalid last path segments for COMBO_OFFER")
        }
    }

    /**
     * inject returns a Lazy, so Koin resolves each dependency only when it is first read, not when
     * the object is created.
     */
    private val authTokenLazy = inject<AuthTokenInteractor>()
    private val cachedContextRepositoryLazy = inject<CachedContextRepository>()
    private val contextInteractorLazy = inject<ContextInteractor>()

    /**
     * Delegating to the Lazy lets the dispatch code read these as plain properties. Each one is
     * resolved once and then reused.
     */
    private val authTokenInteractor by authTokenLazy
    private val cachedContextRepository by cachedContextRepositoryLazy

    private val contextInteractor by contextInteractorLazy
}
