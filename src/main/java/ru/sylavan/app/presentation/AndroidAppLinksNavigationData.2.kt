package ru.sylavan.app.presentation

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.chat.ds.ChatFragmentDS
import ru.sylavan.app.presentation.main.Tabs
import ru.sylavan.app.presentation.navigation.DeepLinkNavigator

/**
 * Runs block only for a logged-in user; otherwise it starts the auth flow for authDestination so
 * the user can return there after signing in.
 */
private fun runIfLoggedIn(
  authDestination: AuthDestination,
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  fragmentManager: FragmentManager?,
  block: () -> Unit
) {
  if (authTokenInteractor.isUserLoggedIn()) {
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
 * Returns true only when the user did not come from the chat screen and the chat fragment is not
 * already on top, which avoids opening chat twice.
 */
fun canNavigateToChat(previousScreen: EcomScreen?, navController: NavController?): Boolean {
  if (previousScreen != EcomScreen.CHAT) {
    // The unchecked cast throws if navController is null or the current destination is not a
    // fragment destination, so callers must pass a controller sitting on a fragment screen.
    val currentDestination = navController?.currentDestination as FragmentNavigator.Destination
    val fragmentClassName =
      currentDestination.className ?: error("Fragment class was not set")
    if (fragmentClassName != ChatFragmentDS::class.java.name) {
      return true
    }
  }
  return false
}

fun navigateToAuthFlowWithAlert(
  appNavigator: DeepLinkNavigator,
  authDestination: AuthDestination,
  fragmentManager: FragmentManager?
) {
  // Without a fragment manager no alert can be shown, so the auth flow starts at once instead of
  // waiting for the user to accept.
  if (fragmentManager == null) {
    appNavigator.navigateToAuthFlow(
      holdOrder = false,
      destination = authDestination
    )
    return
  }
  // With a fragment manager the auth flow starts only if the user accepts the alert; declining
  // leaves the user where they are.
  goToAuthAlert(
    fragmentManager,
    acceptCallback = {
      appNavigator.navigateToAuthFlow(
        holdOrder = false,
        destination = authDestination
      )
    },
  )
}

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
      scanning = true
    )
  }
}

/**
 * Favorites and messages need no login check here and navigate directly.
 */
fun navigateToFavorites(
  appNavigator: DeepLinkNavigator
) {
  appNavigator.navigateToMainFlow(
    firstTabType = Tabs.FAVORITES
  )
}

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
      navController = navController,
      isNoShift = true
    )
  }
}

fun navigateToMessages(
  appNavigator: DeepLinkNavigator
) {
  appNavigator.navigateToMessageList()
}

fun navigateToPersonalPromotion(
  appNavigator: DeepLinkNavigator,
  authTokenInteractor: AuthTokenInteractor,
  actionId: String,
  promoId: String,
  fragmentManager: FragmentManager? = null
) {
  // The action and promo ids go into the auth destination too, so the same banner can be opened
  // after login.
  runIfLoggedIn(
    authDestination = AuthDestination.PersonalPromotion(
      actionId = actionId,
      bannerActionUUID = promoId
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
