package ru.sylavan.app.presentation.main.general.home

import androidx.compose.ui.unit.dp
import coil.size.Size
import kotlinx.coroutines.MainScope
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
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startApp
import ru.sylavan.app.withBackend

/** Job 4, the home page: the home view model loads the backend's blocks and hands them to the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePageTest {

    @Test
    fun homeShowsTheBackendsBlocksInOrder() = withBackend {
        val koin = startApp()
        val home = koin.get<HomeViewModel> {
            parametersOf(MainScope(), koin.get<AppActivityViewModel>(), koin.get<BottomNavViewModel>(), false, "")
        }
        // As HomeFragment does: request the page, then map it with the screen's badge sizes.
        home.startModulesRequest(false)
        runMainLooperUntil { home.mainPageEvent.value != null || home.fullscreenErrorEvent.value != null }
        val (page, refresh) = home.mainPageEvent.value!!
        val size = Size(10, 10)
        home.continueModulesRequestWithBadges(page, refresh, BadgeSizeConstraints(size, size, size, size, 10.dp, 10.dp))
        runMainLooperUntil { home.pageDataEvent.value != null }

        val blocks = home.pageDataEvent.value!!.filterIsInstance<MainPageContentModel>()
        assertEquals(listOf("banner_tape", "bonus_card", "banner_tape_individual", "product_tape", "product_tape_individual", "recipe_tape"), blocks.map { it.contentType })
        val sale = blocks.filterIsInstance<MainPageContentModel.ProductTape>().first()
        assertEquals("Скидки", sale.heading)
        assertTrue("discounted products shown", sale.content.isNotEmpty())
        assertEquals(false, home.modulesLoadingEvent.value)
    }
}
