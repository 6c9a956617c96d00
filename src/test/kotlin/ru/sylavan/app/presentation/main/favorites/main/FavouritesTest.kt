package ru.sylavan.app.presentation.main.favorites.main

import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.model.CatalogSortOptions

/**
 * Job 14, favourites: the list comes sorted as chosen ("Сначала дорогие"), and "add all" puts
 * every favourite into the cart on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : AppWithBackendTest() {

    @Test
    fun favouritesAreSortedAndAllGoToTheCart() {
        listOf("1001", "2101").forEach { backendCall("POST", "v1/catalog/favorite-products:add", """{"product_id":"$it"}""") }
        val viewModel = koin.get<FavoritesMainViewModel> {
            parametersOf(MainScope(), koin.get<AppActivityViewModel>(), koin.get<BottomNavViewModel>())
        }
        viewModel.bridge = viewModel.getNewFilterBridge(emptySet(), CatalogSortOptions.BY_DEAREST)
        val pages = mutableListOf<List<String?>>()
        viewModel.fetchResultAndPageEvent.observeForever { event ->
            event.getContentIfNotHandled()?.let { (model, _) -> pages += model.groups.flatMap { it.items }.map { it.name } }
        }
        viewModel.refreshProducts()
        runMainLooperUntil { pages.isNotEmpty() }
        assertEquals(listOf("Яблоки сезонные", "Молоко 3,2%, 930 мл"), pages.first())

        viewModel.onAddAllProductClick()
        runMainLooperUntil { backendCall("GET", "v7/basket").let { it.contains("\"1001\"") && it.contains("\"2101\"") } }
    }
}
