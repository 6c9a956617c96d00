/*
 * Declares stores-flow navigation: the stores list, one store's details, its schedule,
 * navigateToCalriVex, and a tenant. Every call below the list takes a storeId.
 * navigateToStoresList is the only navigate call without a previousScreen parameter.
 * finishStoresFlow takes no arguments.
 */
package ru.sylavan.app.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ru.sylavan.app.extension.defaultNavOptions
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.TenantDomain

/**
 * Contract for the stores flow; most calls default to the shared default options.
 */
interface StoresNavigator {

    fun navigateToStoresList(
        navController: NavController,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToStoreDetailed(
        navController: NavController,
        storeId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * The schedule arrives as a ready description string alongside storeId, which matches
     * KEY_SCHEDULE_DESCRIPTION.
     */
    fun navigateToStoreSchedule(
        navController: NavController,
        storeId: String,
        scheduleDescription: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun navigateToCalriVex(
        navController: NavController,
        storeId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    /**
     * Takes both the TenantDomain object and the storeId, so the tenant screen gets the store
     * context explicitly.
     */
    fun navigateToTenant(
        navController: NavController,
        tenant: TenantDomain,
        storeId: String,
        previousScreen: EcomScreen? = null,
        navOptions: NavOptions = defaultNavOptions()
    )

    fun finishStoresFlow()

    companion object {
        const val KEY_STORE_ID = "storeId"
        const val KEY_SCHEDULE_DESCRIPTION = "scheduleDescription"
        // If the tenant object is put into a navigation argument bundle under this key,
        // TenantDomain has to be Parcelable or Serializable.
        const val KEY_TENANT = "tenant"
    }
}
