package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.CartEmptyTrigger
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Contract for the stores flow; most calls default to the shared CartEmptyTrigger options.
 */
interface StoresNavigator {

    /**
     * Unlike other store calls, takes no previous screen for analytics.
     */
    fun navigateToStoresList(
        navController: NavController,
        navOptions: NavOptions = CartEmptyTrigger.defaultNavOptions()
    )

    fun navigateToStoreDetailed(
        navController: NavController,
        storeId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = CartEmptyTrigger.defaultNavOptions()
    )

    /**
     * Schedule text is passed as an argument, so the schedule screen does not need to load the
     * store again.
     */
    fun navigateToStoreSchedule(
        navController: NavController,
        storeId: String,
        scheduleDescription: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = CartEmptyTrigger.defaultNavOptions()
    )

    fun navigateToCalriVex(
        navController: NavController,
        storeId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = CartEmptyTrigger.defaultNavOptions()
    )

    /**
     * Passes the whole tenant object together with its store id under KEY_TENANT and KEY_STORE_ID.
     */
    fun navigateToTenant(
        navController: NavController,
        tenant: TenantDomain,
        storeId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = CartEmptyTrigger.defaultNavOptions()
    )

    fun finishStoresFlow()

    companion object {
        const val KEY_STORE_ID = "storeId"
        const val KEY_SCHEDULE_DESCRIPTION = "scheduleDescription"
        const val KEY_TENANT = "tenant"
    }
}
