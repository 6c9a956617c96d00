package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.showPagesUntil
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.CatalogSortOptions

/**
 * Job 8, the oblevex list: it shows the catalog's new products (the app asks with is_novelty), in the sort chosen.
 */
@RunWith(RobolectricTestRunner::class)
class OblevexListTest : AppWithBackendTest() {

    @Test
    fun showsTheNewProductsSorted() {
        val viewModel = koin.get<OblevexViewModelDS> { parametersOf(MainScope(), koin.get<AppActivityViewModel>()) }
        viewModel.bridge = viewModel.getNewFilterBridge(emptySet(), CatalogSortOptions.BY_CHEAPEST, false)
        viewModel.refreshProducts()
        viewModel.showPagesUntil { viewModel.paginator.data.isNotEmpty() }

        assertEquals(
            listOf("Сливки 10%, 500 мл", "Сыр моцарелла, 125 г"),
            viewModel.paginator.data.flatMap { it.items }.map { it.item.name }
        )
    }
}
