package ru.sylavan.app.presentation.stores

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.colourAt
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.presentation.stores.store.ds.StoreViewModelDS
import ru.sylavan.app.runMainLooperUntil

/**
 * The More tab's hypermarkets list, then one store's card with its address, schedule, services
 * and shopping gallery; its working hours and the gallery's tenants open on their own pages.
 */
@RunWith(RobolectricTestRunner::class)
class StoresTest : AppWithBackendTest() {

    @Test
    fun storesListLeadsToTheStoreWithItsSchedule() {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        koin.get<ConfigRepository>().setOnboardingIsCommitted()
        // The list is sorted by the distance from the user, once the app may know the location.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val store = open().waitFor("Скидки").tab(4)
            .click("More about us hypermarkets")
            .waitFor("Гипермаркет Южный").click("Гипермаркет Западный")
            .waitFor("г. Москва, Западный пр., 5").waitFor("Открыто 09:00–22:00").waitFor("Банкомат").waitFor("Кафе")
        // the toolbar's back arrow is drawn at its left
        assertNotEquals(Color.WHITE, store.colourAt(28f, 28f))
        store.click("More details").waitFor("Ежедневно 09:00–22:00").back()
        store.click("Show all").waitFor("Оптика").waitFor("Ежедневно 08:00–22:00")
    }

    @Test
    fun unknownStoreShowsFullscreenError() {
        val store = koin.get<StoreViewModelDS> { parametersOf("999") }
        store.initScreenId(EcomScreen.HYPERMARKET_INFO) // as the fragment's onCreate does
        runMainLooperUntil { store.error.value != null }
        assertTrue(store.isFullscreenError()())
        assertEquals(null, store.screenState.store)
    }
}
