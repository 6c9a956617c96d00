package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.ds.SearchDisplay
import ru.sylavan.app.presentation.search.ds.SearchState

/** True when results are displayed and contain at least one product. */
class HasResultsCheck(@JvmField val searchState: SearchState) : Lambda<Boolean>(0), () -> Boolean {
    /**
     * Null results or a null product list count as having no results, as does a display state
     * other than RESULTS.
     */
    override fun invoke(): Boolean =
        searchState.searchDisplay == SearchDisplay.RESULTS &&
            !searchState.searchResults?.productsPreview.isNullOrEmpty()
}
