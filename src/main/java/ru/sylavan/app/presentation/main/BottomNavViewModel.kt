/*
 * Holds bottom navigation state: the selected tab, a back stack of tabs that were left, and
 * whether the bottom toolbar is shown. onTabClick pushes the tab being left onto the stack.
 * popTabBackStack takes a tab back off and emits popTabBackStackEvent so the view can select it,
 * and marks the click that selection produces so it is not pushed again. Toolbar visibility merges
 * the fragment's own visibility with bottomNavVisibility requests. For a logged-in user in offline
 * context, the shopping list counter is refreshed through CartManageHelper on an IO coroutine.
 */
package ru.sylavan.app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.CatalogTab
import ru.sylavan.app.presentation.model.FavoritesTab
import ru.sylavan.app.presentation.model.GeneralTab
import ru.sylavan.app.presentation.model.MoreTab
import ru.sylavan.app.presentation.model.ShoppingListsTab
import ru.sylavan.app.presentation.model.TabItem
import ru.sylavan.app.util.SingleLiveEvent

class BottomNavViewModel(
    private val analyticsInteractor: AnalyticsInteractor,
    private val authTokenInteractor: AuthTokenInteractor,
    private val contextInteractor: ContextInteractor,
    private val contextRepository: CachedContextRepository,
    private val cartManageHelper: CartManageHelper,
) : BaseViewModel() {

    /**
     * Keyed by menu item id and built once at construction. ShoppingListsTab gets true unless the
     * context is offline; a null result counts as not offline.
     */
    val tabs: Map<Int, TabItem> = mapOf(
        R.id.general to GeneralTab(),
        R.id.catalog to CatalogTab(),
        R.id.favorites to FavoritesTab(),
        R.id.shopping_lists to ShoppingListsTab(isOfflineContext() != true),
        R.id.more to MoreTab()
    )

    val popTabBackStackEvent = SingleLiveEvent<Int>()

    val bottomNavVisibility = SingleLiveEvent<Boolean>()

    val selectedTab = MutableLiveData(tabs[R.id.general])

    /**
     * Tabs that were left, most recent last. Each tab appears at most once, because onTabClick
     * removes an earlier occurrence before adding it at the end.
     */
    private val tabBackStack = ArrayDeque<TabItem>()

    // Set when a back stack pop selects a tab, so that click is not pushed onto the stack
    private var ignoreNextTabClick = false

    /**
     * While true, onTabClick rejects every click.
     */
    var isNavigationLocked = false

    var isAlertChecked = false

    private var shoppingListJob: Job? = null

    val cachedContextFlow: StateFlow<AppContext?>
        get() = contextInteractor.getContextStateFlow()

    val isAuthorizedUserCacheCounterValid: Boolean
        get() = authTokenInteractor.isUserLoggedIn && isOfflineContext() == true

    val isUserLoggedIn: Boolean
        get() = authTokenInteractor.isUserLoggedIn


    val shoppingListCounterLiveData: LiveData<AuthUserShoppingListCounter?> =
        cartManageHelper.shoppingListCounterLiveData

    private val bottomNavFragmentVisible = MutableLiveData(false)
    /**
     * For example, if the fragment is visible and bottomNavVisibility was never posted, its null
     * counts as allowed and the toolbar shows. A later false from bottomNavVisibility hides it.
     */
    val isBottomToolbarVisible = MediatorLiveData<Boolean>().apply {
        // The toolbar is shown only while both the fragment and the navigation allow it
        addSource(bottomNavFragmentVisible) { visible ->
            value = visible && bottomNavVisibility.value != false
        }
        addSource(bottomNavVisibility) { visible ->
            value = visible == true && bottomNavFragmentVisible.value == true
        }
    }

    fun isOfflineContext() = contextInteractor.isOfflineContext()

    fun isOnlineContext() = contextInteractor.isOnlineContext()

    override fun onCleared() {
        super.onCleared()
        // Stops a counter load that is still running, since that job runs in its own scope rather
        // than one tied to this view model.
        shoppingListJob?.cancel(null)
    }

    /**
     * Returns false when navigation is locked or the id is not a known tab, so the caller can
     * refuse the selection. For example, going general to catalog pushes general. Going back to
     * general then gives the stack [general, catalog]. Clicking the current tab pushes nothing.
     */
    fun onTabClick(tabId: Int): Boolean {
        if (isNavigationLocked) return false

        val tab = tabs[tabId] ?: return false

        if (ignoreNextTabClick) {
            ignoreNextTabClick = false
        } else {
            val currentTab = selectedTab.value
            if (currentTab != tab) {
                // если не текущий таб
                // закидываем текущий таб на верх
                if (currentTab != null) {
                    tabBackStack.removeLastOccurrence(currentTab)
                    tabBackStack.addLast(currentTab)
                }
            }
        }

        // postValue updates asynchronously, so selectedTab.value still holds the old tab right
        // after this call.
        selectedTab.postValue(tab)
        return true
    }

    /**
     * With an empty stack and a tab other than general selected, it falls back to general. It
     * returns false only when the stack is empty and general is already selected.
     */
    fun popTabBackStack(): Boolean {
        val item = tabBackStack.pollLast()
        if (item != null) {
            // Without this flag, the click produced by selecting the popped tab would push the
            // current tab again, and back would bounce between two tabs.
            ignoreNextTabClick = true
            popTabBackStackEvent.postValue(item.itemId)
            return true
        } else if (selectedTab.value != tabs[R.id.general]) {
            ignoreNextTabClick = true
            popTabBackStackEvent.postValue(R.id.general)
            return true
        } else {
            return false
        }
    }

    /**
     * Returns to the initial state: general selected, an empty stack and no lock.
     */
    fun reset() {
        tabBackStack.clear()
        isNavigationLocked = false
        ignoreNextTabClick = false
        selectedTab.postValue(tabs[R.id.general])
    }

    fun trackNavigationEvent(event: TrackEvent) {
        analyticsInteractor.track(event.label, event.params)
    }

    fun updateBottomNavFragmentVisibility(isVisible: Boolean) {
        bottomNavFragmentVisible.postValue(isVisible)
    }

    /**
     * The isActive check runs on Main so that two calls do not start parallel loads. A failed load
     * is only logged.
     */
    suspend fun updateShoppingListCounter() {
        if (authTokenInteractor.isUserLoggedIn && isOfflineContext() == true) {
            withContext(Dispatchers.Main) {
                if (shoppingListJob?.isActive != true) {
                    shoppingListJob =
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                cartManageHelper.getShoppingListsAndFindDefault()
                            } catch (e: Exception) {
                                Timber.d(e)
                            }
                        }
                }
            }
        }
    }
}
