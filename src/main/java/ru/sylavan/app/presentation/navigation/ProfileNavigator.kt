/*
 * Declares the profile flow's navigation. NavController-based methods move to addresses,
 * receivers, profile review and editing, promo codes and subscriptions, while the show* methods,
 * several navigate* methods and back take no controller, and navigateToMain receives an
 * AppActivity instead. Address search, address picking and profile editing default to a NavOptions
 * built with setModalFullAnim(); the other NavController methods default to defaultNavOptions().
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.extension.setModalFullAnim
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet

interface ProfileNavigator {
    companion object {
        /**
         * These are plain string constants; IS_NAVIGATE_FROM_EDITING holds the same text as the
         * isNavigateFromAddressEditing parameter of navigateToAddAddress, and KEY_ADDRESSES holds
         * the singular "address".
         */
        const val KEY_USER: String = "user"

        const val KEY_PARAMS: String = "params"

        const val KEY_LOCATION: String = "location"

        const val KEY_ADDRESSES: String = "address"

        const val KEY_RECEIVERS: String = "receivers"

        const val IS_NAVIGATE_FROM_EDITING: String = "isNavigateFromAddressEditing"
    }

    fun finishProfileFlow()

    fun navigateToDeliveryAddresses(
        navController: NavController,
        addresses: List<Address>,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateToReceivers(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateToAddAddress(
        navController: NavController,
        address: Address,
        isNavigateFromAddressEditing: Boolean = false,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * Unlike every other NavController method in this interface, this one takes no previousScreen;
     * isBackAction defaults to false.
     */
    fun navigateToProfileReview(
        navController: NavController,
        isBackAction: Boolean = false,
        navOptions: NavOptions? = defaultNavOptions()
    )

    /**
     * params has no default but follows the defaulted isForResult, so a caller that keeps
     * isForResult false must pass params by name.
     */
    fun navigateToAddressSearch(
        navController: NavController,
        isForResult: Boolean = false,
        params: SearchAddressBottomSheet.Params,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = NavOptions.Builder().setModalFullAnim().build()
    )

    fun navigateToWelvaRel(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateToPromoCodes(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateToMain(
        activity: AppActivity
    )

    /**
     * Apart from navController, isEditing is the only argument without a default; address defaults
     * to null and isForResult to false.
     */
    fun navigateToPickAddress(
        navController: NavController,
        isEditing: Boolean,
        isForResult: Boolean = false,
        address: Address? = null,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = NavOptions.Builder().setModalFullAnim().build()
    )

    fun navigateToProfileEditing(
        navController: NavController,
        user: NewUser,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = NavOptions.Builder().setModalFullAnim().build()
    )

    fun navigateToSubscriptions(
        navController: NavController,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions? = defaultNavOptions()
    )

    fun navigateToDeliveryProvince()

    fun navigateToSelectAddress()

    fun back()

    /**
     * Pops this screen and hands the bundle's entries to the previous screen's saved state.
     */
    fun back(result: android.os.Bundle)

    /**
     * The show* methods take no arguments, so any controller or context they use must come from
     * the implementation itself.
     */
    fun showHelpFragment()

    fun showAuthActivity()

    fun showSubscriptionsFragment()

    fun showSubstitutionsFragment()

    fun showPromoCodesFragment()

    fun showDeliveryAddressesFragment()

    fun showReceiverListFragment()

    fun showProfileEmailFragment()

    fun showMyOnlineOrdersFragment()
}
