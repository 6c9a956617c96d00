/*
 * Declares how deep links and other entry points open screens, from catalog lists and the card to
 * chat, payments, the main, auth and profile flows. Callers pass only what the target screen needs
 * plus a NavOptions, whose default is either defaultNavOptions() or a NavOptions.Builder with one
 * animation extension. Only some methods take a NavController. Defaults written here bind every
 * implementation, because Kotlin overrides inherit default values and may not restate them.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.Navigator.Extras
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.extension.setFadeInModalOutAnim
import ru.sylavan.app.extension.setHorizontalOnlyInAnim
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.main.Tabs
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListParameters
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

interface DeepLinkNavigator {

    /**
     * These keys are named after the isFromDeeplink and isNeedRestartAfter flags of navigateToCard
     * and navigateToChat. As const vals, they are inlined at each use site.
     */
    companion object {
        const val KEY_IS_FROM_DEEPLINK = "is_from_deeplink"
        const val KEY_IS_NEED_RESTART_AFTER = "is_need_restart_after"
    }

    /**
     * Default expressions run on each call, so every call that omits navOptions gets its own
     * defaultNavOptions() result.
     */
    fun navigateFromRootToOblevex(
        navController: NavController?,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * Unlike the isFromDeeplink flags elsewhere, isDeeplinkNav has no default, so every caller
     * must state it explicitly.
     */
    fun navigateFromRootToProductList(
        navController: NavController?,
        parameters: ProductListParameters,
        isDeeplinkNav: Boolean,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateFromRootToAlreadyBought(
        navController: NavController?,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToCard(
        previousScreen: EcomScreen? = null,
        isFromDeeplink: Boolean = false,
        isHardUpdateMode: Boolean = false,
        navOptions: NavOptions = NavOptions.Builder().setFadeInModalOutAnim().build(),
        extras: Extras? = null
    )

    /**
     * previousScreen has no default but follows defaulted parameters. A call that skips those must
     * therefore name it, as in navigateToPeldaLiaDeepLink(method, previousScreen = null).
     */
    fun navigateToPeldaLiaDeepLink(
        selectedReceivingMethod: SelectedReceivingMethod,
        navOptions: NavOptions = NavOptions.Builder().setFadeAnim().build(),
        navigateToMain: Boolean = true,
        showOrder: Boolean = false,
        previousScreen: EcomScreen?,
    )

    fun navigateToChat(
        previousScreen: EcomScreen? = null,
        isFromDeeplink: Boolean = false,
        isNeedRestartAfter: Boolean = false,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToMessageList(
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * Both ids are plain Strings of the same type, so passing them positionally can silently swap
     * them; named arguments avoid that.
     */
    fun navigateToIndividualBannerDetails(
        actionId: String,
        promoId: String,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToTallaRio(
        navController: NavController?,
        tallaRioParameters: TallaRioParameters,
        navOptions: NavOptions = defaultNavOptions(),
    )

    fun navigateToPaymentSuccess(navOptions: NavOptions = defaultNavOptions())

    fun navigateToPaymentFail(navOptions: NavOptions = defaultNavOptions())

    fun navigateFromRootToPromotionTextPage(textPageId: String, navOptions: NavOptions = defaultNavOptions())

    /**
     * This has the same parameters as navigateToMainFlowWithReset, but isCardBlocked and
     * previousScreen come in the opposite order. A positional call such as
     * navigateToMainFlow(true, screen) therefore won't compile if switched to the reset variant.
     */
    fun navigateToMainFlow(
        isCardBlocked: Boolean = false,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setFadeAnim().build(),
        selectTab: Tabs? = null
    )

    fun navigateToMainFlowWithReset(
        previousScreen: EcomScreen? = null,
        isCardBlocked: Boolean = false,
        navOptions: NavOptions = NavOptions.Builder().setFadeAnim().build(),
        selectTab: Tabs? = null
    )

    /**
     * All eight parameters have defaults. screenNameEvent is non-null, unlike the nullable
     * previousScreen elsewhere, and falls back to EcomScreen.HOME.
     */
    fun navigateToAuthFlow(
        allowGuestLogin: Boolean = true,
        isQuickRegistration: Boolean = false,
        isFromOnBoarding: Boolean = false,
        showCloseButton: Boolean = false,
        screenNameEvent: EcomScreen = EcomScreen.HOME,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
        authDestination: AuthDestination? = null,
        isMainSelectedOnAbort: Boolean = false
    )

    fun navigateToProfileFlow(
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToProductFlow(
        navController: NavController?,
        productId: String,
        productName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * navController defaults to null here, while the other methods taking a NavController? require
     * an explicit argument, even if it is null.
     */
    fun navigateToSyviDor(
        navController: NavController? = null,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions(),
        isFromBk: Boolean = false
    )

    fun navigateToOnlineOrderDetailInfo(
        orderId: String,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build()
    )

    fun navigateToScannerFlow(
        isCardNumberDetection: Boolean = false,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToStaticPages(page: Int, section: Int, isFromDeeplink: Boolean = false, navOptions: NavOptions = NavOptions.Builder().setFadeAnim().build())

    fun navigateToShoppingList(
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
    )

    fun navigateToPromocodes(previousScreen: EcomScreen? = null, navOptions: NavOptions = defaultNavOptions(),)
}
