package ru.sylavan.app.presentation.search.ds

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.startApp
import ru.sylavan.app.withApp
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.runMainLooperUntil

/**
 * Job 12, search: a typed query gives suggestions and products from the backend's catalog, and an
 * applied query enters the history (LastQueriesDao) that the search screen lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchTest {

    @Test
    fun typedQueryShowsSuggestionsAndProductsAndAppliedQueryEntersHistory() = withApp {
        val koin = startApp()
        val search = koin.get<SearchViewModelDS> {
            parametersOf(koin.get<AppActivityViewModel>(), "", SearchMode.CLASSIC, MainScope())
        }
        val history = search.lastQueriesLiveData.apply { observeForever {} }

        search.onSearchQueryChanged("сыр")
        runMainLooperUntil { search.state.searchDisplay == SearchDisplay.RESULTS }
        val cheeses = listOf("Сыр российский", "Сыр моцарелла, 125 г")
        assertEquals(cheeses, search.state.searchResults!!.suggestions.map { it.value })
        assertEquals(cheeses, search.state.searchResults!!.productsPreview.map { it.productPreview.name })

        search.onQueryApply(SearchViewModelDS.Query("сыр"))
        runMainLooperUntil { history.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("сыр"), history.value!!.map { it.value })
    }

    @Test
    fun queryWithNoMatchShowsEmptyResultAndBlankQueryResetsIt() = withApp {
        val koin = startApp()
        val search = koin.get<SearchViewModelDS> {
            parametersOf(koin.get<AppActivityViewModel>(), "", SearchMode.CLASSIC, MainScope())
        }

        search.onSearchQueryChanged("ананасы в шампанском")
        runMainLooperUntil { search.state.searchDisplay == SearchDisplay.EMPTY_RESULT }

        search.onSearchQueryChanged("   ")
        runMainLooperUntil { search.state.searchDisplay == SearchDisplay.BLANK_QUERY }
    }

    /** The view model debounces on the main looper's clock and resumes there after HTTP calls. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
