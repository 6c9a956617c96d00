package ru.sylavan.app.presentation.main.catalog.productlist.ds

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints.Companion.getBadgeSizeConstraints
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
        val viewModel = koin.get<ProductListViewModelDS> {
            parametersOf(MainScope(), ProductCategoryParameters("Молочные продукты", "10"), koin.get<AppActivityViewModel>())
        }
        val bridge = viewModel.getNewFilterBridge(emptySet(), null, false)
        bridge.filterParameters.updateTransientState(
            FiltersState(listOf(FilterEntry.SwitchFilterEntry("Со скидкой", "1", "discount", "Со скидкой")), emptyList())
        )
        bridge.transientSortOption = CatalogSortOptions.BY_CHEAPEST
        bridge.commitFilters()
        viewModel.bridge = bridge
        viewModel.refreshProducts()
        // The screen hands each fetched page back with its badge size, as ProductListScreen does.
        val badgeSize = ApplicationProvider.getApplicationContext<Application>().resources.getBadgeSizeConstraints()
        runMainLooperUntil {
            viewModel.fetchResultAndPageEvent.value?.let {
                viewModel.fetchResultAndPageEvent.consume()
                viewModel.continuePageFetchingWithBadges(it.first, it.second, badgeSize)
            }
            viewModel.paginator.data.isNotEmpty()
        }

        assertEquals(
            listOf("Молоко 3,2%, 930 мл", "Сыр российский"),
            viewModel.paginator.data.map { it.item.name }
        )
    }
}
