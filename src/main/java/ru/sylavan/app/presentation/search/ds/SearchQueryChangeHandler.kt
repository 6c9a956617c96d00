/*
 * Applies a chosen query by writing it into the search field state, raising the loading flag,
 * logging it as a suggestion or recent query, and handing it to the view model.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS.Query
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS.QuerySource

internal class SearchQueryChangeHandler(
    private val state: SearchState,
    private val fragment: SearchFragmentDS,
    private val loading: MutableState<Boolean>
) : (String, QuerySource, Boolean) -> Unit {
    override operator fun invoke(value: String, source: QuerySource, isSuggest: Boolean) {
        // Read before the field is overwritten so the view model gets the previous text, e.g.
        // typing "mil" then picking "milk" sends Query("milk", source, "mil").
        val oldText = state.query.text
        loading.value = true
        state.query = TextFieldValue(value)

        if (isSuggest) {
            fragment.viewModel.trackSuggest(fragment.screenId, value)
        } else {
            fragment.viewModel.trackLastQuery(fragment.screenId, value)
        }

        fragment.viewModel.onQueryApply(Query(value, source, oldText))
    }
}
