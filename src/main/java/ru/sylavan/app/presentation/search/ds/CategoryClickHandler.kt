/*
 * Handles a tap on a category suggestion. It logs the tag's id and name, then navigates to the
 * product list with category search parameters built from the tag and the current search context.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.HintType
import ru.sylavan.app.presentation.main.catalog.productlist.CategorySearchParameters

class CategoryClickHandler(
    private val fragment: SearchFragmentDS,
    private val state: SearchState,
    private val onNavigate: (SearchNavigation) -> Unit,
) : (TagEntity) -> Unit {
    override fun invoke(suggestion: TagEntity) {
        val categoryId = suggestion.id
        val categoryName = suggestion.name
        fragment.viewModel.trackCategory(fragment.screenId, categoryId, categoryName)
        // The tag name is passed both as the first parameter and as hint text tagged CATEGORY. The
        // query, typed text and search mode are read at the moment of the tap.
        onNavigate(
            SearchNavigation.ToProductList(
                CategorySearchParameters(
                    categoryName,
                    suggestion.filter,
                    fragment.viewModel.currentQuery,
                    state.query.text,
                    EcomAnalyticsInteractor.SearchHintData(
                        categoryName,
                        HintType.CATEGORY,
                    ),
                    fragment.viewModel.searchMode,
                ),
            ),
        )
    }
}
