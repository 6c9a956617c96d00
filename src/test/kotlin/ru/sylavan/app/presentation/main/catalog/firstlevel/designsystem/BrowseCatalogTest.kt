package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.domain.model.ProductsRequest
import kotlinx.coroutines.runBlocking

/**
 * Job 6, browse the catalog: the first level shows the backend's top categories as headers with
 * their subcategories as cells; a subcategory's second level lists the products of that category.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseCatalogTest : AppWithBackendTest() {

    @Test
    fun firstLevelShowsCategoryGroupsAndSecondLevelTheirProducts() {
        val viewModel = koin.get<FirstLevelViewModelDS> { parametersOf(koin.get<BottomNavViewModel>()) }
        viewModel.requestData()
        runMainLooperUntil { viewModel.getFirstLevelModelData().isNotEmpty() }

        val rows = viewModel.getFirstLevelModelData()
        assertEquals(
            listOf("Молочные продукты", "Овощи и фрукты", "Напитки"),
            rows.filterIsInstance<FirstLevelRowDS.Header>().map { it.name }
        )
        val cells = rows.filterIsInstance<FirstLevelRowDS.CategoryRow>()
            .flatMap { it.categories }.filterIsInstance<CategoryRowItem>()
        assertEquals(listOf("Молоко и сливки", "Сыры"), cells.take(2).map { it.name })

        val cheese = cells.first { it.name == "Сыры" }
        val secondLevel = runBlocking {
            koin.get<CatalogInteractor>().getSecondLevelModel(ProductsRequest(categoryId = cheese.categoryId))
        }
        assertEquals(
            setOf("Сыр российский", "Сыр моцарелла, 125 г"),
            secondLevel.product.map { it.name }.toSet()
        )
    }
}
