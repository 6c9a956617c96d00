package ru.sylavan.app.presentation.main.catalog.productlist.ds

import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.showPagesUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterRange
import app.deeplink.AppError
import ru.sylavan.app.presentation.base.list.paginator.ds.PaginatorContractDS.PagingStateDS
import ru.sylavan.app.presentation.base.list.paginator.ds.PagingDataState
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.model.CatalogSortOptions

/**
 * Job 7, a category's product list with a filter and a sort: "Со скидкой" and "Сначала дешевые"
 * committed on the list's bridge leave only the category's discounted products, cheapest first.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFiltersTest : AppWithBackendTest() {

    @Test
    fun discountFilterAndCheapestSortShapeTheList() {
        val viewModel = listWith(
            FiltersState(listOf(FilterEntry.SwitchFilterEntry("Со скидкой", "1", "discount", "Со скидкой")), emptyList()),
            CatalogSortOptions.BY_CHEAPEST
        ) { it.paginator.data.isNotEmpty() }

        assertEquals(
            listOf("Молоко 3,2%, 930 мл", "Сыр российский"),
            viewModel.paginator.data.map { it.item.name }
        )
    }

    /** A price range no product of the category falls in ends the loading in the "nothing found" error state. */
    @Test
    fun aPriceRangeExcludingEveryProductShowsNothingFound() {
        val viewModel = listWith(
            FiltersState(emptyList(), listOf(FilterRange("price", "Цена, ₽", 100000f, 200000f))),
            CatalogSortOptions.BY_CHEAPEST
        ) { it.paginator.state != null && it.paginator.state != PagingStateDS.EmptyProgress }

        assertEquals(PagingStateDS.EmptyError, viewModel.paginator.state)
        assertTrue(viewModel.error.value is AppError.TrackingError.AiReadyError)
    }

    /** A signed-out heart tap asks for sign-in and adds nothing; back on the list after signing in, the product is added. */
    @Test
    fun aSignedOutFavouriteTapWaitsForSignIn() {
        val viewModel = listWith(FiltersState(emptyList(), emptyList()), CatalogSortOptions.BY_CHEAPEST) { it.paginator.data.isNotEmpty() }
        viewModel.updateProductFavorite(viewModel.paginator.data.first())
        assertTrue(viewModel.favUnauthErrorEvent.value != null)
        viewModel.showPagesUntil { shown -> shown > 0 && (viewModel.paginator.state as? PagingStateDS.Data<*>)?.state == PagingDataState.PAGE }
        assertTrue(backendCall("GET", "v1/tap-bar").contains("\"favorites\":{\"count\":0}"))

        signIn()
        viewModel.checkOpenedProduct()
        runMainLooperUntil { backendCall("GET", "v1/tap-bar").contains("\"favorites\":{\"count\":1}") }
    }

    private fun listWith(filters: FiltersState, sort: CatalogSortOptions, until: (ProductListViewModelDS) -> Boolean): ProductListViewModelDS {
        val viewModel = koin.get<ProductListViewModelDS> {
            parametersOf(MainScope(), ProductCategoryParameters("Молочные продукты", "10"), koin.get<AppActivityViewModel>())
        }
        val bridge = viewModel.getNewFilterBridge(emptySet(), null, false)
        bridge.filterParameters.updateTransientState(filters)
        bridge.transientSortOption = sort
        bridge.commitFilters()
        viewModel.bridge = bridge
        viewModel.refreshProducts()
        viewModel.showPagesUntil { until(viewModel) }
        return viewModel
    }
}
