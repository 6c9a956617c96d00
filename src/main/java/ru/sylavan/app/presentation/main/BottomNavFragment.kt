/*
 * Hosts the main bottom-navigation screen and keeps one child flow fragment per tab in
 * main_flow_container, switching tabs by hiding, showing and capping lifecycles instead of
 * replacing fragments. A user click goes through bottomNavListener to
 * bottomNavViewModel.onTabClick, which publishes selectedTab; its observer runs selectTab and then
 * syncSelectedTab, which moves the menu highlight with the listener detached so the change does
 * not loop back. Reselecting the current tab pops that tab's nested graph to its root or scrolls
 * it to the top. Cart and favorites badges are TextViews inflated into the menu item views at
 * positions 3 and 2, fed from appViewModel.tabDataLiveData, shoppingListCounterLiveData and
 * cachedContextFlow. onCreate consumes the navigation arguments before the view exists.
 */
package ru.sylavan.app.presentation.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrMainFlowBinding
import ru.sylavan.app.databinding.WCounterBadgeBinding
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.base.dialog.CardBlockedDialog
import ru.sylavan.app.presentation.base.fragment.BaseBottomNavFlowFragment
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.catalog.CatalogFlowFragment
import ru.sylavan.app.presentation.main.favorites.FavoritesFlowFragment
import ru.sylavan.app.presentation.main.general.GeneralFlowFragment
import ru.sylavan.app.presentation.main.more.MoreFlowFragment
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowFragment
import ru.sylavan.app.presentation.modalalert.ModalAlertFragment
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel
import ru.sylavan.app.presentation.model.CatalogTab
import ru.sylavan.app.presentation.model.FavoritesTab
import ru.sylavan.app.presentation.model.GeneralTab
import ru.sylavan.app.presentation.model.MoreTab
import ru.sylavan.app.presentation.model.ShoppingListsTab
import ru.sylavan.app.presentation.model.TabItem
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.applyBottomWindowInsetsWithPadding

class BottomNavFragment : BaseFragment<FrMainFlowBinding>() {

    companion object {
        /**
         * Fallback used by syncSelectedTab when selectedTab holds no value yet.
         */
        private const val DEFAULT_TAB = R.id.general
    }

    private val navArgs: BottomNavFragmentArgs by navArgs()

    /**
     * Scoped to the host activity under the "modalAlert" qualifier, so the instance outlives this
     * fragment's recreation.
     */
    private val modalAlertViewModel: ModalAlertViewModel by activityViewModel(qualifier = named("modalAlert"))

    /**
     * Returns empty extras instead of the defaults, so view models created through this fragment's
     * factory do not get its arguments bundle as default state.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Hands bottomNavViewModel to BaseFragment as this screen's view model.
     */
    override fun obtainViewModel(): BaseViewModel {
        return bottomNavViewModel
    }

    /**
     * The listener's Boolean tells BottomNavigationView whether to move the highlight; returning
     * false leaves the previous item selected.
     */
    private val bottomNavListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        if (childFragmentManager.isStateSaved) {
            return@OnNavigationItemSelectedListener false
        }
        // While the app view model asks for the main flow, any tab click is redirected there and
        // reported as handled.
        if (appViewModel.isNeedNavigateToMainFlow) {
            appNavigator.navigateToMainFlow()
            return@OnNavigationItemSelectedListener true
        }
        // A different item from the highlighted one logs an analytics event, then delegates the
        // switch. Reselecting the current item takes the else branch instead.
        if (binding.bottomNavView.selectedItemId != item.itemId) {
            // tabs maps menu item ids to TabItem; an id with no entry logs nothing but still
            // reaches onTabClick. For the general tab, UserType is sent as "1" when logged in and
            // "0" otherwise.
            bottomNavViewModel.tabs[item.itemId]?.let { tab ->
                bottomNavViewModel.trackNavigationEvent(
                    when (tab) {
                        is GeneralTab -> TrackEvent(
                            label = "Toolbar_Main",
                            params = mapOf(
                                "UserType" to (if (bottomNavViewModel.isUserLoggedIn) 1 else 0).toString()
                            )
                        )

                        is CatalogTab -> TrackEvent(label = "Toolbar_Catalog")
                        is FavoritesTab -> TrackEvent(label = "Toolbar_Promotions")
                        is ShoppingListsTab -> TrackEvent(label = "Toolbar_ShopList")
                        is MoreTab -> TrackEvent(label = "Toolbar_More")
                    }
                )
            }

            // The view model's result becomes the listener's result. The fragment swap itself
            // happens later, through the selectedTab observer.
            return@OnNavigationItemSelectedListener bottomNavViewModel.onTabClick(item.itemId)
        } else {
            // Each known tab pops its own nested graph back to its root destination when the user
            // is deeper, and scrolls to the top when already at the root.
            when (item.itemId) {
                R.id.catalog -> {
                    // The visible child is the tab currently shown, because selectTab hides the
                    // others.
                    when (val fragment = getVisibleFragment()) {
                        is CatalogFlowFragment -> {
                            val currentDestinationId = fragment.navController.currentDestination?.id
                            // For example, if the catalog flow sits on a product screen, it pops
                            // back to first_level and keeps it. A null current destination falls
                            // through to scrollToTop.
                            if (currentDestinationId != null && currentDestinationId != R.id.first_level) {
                                fragment.navController.popBackStack(
                                    destinationId = R.id.first_level,
                                    inclusive = false
                                )
                            } else {
                                fragment.scrollToTop()
                            }
                        }

                        is BaseBottomNavFlowFragment -> fragment.scrollToTop()
                        else -> {}
                    }
                }

                // Same rule as the catalog tab, with favorites_main as the root.
                R.id.favorites -> {
                    when (val fragment = getVisibleFragment()) {
                        is FavoritesFlowFragment -> {
                            val currentDestinationId = fragment.navController.currentDestination?.id
                            if (currentDestinationId != null && currentDestinationId != R.id.favorites_main) {
                                fragment.navController.popBackStack(
                                    destinationId = R.id.favorites_main,
                                    inclusive = false
                                )
                            } else {
                                fragment.scrollToTop()
                            }
                        }

                        is BaseBottomNavFlowFragment -> fragment.scrollToTop()
                        else -> {}
                    }
                }

                // Same rule, with shopping_lists_main as the root.
                R.id.shopping_lists -> {
                    when (val fragment = getVisibleFragment()) {
                        is ShoppingListsFlowFragment -> {
                            val currentDestinationId = fragment.navController.currentDestination?.id
                            if (currentDestinationId != null && currentDestinationId != R.id.shopping_lists_main) {
                                fragment.navController.popBackStack(
                                    destinationId = R.id.shopping_lists_main,
                                    inclusive = false
                                )
                            } else {
                                fragment.scrollToTop()
                            }
                        }

                        is BaseBottomNavFlowFragment -> fragment.scrollToTop()
                        else -> {}
                    }
                }

                // Same rule, with home as the root of the general flow.
                R.id.general -> {
                    when (val fragment = getVisibleFragment()) {
                        is GeneralFlowFragment -> {
                            val currentDestinationId = fragment.navController.currentDestination?.id
                            if (currentDestinationId != null && currentDestinationId != R.id.home) {
                                fragment.navController.popBackStack(
                                    destinationId = R.id.home,
                                    inclusive = false
                                )
                            } else {
                                fragment.scrollToTop()
                            }
                        }

                        is BaseBottomNavFlowFragment -> fragment.scrollToTop()
                        else -> {}
                    }
                }

                R.id.more -> {
                    when (val fragment = getVisibleFragment()) {
                        is MoreFlowFragment -> {
                            val currentDestinationId = fragment.navController.currentDestination?.id
                            // The root destination of the more graph uses the same id, R.id.more,
                            // as the menu item.
                            if (currentDestinationId != null && currentDestinationId != R.id.more) {
                                fragment.navController.popBackStack(
                                    destinationId = R.id.more,
                                    inclusive = false
                                )
                            } else {
                                fragment.scrollToTop()
                            }
                        }

                        is BaseBottomNavFlowFragment -> fragment.scrollToTop()
                        else -> {}
                    }
                }

                else -> {
                    // Ids without a dedicated branch only scroll the visible flow, if it is a
                    // BaseBottomNavFlowFragment.
                    when (val activeFragment = getVisibleFragment()) {
                        is BaseBottomNavFlowFragment -> activeFragment.scrollToTop()
                        else -> {}
                    }
                }
            }
            // Reselection is always handled, so the highlight stays on the item.
            return@OnNavigationItemSelectedListener true
        }
    }

    /**
     * Opts out of BaseFragment's default inset handling; only the bottom navigation gets padding,
     * in onViewCreated.
     */
    override fun useDefaultSystemInsets() = false

    /**
     * Runs before the view exists, so the argument-driven work here is done before any selectedTab
     * observation starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (navArgs.isCardBlocked) {
            // Shown on the child manager, so the dialog belongs to this screen.
            CardBlockedDialog.show(childFragmentManager)
        }

        // A reset refreshes the app context and clears the tab view model. Shortcuts are refreshed
        // only when the host is an AppActivity.
        if (navArgs.isNeedsReset) {
            appViewModel.updateContext()
            bottomNavViewModel.reset()
            (activity as? AppActivity)?.updateShortcuts()

            // Clears the flag in the arguments bundle so that a recreated instance, which rebuilds
            // navArgs from that bundle, does not reset again.
            arguments?.putBoolean("isNeedsReset", false)
        }

        // The tab request is applied once the view exists and starts observing selectedTab; the
        // navigation lock is cleared before the request is made.
        navArgs.selectTab?.let { tab ->
            bottomNavViewModel.isNavigationLocked = false
            bottomNavViewModel.onTabClick(tab.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first.
        appViewModel.setBottomNavIsInitialized()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Применяем отступ только к нижней навигации
        binding.bottomNavView.applyBottomWindowInsetsWithPadding()

        // Back presses go to onBackPressed, which walks the tab history before finishing the
        // activity.
        addOnBackPressedCallback {
            onBackPressed()
        }

        binding.bottomNavView.setOnNavigationItemSelectedListener(bottomNavListener)
        // A null tint makes the icons draw their own drawable colors, such as the selectors set in
        // updateCartTabAppearance, instead of the view's tint.
        binding.bottomNavView.itemIconTintList = null

        //Настройка counterBadge
        run {
            // The first child of BottomNavigationView is its menu view. Turning off clipping lets
            // a badge draw past an item's bounds.
            val bottomNavigationMenuView =
                binding.bottomNavView.getChildAt(0) as BottomNavigationMenuView
            bottomNavigationMenuView.clipChildren = false
            bottomNavigationMenuView.clipToPadding = false

            // Получаем BottomNavigationItemView для "Корзина"
            val cartItemView =
                bottomNavigationMenuView.getChildAt(3) as BottomNavigationItemView
            // Adds the badge layout into the cart item view so setCartBadgeCount can later find
            // counterBadge by id.
            WCounterBadgeBinding.inflate(layoutInflater, cartItemView)
        }

        // Настройка counterBadge для "Избранное"
        run {
            val bottomNavigationMenuView =
                binding.bottomNavView.getChildAt(0) as BottomNavigationMenuView
            bottomNavigationMenuView.clipChildren = false
            bottomNavigationMenuView.clipToPadding = false

            // Получаем BottomNavigationItemView для "Избранное"
            val favoritesItemView =
                bottomNavigationMenuView.getChildAt(2) as BottomNavigationItemView
            // Вставляем w_counter_badge.xml в favoritesItemView
            LayoutInflater.from(requireContext())
                .inflate(R.layout.w_counter_badge, favoritesItemView, true)
        }

        // Обновляем UI счётчиков и вкладки корзины
        setCartBadgeCount(0)
        // A count of zero hides both badges until a counter source reports a value.
        setFavoritesBadgeCount(0)
        // Sets the cart tab's icon and title for the current context before any context emission
        // arrives.
        updateCartTabAppearance()

        // Collection starts each time the fragment reaches STARTED and is cancelled when it drops
        // below, inside the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            this@BottomNavFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    bottomNavViewModel.cachedContextFlow.collect { context ->
                        if (context == null) return@collect
                        updateCartTabAppearance()

                        // Requires tabs to hold a ShoppingListsTab under shopping_lists; the cast
                        // throws otherwise.
                        val tab = bottomNavViewModel.tabs[R.id.shopping_lists] as ShoppingListsTab
                        // Every quantity picker goes to the cart in an online context and to the
                        // default shopping list in a hypermarket one.
                        appViewModel.cartManageHelper.setPurchaseMode(context.isOnlineContext())
                        // Only a change in the online flag is pushed to an existing flow fragment.
                        // If the fragment is not created yet, the flag stored on the tab carries
                        // the value.
                        if (tab.isOnlineContext != context.isOnlineContext()) {
                            tab.isOnlineContext = context.isOnlineContext()
                            (childFragmentManager.findFragmentByTag(tab.tag) as? ShoppingListsFlowFragment)
                                ?.setContext(context.isOnlineContext())
                        }
                        // With a valid authorized cache, a counter of 5 shows "5". Otherwise the
                        // cart count comes from tabDataLiveData, and a missing value shows
                        // nothing.
                        val count = if (bottomNavViewModel.isAuthorizedUserCacheCounterValid) {
                            bottomNavViewModel.shoppingListCounterLiveData.value?.counter ?: 0
                        } else {
                            appViewModel.tabDataLiveData.value?.cartBadgeCount ?: 0
                        }
                        setCartBadgeCount(count)
                    }
                }
            }
        }

        // After a reset, counters are not requested here.
        if (!navArgs.isNeedsReset) {
            appViewModel.updateTabBarCounters()
        }

        // Setting selectedItemId goes through bottomNavListener, exactly as if the user had tapped
        // the item.
        bottomNavViewModel.popTabBackStackEvent.observeSafe(getViewLifecycleOwner()) { itemId: Int ->
            binding.bottomNavView.selectedItemId = itemId
        }

        bottomNavViewModel.selectedTab.observeSafe(viewLifecycleOwner) { tab ->
            try {
                // commitNow throws IllegalStateException if it runs during another transaction or
                // after state is saved; the retry is posted to the main dispatcher to run later.
                selectTab(tab)
            } catch (e: IllegalStateException) {
                // Транзакция не прошла сразу — повторяем в корутине
                lifecycleScope.launch(Dispatchers.Main) {
                    selectTab(tab)
                }
            }
            // Keeps the menu highlight matching the view model even if the swap was deferred.
            syncSelectedTab()
        }

        // The cart badge takes this source only while the authorized cache is invalid; the
        // favorites badge always does.
        appViewModel.tabDataLiveData.observe(viewLifecycleOwner) { data ->
            if (!bottomNavViewModel.isAuthorizedUserCacheCounterValid) {
                setCartBadgeCount(data.cartBadgeCount)
            }
            setFavoritesBadgeCount(data.favorites)
        }

        bottomNavViewModel.bottomNavVisibility.observeSafe(viewLifecycleOwner) { isVisible ->
            binding.run {
                // The shadow and the bar are shown or hidden together.
                bottomNavShadow.visibleOrGone(isVisible)
                bottomNavView.visibleOrGone(isVisible)
            }
        }

        modalAlertViewModel.status.observeSafe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                // A true status opens the alert; false does nothing.
                ModalAlertFragment.show(childFragmentManager)
            }
        }

        // Mirrors the cart-source rule in the context collector. A null counter leaves the badge
        // unchanged.
        bottomNavViewModel.shoppingListCounterLiveData.observe(viewLifecycleOwner) { counter ->
            if (bottomNavViewModel.isAuthorizedUserCacheCounterValid) {
                counter?.let {
                    setCartBadgeCount(it.counter)
                }
            }
        }

        appViewModel.pushDeepLinkEvent.observeSafe(viewLifecycleOwner) { data ->
            try {
                // Deep links navigate with the visible tab's controller, or this fragment's
                // controller when no tab is visible. Any failure is logged and swallowed, so the
                // app keeps running.
                data.dispatch(
                    deepLinkNavigator = appNavigator,
                    appViewModel = appViewModel,
                    activityNavController = (requireActivity() as AppActivity).getNavController(),
                    navController = getVisibleFragment()?.findNavController()
                        ?: findNavController(),
                    fm = childFragmentManager,
                    previousScreen = screenId,
                    context = requireContext(),
                    isNeedRestartAfter = true
                )
            } catch (t: Throwable) {
                CrashReporter.logException(t)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored view state can carry its own selected item, so the highlight is forced back to
        // the view model's tab.
        syncSelectedTab()
    }

    /**
     * The outgoing tab is hidden and capped at CREATED, so only the shown tab is RESUMED while
     * hidden tabs keep their views and state.
     */
    private fun selectTab(tab: TabItem) {
        val currentFragment = getVisibleFragment()
        val nextFragment = childFragmentManager.findFragmentByTag(tab.tag)

        // Selecting the tab that is already shown needs no transaction.
        if (currentFragment != null && nextFragment != null && currentFragment == nextFragment) return

        // commitNow applies the change synchronously, so getVisibleFragment sees the new tab right
        // after this call returns.
        childFragmentManager.beginTransaction().apply {
            if (nextFragment == null) {
                // A newly added fragment is visible by default and gets no lifecycle cap here.
                add(R.id.main_flow_container, tab.fragment, tab.tag)
            }
            currentFragment?.let {
                hide(it)
                setMaxLifecycle(it, Lifecycle.State.CREATED)
            }
            nextFragment?.let {
                show(it)
                setMaxLifecycle(it, Lifecycle.State.RESUMED)
            }
        }
            .commitNow()
    }

    /**
     * Moves the bar's highlight to the view model's tab without triggering onTabClick or
     * analytics, because the listener is removed around the change.
     */
    fun syncSelectedTab() = with(binding.bottomNavView) {
        val selectedItemId = bottomNavViewModel.selectedTab.value?.itemId

        // Returns early when the highlight already matches, so the listener is not swapped for
        // nothing.
        if (selectedItemId != null && binding.bottomNavView.selectedItemId == selectedItemId) {
            return@with
        }

        setOnNavigationItemSelectedListener(null)

        // Uses DEFAULT_TAB when no tab has been published.
        this.selectedItemId =
            bottomNavViewModel.selectedTab.value?.itemId ?: DEFAULT_TAB

        setOnNavigationItemSelectedListener(bottomNavListener)
    }

    fun getVisibleFragment(): Fragment? {
        // Returns the first child that is not hidden, in the manager's order, or null when every
        // child is hidden.
        return childFragmentManager.fragments.firstOrNull { !it.isHidden }
    }

    /**
     * The menu and item view classes are restricted Material APIs, hence the suppression.
     */
    @SuppressLint("RestrictedApi")
    fun setCartBadgeCount(cartBadgeCount: Int) {
        val bottomNavigationMenuView =
            binding.bottomNavView.getChildAt(0) as BottomNavigationMenuView
        bottomNavigationMenuView.clipChildren = false
        bottomNavigationMenuView.clipToPadding = false

        val cartItemView =
            bottomNavigationMenuView.getChildAt(3) as BottomNavigationItemView
        // Requires the badge to have been inflated into this item in onViewCreated first.
        val textView = cartItemView.findViewById<TextView>(R.id.counterBadge)!!

        // For example, 5 shows "5" and 1000 shows the too_many_shopping_items string. Zero or a
        // negative count hides the badge, and alpha is reset to full whenever it is shown.
        if (cartBadgeCount > 0) {
            textView.visibility = View.VISIBLE
            textView.alpha = 1.0f
            textView.text =
                if (cartBadgeCount > 999) getString(R.string.too_many_shopping_items)
                else cartBadgeCount.toString()
        } else {
            textView.visibility = View.GONE
        }
    }

    @SuppressLint("RestrictedApi")
    fun setFavoritesBadgeCount(count: Int) {
        val bottomNavigationMenuView =
            binding.bottomNavView.getChildAt(0) as BottomNavigationMenuView
        bottomNavigationMenuView.clipChildren = false
        bottomNavigationMenuView.clipToPadding = false

        // Favorites is the item at index 2. It uses the same 999 cap and the same overflow string
        // as the cart badge.
        val favoritesItemView =
            bottomNavigationMenuView.getChildAt(2) as BottomNavigationItemView
        val textView = favoritesItemView.findViewById<TextView>(R.id.counterBadge)!!
        if (count > 0) {
            textView.visibility = View.VISIBLE
            textView.alpha = 1.0f
            textView.text =
                if (count > 999) getString(R.string.too_many_shopping_items)
                else count.toString()
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * The item at index 3 acts as the shopping-list tab in an offline context and as the cart tab
     * otherwise; the icon and title switch together.
     */
    private fun updateCartTabAppearance() {
        val isOfflineContext = appViewModel.isOfflineContext
        val menu = binding.bottomNavView.menu
        val cartItem = menu.getItem(3)
        cartItem.icon = if (isOfflineContext) {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.selector_ic_tab_shopping_list
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.selector_ic_tab_shopping_cart
            )
        }
        cartItem.title = if (isOfflineContext) {
            getString(R.string.shopping_lists)
        } else {
            getString(R.string.fragment_cart_title)
        }
    }

    fun onBackPressed() {
        // popTabBackStack returns false when there is no tab history to return to, and then the
        // activity finishes.
        if (!bottomNavViewModel.popTabBackStack()) {
            activity?.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag lives on the view model, so the alert is fetched once for that view model
        // rather than once per fragment view.
        if (!bottomNavViewModel.isAlertChecked) {
            modalAlertViewModel.fetchAlertInfo()
            bottomNavViewModel.isAlertChecked = true
        }
    }
}
