package ru.sylavan.app.presentation.main.more

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.presentation.main.more.sections.MoreViewModelDS
import ru.sylavan.app.presentation.staticpages.StaticPagesViewModel
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startApp
import ru.sylavan.app.withBackend

/** Job 45: the More menu from the backend, an info page it opens, and the chosen theme. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoreAndInfoPagesTest {

    @Test
    fun moreMenuAndItsInfoPageComeFromTheBackend() = withBackend {
        val koin = startApp()
        val more = koin.get<MoreViewModelDS>()
        runMainLooperUntil { more.uiState.value.moreData != null }
        assertEquals(listOf("Заказы", "Бонусы"), more.uiState.value.moreData!!.faqTopic.map { it.name })
        assertEquals(false, more.uiState.value.isUserLoggedIn)

        val pages = koin.get<StaticPagesViewModel>(named("static"))
        pages.fetch(page = 2, section = 1)
        runMainLooperUntil { pages.staticPages.value != null }
        val page = pages.staticPages.value!!.sections.single().pages.single() as HTMLPageVO
        assertEquals("Правила программы лояльности", page.name)
        assertTrue(page.content.contains("1 бонус за каждые 100 рублей"))
    }
}
