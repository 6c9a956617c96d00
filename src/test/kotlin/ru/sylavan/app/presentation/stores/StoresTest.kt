package ru.sylavan.app.presentation.stores

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.stores.store.ds.StoreViewModelDS
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startApp
import ru.sylavan.app.withBackend

/** Job 43: the stores list, then one store's card with its address and schedule. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoresTest {

    @Test
    fun storesListLeadsToTheStoreWithItsSchedule() = withBackend {
        val koin = startApp()
        val list = koin.get<StoresListViewModelDS>()
        list.requestStores(false)
        runMainLooperUntil { list.storeItems != null }
        assertEquals(listOf("Гипермаркет Северный", "Гипермаркет Южный", "Гипермаркет Западный"), list.storeItems!!.map { it.name })

        val store = koin.get<StoreViewModelDS> { parametersOf(list.storeItems!![2].id.toString()) }
        runMainLooperUntil { store.screenState.store != null }
        assertEquals("г. Москва, Западный пр., 5", store.screenState.address)
        assertTrue(store.screenState.shouldShowSchedule)
        assertEquals("Открыто 09:00–22:00", store.screenState.scheduleStatus?.scheduleStatus)
    }

    @Test
    fun unknownStoreShowsFullscreenError() = withBackend {
        val store = startApp().get<StoreViewModelDS> { parametersOf("999") }
        store.initScreenId(EcomScreen.HYPERMARKET_INFO) // as the fragment's onCreate does
        runMainLooperUntil { store.error.value != null }
        assertTrue(store.isFullscreenError()())
        assertEquals(null, store.screenState.store)
    }
}
