/*
 * Declares the navigation contract for the app: one method per destination or flow, each taking
 * optional NavOptions for transition animation and often an EcomScreen naming the screen the user
 * came from. Collaborators are not held by the interface; a NavController, ContextInteractor,
 * AnalyticsInteractor and BreadcrumbsViewModel are each handed in through a bind method and
 * released through its matching unbind. What a navigate call does while these are unbound is left
 * to the implementation. The companion constants give shared string keys for values passed between
 * screens.
 */
package ru.sylavan.app.presentation.navigation

import ru.sylavan.app.extension.defaultNavOptions
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.FilterData
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.extension.setFadeAnim
import ru.sylavan.app.extension.setHorizontalOnlyInAnim
import ru.sylavan.app.extension.setModalFullAnim
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.stores.model.StoresDest

/**
 * Extends DeepLinkNavigator, so one object answers both deep-link and in-app navigation requests.
 */
interface AppNavigator : DeepLinkNavigator {
    /**
     * Callers supply the controller here and drop it with unbindAppController, so the navigator
     * never has to create or own it.
     */
    fun bindAppController(navController: NavController)
    fun unbindAppController()

    /**
     * Unlike most methods here, navOptions defaults to null. isForPvz is a nullable Boolean, so
     * callers may pass null as a third state alongside true and false.
     */
    fun navigateToSelectStore(isForResult: Boolean = false, selectedStoreId: String? = null,
                              navOptions: NavOptions? = null, isForPvz: Boolean? = false,
                              previousScreen: EcomScreen? = null)
    /**
     * Most navigateTo methods default navOptions to defaultNavOptions(). Passing null explicitly replaces that
     * default rather than falling back to it.
     */
    fun navigateToAddPaymentCard(navOptions: NavOptions? = defaultNavOptions())
    fun navigateToMyCards(previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    fun navigateToOperationsFilterBottomSheetFragment(params: FilterData, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    fun navigateToMessage(message: Message, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())

    fun navigateToStoresFlow(startDest: StoresDest, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    /**
     * No navOptions parameter is offered, so callers cannot choose the transition for this
     * destination.
     */
    fun navigateToFilter(scopeId: String, previousScreen: EcomScreen? = null)

    fun navigateToOfflineOrderDetailInfo(orderId: String, navOptions: NavOptions? = defaultNavOptions())
    /**
     * popBackStack defaults to false. Callers opt in when the current screen should be removed as
     * the order detail opens.
     */
    fun navigateToOnlineOrderDetailInfo(orderId: String, popBackStack: Boolean = false, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())

    fun navigateToOnBoardingFragment()
    fun navigateFromRootToBraveNo(name: String, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    fun navigateFromRootToRecipeDetailed(recipeId: String, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    fun navigateFromProductToCalvoRia(productId: String, productName: String, previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())

    fun backFromPeldaLiaToOrder()
    /**
     * selectedReceivingMethod has no default even though the parameter before it has one. A
     * positional call must therefore pass previousScreen first; otherwise pass it by name.
     */
    fun navigateToPeldaLia(previousScreen: EcomScreen? = null, selectedReceivingMethod: SelectedReceivingMethod, navOptions: NavOptions? = NavOptions.Builder().setFadeAnim().build(), navigateToMain: Boolean = false, openFromCheckout: Boolean = false)
    fun navigateToShoppingListFlow(navOptions: NavOptions? = defaultNavOptions())
    fun navigateToCatalogFlow(previousScreen: EcomScreen? = null, navOptions: NavOptions? = NavOptions.Builder().setFadeAnim().build())
    fun navigateToRecipesFlow(previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    fun navigateToOrderAddressDetails(previousScreen: EcomScreen? = null, navOptions: NavOptions? = defaultNavOptions())
    /**
     * showRecycler and isNeedSetAddress are required and follow a defaulted navOptions, so they
     * are normally passed by name.
     */
    fun navigateToContextAddressDetails(navOptions: NavOptions? = defaultNavOptions(), showRecycler: Boolean, isNeedSetAddress: Boolean, previousScreen: EcomScreen? = null)
    /**
     * Defaults to a full modal animation, unlike the fade or defaultNavOptions() defaults used elsewhere.
     */
    fun navigateToCalendarDatePicker(navOptions: NavOptions? = NavOptions.Builder().setModalFullAnim().build())
    fun navigateToHardUpdate(navOptions: NavOptions? = NavOptions.Builder().setFadeAnim().build())

    /**
     * Takes the AppActivity itself instead of NavOptions, and offers no animation override.
     */
    fun navigateToMainFlowWithoutStack(previousScreen: EcomScreen? = null, appActivity: AppActivity)
    fun navigateToFaqFlow(isCategoryDetailed: Boolean = false, topicItem: FaqTopicDomain? = null, navOptions: NavOptions? = defaultNavOptions())

    fun navigateToReceivingMethodSelection(previousScreen: EcomScreen? = null, navOptions: NavOptions? = NavOptions.Builder().setFadeAnim().build(), isOneTime: Boolean = false)

    /**
     * Uses the horizontal-only-in animation by default, a fourth default style besides fade, full
     * modal and defaultNavOptions().
     */
    fun navigateToFeedbackFlow(navOptions: NavOptions? = NavOptions.Builder().setHorizontalOnlyInAnim().build())
    fun navigateToCharity(navOptions: NavOptions? = defaultNavOptions())

    /**
     * Same bind and unbind pattern as the NavController: the interactor is supplied from outside
     * and can be released.
     */
    fun bindContextInteractor(contextInteractor: ContextInteractor)
    fun unbindContextInteractor()

    fun bindAnalyticsInteractor(analyticsInteractor: AnalyticsInteractor)
    fun unbindAnalyticsInteractor()

    fun bindBreadcrumbsViewModel(viewModel: BreadcrumbsViewModel)
    fun unbindBreadcrumbsViewModel()

    fun navigateToDesignSystemDemo()

    /**
     * Public compile-time constants, so the code that writes a value and the code that reads it
     * can share one spelling of each key.
     */
    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_IS_FROM_HOME = "isFromHome"
        const val KEY_IS_FROM_BK = "isFromBk"
        const val SHOW_RECYCLER = "showOnlyRecycler"
        const val IS_NEED_SET_ADDRESS = "isNeedSetAddress"
        const val IS_HARD_UPDATE_MODE = "isHardUpdateMode"
        const val KEY_MODULE_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val TOPIC_ITEM = "topicItem"
        const val IS_OPENED_FROM_DEEPLINK = "isOpenedFromDeeplink"
        const val KEY_BANNER_DETAILS = "bannerDetails"
        const val KEY_IS_CATEGORY_DETAILED = "isCategoryDetailed"
        const val FILTER_DATA: String = "filterData"
    }

    /**
     * navOptions is non-nullable here, unlike the other methods, so passing null to skip the
     * default animation does not compile.
     */
    fun navigateToIndividualProductFlow(productId: String, promoId: String?, actionId: String, previousScreen: EcomScreen? = null, navOptions: NavOptions = defaultNavOptions())
}
