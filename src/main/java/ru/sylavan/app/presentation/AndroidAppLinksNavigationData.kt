/*
 * Turns deep-link URIs into screen navigation. Each enum entry pairs a path regex with a block
 * that reads ids from the URI's path segments or query parameters and calls DeepLinkNavigator.
 * When input is missing or invalid, the block logs to CrashReporter and does not navigate. Screens
 * that need an account go through runIfLoggedIn, which either runs the navigation at once or opens
 * the auth flow with an AuthDestination, after an alert when a FragmentManager is available. The
 * top-level navigateTo helpers apply the same login gating for callers outside the enum, and
 * canNavigateToChat reports whether the chat fragment is not already on screen.
 */
package ru.sylavan.app.presentation

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.main.Tabs
import ru.sylavan.app.presentation.main.catalog.productlist.CatalogSetParameters
import ru.sylavan.app.presentation.main.catalog.productlist.CategoryIdParameters
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.navigation.DeepLinkNavigator
import ru.sylavan.app.util.CrashReporter
import androidx.navigation.fragment.FragmentNavigator
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert

/**
 * Each block takes its arguments in the fixed order Uri, NavController, DeepLinkNavigator,
 * AuthTokenInteractor, EcomScreen?, AppActivityViewModel, FragmentManager, Context,
 * ContextInteractor, and ignores with underscores the ones it does not use.
 */
enum class AndroidAppLinksNavigationData(
    val pathRegex: Regex,
    val navigationBlock: (Uri, NavController, DeepLinkNavigator, AuthTokenInteractor, EcomScreen?, AppActivityViewModel, FragmentManager, Context, ContextInteractor) -> Unit,
) {
    ALREADY_BOUGHT(Regex("/mobileapp/catalog/you-bought-set"), { _, navController, appNavigator, _, _, _, _, _, _ ->
        appNavigator.navigateFromRootToAlreadyBought(navController = navController)
    }),
    OBLEVEX(Regex("/mobileapp/catalog/oblevex"), { _, navController, appNavigator, _, _, _, _, _, _ ->
        appNavigator.navigateFromRootToOblevex(navController = navController)
    }),
    /**
     * Opens chat only for a logged-in user; otherwise the auth flow is opened with
     * AuthDestination.CHAT. The ChatNavigationAction is passed as the block that runIfLoggedIn
     * calls.
     */
    CHAT(Regex("/mobileapp/chat"), { _, navController, appNavigator, authTokenInteractor, ecomScreen, _, fragmentManager, _, _ ->
        runIfLoggedIn(
            AuthDestination.CHAT,
            appNavigator,
            authTokenInteractor,
            fragmentManager,
            ChatNavigationAction(ecomScreen, navController, appNavigator),
        )
    }),
    MAIN(Regex("/mobileapp/main-page"), { _, _, appNavigator, _, _, _, _, _, _ ->
        appNavigator.navigateToMainFlow(selectTab = Tabs.GENERAL)
    }),
    PROFILE_FRAGMENT(Regex("/mobileapp/profile"), { _, _, appNavigator, authTokenInteractor, _, _, fragmentManager, _, _ ->
        navigateToProfile(
            appNavigator = appNavigator,
            authTokenInteractor = authTokenInteractor,
            fragmentManager = fragmentManager,
        )
    }),
    /**
     * The "..*" part requires at least one character after "textpage/", and the last segment is
     * the banner id, e.g. /mobileapp/promotions/textpage/42 gives "42". The null check still
     * guards the lastPathSegment result.
     */
    TEXT_BANNER(Regex("/mobileapp/promotions/textpage/..*"), { uri, _, appNavigator, _, _, _, _, _, _ ->
        val bannerId = uri.lastPathSegment
        if (bannerId == null) {
            CrashReporter.log("Invalid last path segment for TEXT_BANNER")
        } else {
            appNavigator.navigateFromRootToPromotionTextPage(bannerId)
        }
    }),
    /**
     * The last path segment is wrapped in CatalogSetParameters, e.g. /mobileapp/catalog/set/abc
     * opens the product list for "abc".
     */
    CATALOG_SET(Regex("/mobileapp/catalog/set/..*"), { uri, navController, appNavigator, _, _, _, _, _, _ ->
        val categoryId = uri.lastPathSegment

        if (categoryId == null) {
            CrashReporter.log("Invalid last path segment for CATALOG_SET")
        } else {
            appNavigator.navigateFromRootToProductList(
                navController = navController,
                parameters = CatalogSetParameters(categoryId),
                isDeeplinkNav = true,
            )
        }
    }),

    /**
     * Navigates only when isOnlineContext() returns exactly false; in an online context this link
     * does nothing. BASKET is the mirror case and opens the same tab only when the result is true.
     */
    SHOPPING_LIST_NAVIGATION_DATA(Regex("/mobileapp/shoppinglist"), { _, _, appNavigator, _, _, _, _, _, contextInteractor ->
        if (contextInteractor.isOnlineContext() == false) {
            appNavigator.navigateToMainFlow(selectTab = Tabs.SHOPPING_LIST)
        }
    }),
    /**
     * The invitation token comes from the "token" query parameter, e.g. ?token=xyz gives "xyz".
     * Like the shopping-list link, it acts only outside the online context, and joining needs a
     * login.
     */
    SHOPPING_LIST_WITH_TOKEN_NAVIGATION_DATA(Regex("/shoppinglist/invitation..*"), { uri, _, appNavigator, authTokenInteractor, _, appViewModel, fragmentManager, _, contextInteractor ->
        if (contextInteractor.isOnlineContext() == false) {
            val token = uri.getQueryParameter("token")
            if (token == null) {
                CrashReporter.log("Shopping list token is null")
            } else {
                runIfLoggedIn(
                    AuthDestination.ShoppingList(token),
                    appNavigator,
                    authTokenInteractor,
                    fragmentManager,
                    ShoppingListInvitationAction(
                        viewModel = appViewModel,
                        invitationCode = token,
                        navigator = appNavigator,
                    ),
                )
            }
        }
    }),
    /**
     * Converts the stored purchase-method code back to an enum value by comparing it with each
     * entry's code. Any other code, or a null sharedLkContext value, gives null and is logged.
     */
    CHANGE_CHOICE_PURCHASE_METHODE(Regex("/mobileapp/changePurchaseMethod"), { _, _, appNavigator, _, ecomScreen, appViewModel, _, _, _ ->
        val purchaseMethod = appViewModel.sharedLkContext.value?.selectedPurchaseMethod
        val method = when (purchaseMethod) {
            SelectedReceivingMethod.HYPERMARKET.code -> SelectedReceivingMethod.HYPERMARKET
            SelectedReceivingMethod.DELIVERY.code -> SelectedReceivingMethod.DELIVERY
            SelectedReceivingMethod.PICK_UP.code -> SelectedReceivingMethod.PICK_UP
            else -> null
        }
        if (method == null) {
            CrashReporter.log("Invalid receiving method for CHANGE_CHOICE_PURCHASE_METHODE")
        } else {
            appNavigator.navigateToPeldaLiaDeepLink(
                selectedReceivingMethod = method,
                previousScreen = ecomScreen,
            )
        }
    }),
    /**
     * The segment must parse as an Int, e.g. /mobileapp/static-pages/7 gives section 7, while
     * /mobileapp/static-pages/about gives null and is logged.
     */
    STATIC_SECTION(Regex("/mobileapp/static-pages/..*"), { uri, _, appNavigator, _, _, _, _, _, _ ->
        val sectionId = uri.lastPathSegment?.toIntOrNull()
        if (sectionId == null) {
            CrashReporter.log("Invalid last path segment for STATIC_SECTION")
        } else {
            appNavigator.navigateToStaticPages(0, section = sectionId, isFromDeeplink = true)
        }
    }),

    MESSAGES(Regex("/mobileapp/messages"), { _, _, appNavigator, _, _, _, _, _, _ ->
        navigateToMessages(appNavigator)
    }),

    /**
     * Counterpart of SHOPPING_LIST_NAVIGATION_DATA: the same tab, but only when isOnlineContext()
     * is true.
     */
    BASKET(Regex("/mobileapp/basket"), { _, _, appNavigator, _, _, _, _, _, contextInteractor ->
        if (contextInteractor.isOnlineContext() == true) {
            appNavigator.navigateToMainFlow(selectTab = Tabs.SHOPPING_LIST)
        }
    }),
    CATALOG_NAVIGATION_DATA(Regex("/mobileapp/catalog"), { _, _, appNavigator, _, _, _, _, _, _ ->
        appNavigator.navigateToMainFlow(selectTab = Tabs.CATALOG)
    }),
    CATEGORY(Regex("/mobileapp/catalog/category/..*"), { uri, navController, appNavigator, _, _, _, _, _, _ ->
        val categoryId = uri.lastPathSegment

        // This check is stricter than in the other entries: an empty or whitespace-only segment is
        // also logged instead of opening a product list.
        if (categoryId.isNullOrBlank()) {
            CrashReporter.log("Invalid last path segment for CATEGORY")
        } else {
            appNavigator.navigateFromRootToProductList(
                navController = navController,
                parameters = CategoryIdParameters(categoryId),
                isDeeplinkNav = true,
            )
        }
    }),
    HISTORY(Regex("/mobileapp/loyalty/history"), { _, navController, appNavigator, authTokenInteractor, _, _, fragmentManager, _, _ ->
        navigateToHistory(appNavigator, authTokenInteractor, navController, fragmentManager)
    }),
    /**
     * Both query parameters are required, e.g. ?actionId=5&promoId=9 navigates with "5" and "9".
     * If either parameter is absent, the link is logged and ignored. The trailing ".*" lets the
     * path continue after "personal".
     */
    PROMO(Regex("/mobileapp/promotions/personal.*"), { uri, _, appNavigator, authTokenInteractor, _, _, fragmentManager, _, _ ->
        val actionId = uri.getQueryParameter("actionId")
        val mobileButterPromoId = uri.getQueryParameter("promoId")
        if (actionId != null && mobileButterPromoId != null) {
            navigateToPersonalPromotion(appNavigator, authTokenInteractor, actionId, mobileButterPromoId, fragmentManager)
        } else {
            CrashReporter.log("Query parameter is absent or null for PROMO")
        }
    }),
    FAVORITE(Regex("/mobileapp/catalog/favorite-products"), { _, _, appNavigator, _, _, _, _, _, _ ->
        navigateToFavorites(appNavigator)
    }),

    CARD(Regex("/mobileapp/card"), { _, _, appNavigator, authTokenInteractor, _, _, fragmentManager, _, _ ->
        navigateToCard(
            appNavigator = appNavigator,
            authTokenInteractor = authTokenInteractor,
            fragmentManager = fragmentManager,
        )
    }),
    /**
     * The last path segment is used directly as the product id.
     */
    PRODUCT(Regex("/mobileapp/catalog/product/..*"), { uri, navController, appNavigator, _, _, _, _, _, _ ->
        val productId = uri.lastPathSegment
        if (productId == null) {
            CrashReporter.log("Invalid last path segment for PRODUCT")
        } else {
            appNavigator.navigateToProductFlow(navController, productId, "")
        }
    }),
    ONLINE_ORDER_DETAILS(Regex("/mobileapp/operation-history/details-online/..*"), { uri, _, appNavigator, _, _, _, _, _, _ ->
        val orderId = uri.lastPathSegment

        if (orderId == null) {
            CrashReporter.log("Invalid last path segment for ONLINE_ORDER_DETAILS")
        } else {
            appNavigator.navigateToOnlineOrderDetailInfo(orderId = orderId)
        }
    }),
    /**
     * The offer id and the role tab are the last two path segments. For example,
     * /mobileapp/offers/combo/123/abc gives offerId "123" and role segment "abc", which
     * getFromPath must map to a FilterRoleTab or the link is logged.
     */
    COMBO_OFFER(Regex("/mobileapp/offers/combo/..*"), { uri, navController, appNavigator, _, _, _, _, _, _ ->
        if (uri.pathSegments.size < 2) {
            CrashReporter.log("Invalid last path segments for COMBO_OFFER")
        } else {
            val roleTabPathParameter = uri.pathSegments[uri.pathSegments.size - 1]
            val offerId = uri.pathSegments[uri.pathSegments.size - 2]
            // getFromPath is an extension declared in FilterRoleTab's scope, so it is called
            // inside with(FilterRoleTab).
            val filterRoleTab = with(FilterRoleTab) { roleTabPathParameter.getFromPath() }
            if (filterRoleTab == null) {
                CrashReporter.log("Invalid role tab for COMBO_OFFER $roleTabPathParameter")
            } else {
                appNavigator.navigateToTallaRio(navController, TallaRioParameters(offerId, filterRoleTab))
            }
        }
    }),
    ;
}

/**
 * Checks isUserLoggedIn at call time and runs block synchronously only when it is true. Otherwise
 * the auth flow is started with authDestination, and block is not run here.
 */
private fun runIfLoggedIn(
  authDestination: AuthDestination,
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  fragmentManager: FragmentManager?,
  block: () -> Unit
) {
  if (authTokenInteractor.isUserLoggedIn) {
    block()
  } else {
    navigateToAuthFlowWithAlert(
      appNavigator = appNavigator,
      authDestination = authDestination,
      fragmentManager = fragmentManager
    )
  }
}

/**
 * Returns true only when previousScreen is not CHAT and the current fragment destination's class
 * differs from the chat fragment. For example, previousScreen == CHAT returns false without
 * looking at navController.
 */
fun canNavigateToChat(previousScreen: EcomScreen?, navController: NavController?): Boolean {
  if (previousScreen != EcomScreen.CHAT) {
    // A null navController or a current destination that is not a fragment destination gives
    // false, since the chat fragment cannot be checked there.
    val currentDestination = navController?.currentDestination as? FragmentNavigator.Destination ?: return false
    // A fragment destination with no class set throws IllegalStateException instead of returning a
    // result.
    val fragmentClassName =
      currentDestination.className ?: error("Fragment class was not set")
    // The chat screen is named as the nav graphs name it; its class is not written yet.
    if (fragmentClassName != "ru.sylavan.app.presentation.chat.ds.ChatFragmentDS") {
      return true
    }
  }
  return false
}

/**
 * A FragmentManager is needed to show the alert. Without one, the auth flow opens at once; with
 * one, it opens only from the alert's onOkResult callback.
 */
fun navigateToAuthFlowWithAlert(
  appNavigator: DeepLinkNavigator,
  authDestination: AuthDestination,
  fragmentManager: FragmentManager?
) {
  if (fragmentManager == null) {
    appNavigator.navigateToAuthFlow(
      authDestination = authDestination
    )
    return
  }
  goToAuthAlert(
    fragmentManager,
    onOkResult = {
      appNavigator.navigateToAuthFlow(
        authDestination = authDestination
      )
    },
  )
}

/**
 * fragmentManager defaults to null, so callers that omit it send a logged-out user straight to the
 * auth flow without the alert; the same holds for the other gated helpers below.
 */
fun navigateToCard(
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  fragmentManager: FragmentManager? = null
) {
  runIfLoggedIn(
    authDestination = AuthDestination.CARD,
    appNavigator = appNavigator,
    authTokenInteractor = authTokenInteractor,
    fragmentManager = fragmentManager
  ) {
    appNavigator.navigateToCard(
      isFromDeeplink = true
    )
  }
}

/**
 * Needs no login check and only switches the main flow to the favorites tab.
 */
fun navigateToFavorites(
  appNavigator: DeepLinkNavigator
) {
  appNavigator.navigateToMainFlow(
    selectTab = Tabs.FAVORITES
  )
}

/**
 * navController may be null and is passed through unchanged to navigateToSyviDor once the user is
 * logged in.
 */
fun navigateToHistory(
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  navController: NavController?,
  fragmentManager: FragmentManager? = null
) {
  runIfLoggedIn(
    authDestination = AuthDestination.HISTORY,
    appNavigator = appNavigator,
    authTokenInteractor = authTokenInteractor,
    fragmentManager = fragmentManager
  ) {
    appNavigator.navigateToSyviDor(
      navController = navController
    )
  }
}

/**
 * Opens the message list directly, with no login check.
 */
fun navigateToMessages(
  appNavigator: DeepLinkNavigator
) {
  appNavigator.navigateToMessageList()
}

/**
 * Both ids go into the PersonalPromotion destination as well as the final navigation call, so the
 * auth flow receives the same actionId and promoId.
 */
fun navigateToPersonalPromotion(
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  actionId: String,
  promoId: String,
  fragmentManager: FragmentManager? = null
) {
  runIfLoggedIn(
    authDestination = AuthDestination.PersonalPromotion(
      actionId = actionId,
      promoId = promoId
    ),
    appNavigator = appNavigator,
    authTokenInteractor = authTokenInteractor,
    fragmentManager = fragmentManager
  ) {
    appNavigator.navigateToIndividualBannerDetails(
      actionId = actionId,
      promoId = promoId
    )
  }
}

/**
 * Gated on login like the card and history helpers, with AuthDestination.PROFILE for the
 * logged-out path.
 */
fun navigateToProfile(
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  fragmentManager: FragmentManager? = null
) {
  runIfLoggedIn(
    authDestination = AuthDestination.PROFILE,
    appNavigator = appNavigator,
    authTokenInteractor = authTokenInteractor,
    fragmentManager = fragmentManager
  ) {
    appNavigator.navigateToProfileFlow()
  }
}

/**
 * Same gating as navigateToProfile, but it opens the promocodes screen and uses
 * AuthDestination.PROFILE_PROMOCODES.
 */
fun navigateToProfilePromocodes(
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  fragmentManager: FragmentManager? = null
) {
  runIfLoggedIn(
    authDestination = AuthDestination.PROFILE_PROMOCODES, appNavigator = appNavigator,
    authTokenInteractor = authTokenInteractor,
    fragmentManager = fragmentManager
  ) {
    appNavigator.navigateToPromocodes()
  }
}
