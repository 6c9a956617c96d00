package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.CatalogSortOptions

/**
 * Job 8, the offers list (oblevex): it shows the catalog's discounted products, in the sort chosen.
 */
@RunWith(RobolectricTestRunner::class)
class OblevexListTest : AppWithBackendTest() {

    @Test
    fun showsTheDiscountedProductsSorted() {
        val viewModel = koin.get<OblevexViewModelDS> { parametersOf(MainScope(), koin.get<AppActivityViewModel>()) }
        viewModel.bridge = viewModel.getNewFilterBridge(emptySet(), CatalogSortOptions.BY_CHEAPEST, false)
        viewModel.refreshProducts()
        runMainLooperUntil { viewModel.paginator.data.isNotEmpty() }

        assertEquals(
            listOf("Вода питьевая, 1,5 л", "Молоко 3,2%, 930 мл", "Бананы", "Сыр российский"),
            viewModel.paginator.data.flatMap { it.items }.map { it.item.name }
        )
    }
}
