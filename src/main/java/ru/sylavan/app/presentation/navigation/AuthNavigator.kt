/*
 * Declares the contract for moving through the sign-in and registration screens: string key
 * constants, methods that navigate with a NavController the caller passes in, and fromAuthTo
 * methods that take no controller, so the implementation must find one itself. Every method except
 * backFromAuth accepts an optional EcomScreen for where the move starts. Kotlin forbids an
 * override from restating default arguments, so the defaults declared here also apply to every
 * implementation. Each default NavOptions is built anew on every call that omits it.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.setHorizontalOnlyInAnim
import ru.sylavan.app.extension.setModalInAnim
import ru.sylavan.app.presentation.AppActivity

interface AuthNavigator {

    companion object {
        /**
         * All values in this block differ from each other and from the keys in CatalogNavigator,
         * so none can be mistaken for another when used together as keys.
         */
        const val KEY_AUTH_DESTINATION = "authDestination"
        const val KEY_IS_SELECT_TAB = "selectTab"
        const val KEY_NEW_USER = "newUser"
        const val KEY_TMP_TOKEN = "tmpToken"
        const val KEY_TOKEN = "token"
        const val KEY_PHONE = "phone"
        const val KEY_NEED_TO_REGISTER = "needToRegister"
        const val KEY_IS_NOTIFICATIONS_ENABLED = "isNotificationsEnabled"
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_IS_EDITING = "isEditing"
        const val KEY_IS_FOR_PVZ = "isForPvz"
        const val KEY_IS_QUICK_REGISTRATION = "isQuickRegistration"
        const val KEY_IS_FOR_RESULT = "isForResult"
        const val KEY_IS_NEEDS_RESET = "isNeedsReset"
        const val KEY_SHOW_CLOSE_BUTTON = "showCloseButton"
        const val KEY_SELECTED_STORE_ID = "selectedStoreId"
        /**
         * Unlike its neighbours it has no KEY_ prefix, so a search for KEY_ will miss it.
         */
        const val OPENED_FROM_ECOM_SCREEN = "openedFromEcomScreen";

        const val KEY_IS_CARD_BLOCKED = "isCardBlocked"
        const val KEY_IS_FROM_AUTH = "isFromAuth"
        const val KEY_IS_FROM_ON_BOARDING = "isFromOnBoarding"

        const val KEY_ALLOW_GUEST_LOGIN = "allowGuestLogin"
        const val IS_MAIN_SELECTED_ON_ABORT = "isMainSelectedOnAbort"
    }

    fun backFromAuth()

    /**
     * navOptions defaults to null and comes before the required phone, so a caller who leaves it
     * out must pass phone by name, as in navigateToQuickRegistration(nav, phone = p).
     */
    fun navigateToQuickRegistration(
        navController: NavController,
        navOptions: NavOptions? = null,
        phone: String,
        previousScreen: EcomScreen? = null,
    )

    fun navigateToEnablePush(
        navController: NavController,
        firstName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions(),
    )

    /**
     * Only phone is required, and it follows the defaulted token and needToRegister, so callers
     * that skip those must name it.
     */
    fun navigateToProfileNameFilling(
        navController: NavController,
        token: String = "",
        needToRegister: Boolean = true,
        phone: String,
        isBackAction: Boolean = false,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
    )

    fun navigateToProfileBirthdayFilling(
        navController: NavController,
        userInfo: NewUser,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
    )

    fun navigateToProfileEmailFilling(
        navController: NavController,
        userInfo: NewUser,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
    )

    /**
     * isFromOnBoarding has no default, so every caller must decide it; this method and
     * navigateToEnablePush are the only flow steps that default to defaultNavOptions.
     */
    fun navigateToSolmeTecReview(
        navController: NavController,
        userInfo: NewUser,
        isFromOnBoarding: Boolean,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions(),
    )

    fun navigateToRegistrationSuccessful(
        navController: NavController,
        firstName: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
    )

    fun navigateToProfileEdit(
        navController: NavController,
        isFromAuth: Boolean,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setHorizontalOnlyInAnim().build(),
    )

    /**
     * This is the only method whose default navOptions uses setModalInAnim, and isFromAuth
     * defaults to true here, while navigateToProfileEdit requires it.
     */
    fun navigateToAddCard(
        navController: NavController,
        isFromAuth: Boolean = true,
        firstName: String = "",
        isNotificationEnabled: Boolean = false,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = NavOptions.Builder().setModalInAnim().build(),
    )

    /**
     * Of the fromAuthTo methods, only fromAuthToOrder also accepts NavOptions.
     */
    fun fromAuthToProfile(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToOrder(
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions(),
    )

    fun fromAuthToHistory(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToFavorites(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToProfilePromocodes(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToCard(
        previousScreen: EcomScreen? = null,
    )

    /**
     * appActivity has no default and follows defaulted parameters, so it must be passed by name,
     * as appActivity = null when no activity is at hand.
     */
    fun fromAuthToMain(
        isCardBlocked: Boolean = false,
        previousScreen: EcomScreen? = null,
        appActivity: AppActivity?,
    )

    fun fromAuthToShoppingList(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToChat(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToMessages(
        previousScreen: EcomScreen? = null,
    )

    fun fromAuthToPersonalPromotion(
        actionId: String,
        promoId: String,
        previousScreen: EcomScreen? = null,
    )
}
