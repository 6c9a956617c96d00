package ru.sylavan.app.presentation.auth.selectstore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.presentation.AppActivityViewModel

/**
 * Job 3, choose how to receive the order: the pickup-point list comes from the backend, and
 * choosing one sets the context there (purchase method 3 with that point).
 */
@RunWith(RobolectricTestRunner::class)
class ChoosePickupPointTest : AppWithBackendTest() {

    @Test
    fun choosingAPickupPointSetsTheContextOnTheBackend() {
        val viewModel = koin.get<SelectStoreViewModel> { parametersOf(koin.get<AppActivityViewModel>(), true, "") }
        viewModel.isForPvz = true
        viewModel.fetchStores(false)
        runMainLooperUntil { viewModel.storeItems.value != null }
        assertEquals(
            setOf("Пункт выдачи у метро Северная", "Пункт выдачи ТЦ Южный"),
            viewModel.storeItems.value!!.map { it.name }.toSet()
        )

        var selected = false
        viewModel.pvzHasBeenSelected.observeForever { selected = true }
        viewModel.onSelectPvz(viewModel.storeItems.value!!.first { it.name == "Пункт выдачи ТЦ Южный" })
        runMainLooperUntil { selected }
        val context = backendCall("GET", "v1/context")
        assertTrue(context, context.contains("\"purchase_method\":3") && context.contains("\"pvz_id\":\"102\""))
    }
}
