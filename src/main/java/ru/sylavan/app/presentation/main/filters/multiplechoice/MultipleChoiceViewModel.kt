/*
 * Drives a multiple-choice filter screen for one CheckBoxListItem. Checking, expanding and
 * searching are delegated to a CheckBoxListState, and most user actions also send an analytics
 * event tagged with the filter id and title. On apply, the selected pairs replace this filter's
 * entry in the shared FiltersFlowViewModel state, filters are refetched, and navigation moves to
 * the applied filters list. The typed search text is kept in Compose state, while the query passed
 * to the list becomes empty below two characters.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Job
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.multiplechoice.content.CheckBoxListState

class MultipleChoiceViewModel(
    private val flowViewModel: FiltersFlowViewModel,
    private val checkBoxListItem: CheckBoxListItem,
    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    /**
     * Keeps the running apply coroutine, so repeated taps do not start a second one while it is
     * active.
     */
    private var applyJob: Job? = null
    private val checkBoxListState = CheckBoxListState(checkBoxListItem)
    private val searchTextState = mutableStateOf(TextFieldValue(""))
    /**
     * Computed once at construction from the initial search result. The search field shows only if
     * that list has at least seven items, and this does not change as the user filters.
     */
    private val searchVisible = checkBoxListState.getSearchResult().size >= 7

    val searchResult
        get() = checkBoxListState.getSearchResult()

    val searchText: TextFieldValue
        get() = searchTextState.value

    override fun isFullscreenError(): () -> Boolean = { false }

    fun isSearchVisible(): Boolean = searchVisible

    fun onCheckedChange(item: CheckBoxItem, isChecked: Boolean, highLightningColor: Color) {
        val params = mutableMapOf(
            "interaction_type" to if (isChecked) "switch_on" else "switch_off",
            "filter_id" to checkBoxListItem.id,
            "filter_name" to checkBoxListItem.title,
            "checkbox_id" to item.id,
            "checkbox_name" to item.title.text,
            "checkbox_position" to item.position,
        )
        analyticsInteractor.track("checkbox_click", params, screenId = EcomScreen.CATALOG_FILTERS_MULTISELECT)
        // The analytics event is sent before the list state changes; checkbox_position comes from
        // the item itself.
        checkBoxListState.onCheckedChange(item, isChecked, highLightningColor)
    }

    fun onExpandChange(item: CheckBoxItem, highLightningColor: Color) {
        checkBoxListState.onExpandChange(item, highLightningColor)
    }

    fun onApply() {
        // Non-category filters report the first element of each selected pair and the category
        // filter reports the second. For example, pairs ("a","x") and ("b","y") give "a, b" in the
        // first case and "x, y" in the second.
        fun track(selectedList: List<Pair<String, String>>) {
            val params = mutableMapOf(
                "button_id" to "apply",
                "button_name" to "\u041f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c",
                "filter_id" to checkBoxListItem.id,
                "filter_name" to checkBoxListItem.title,
            )
            if (checkBoxListItem.id != CATEGORY_ID) {
                params["filter_summary"] = selectedList.joinToString(", ") { pair -> pair.first }
            }
            if (checkBoxListItem.id == CATEGORY_ID) {
                params["filter_category_summary"] = selectedList.joinToString(", ") { pair -> pair.second }
            }
            analyticsInteractor.track("button_click", params, screenId = EcomScreen.CATALOG_FILTERS_MULTISELECT)
        }

        if (applyJob?.isActive == true) return

        applyJob = launchLoadingErrorJob {
            val currentFiltersState = flowViewModel.filtersState

            // Removes any existing entry for this filter so the new selection replaces it rather
            // than duplicating it.
            val listFilter = currentFiltersState.filter
                .filter { it.id != checkBoxListItem.id }
                .toMutableList()
            val selectedList = checkBoxListState.getSelectedKeyAndValueIds()
            track(selectedList)
            // With nothing selected, no entry is added back, so applying clears this filter from
            // the state.
            if (selectedList.isNotEmpty()) {
                listFilter.add(FilterEntry.ListOfValuesFilterEntry(selectedList, checkBoxListItem.id, checkBoxListItem.title))
            }
            val newTransientHistory = currentFiltersState.copy(filter = listFilter)
            // Applying the category filter also empties the bridge's transient tag ids before the
            // state is updated.
            if (checkBoxListItem.id == CATEGORY_ID) {
                flowViewModel.bridge.transientTagsIds = emptySet()
            }
            flowViewModel.updateTransientFilterState(newTransientHistory)
            flowViewModel.fetchFiltersAsync()
            navigateTo(FiltersNavigation.ToAppliedFiltersList)
        }
    }

    fun onSearchClick() {
        val params = mutableMapOf(
            "input_id" to "search",
            "filter_id" to checkBoxListItem.id,
            "filter_name" to checkBoxListItem.title,
        )
        analyticsInteractor.track("input_click", params, screenId = EcomScreen.CATALOG_FILTERS_MULTISELECT)
    }

    fun onSearchTextChange(searchTextValue: TextFieldValue, highLightningColor: Color) {
        val text = searchTextValue.text
        // Blank text, including a cleared field, sends no input_submit event; every other change
        // is tracked, even a single character.
        if (!text.isBlank()) {
            val params = mutableMapOf(
                "input_id" to "search",
                "filter_id" to checkBoxListItem.id,
                "filter_name" to checkBoxListItem.title,
                "search_query" to text,
            )
            analyticsInteractor.track("input_submit", params, screenId = EcomScreen.CATALOG_FILTERS_MULTISELECT)
        }
        // Queries shorter than two characters do not filter the list
        val query = if (text.length < 2) "" else text
        // The field keeps the full typed value and selection even when the list receives an empty
        // query.
        searchTextState.value = searchTextValue
        checkBoxListState.onSearchTextChange(query, highLightningColor)
    }

    fun onSearchTextClear() {
        searchTextState.value = TextFieldValue("")
        // Passes null as the highlight color, unlike typed changes, and tracks no input event.
        checkBoxListState.onSearchTextChange("", null)
    }

    fun trackMultiChoiceFragmentOpen() {
        val params = mapOf(
            "screen" to EcomScreen.CATALOG_FILTERS.screenName,
            "filter_type" to checkBoxListItem.title,
        )
        analyticsInteractor.track("filter_multi_checkbox_open", params)
        // The same params map is sent twice, once as plain params and once as ecomParams.
        analyticsInteractor.track("filter_multi_checkbox_open", ecomParams = params)
    }

    /**
     * Refresh has no effect on this screen.
     */
    override fun onRefreshClick() = Unit

    companion object {
        /**
         * Filter id that switches onApply to the category summary key and the tag reset.
         */
        private const val CATEGORY_ID = "MjE0NzQ4MzY0Ng=="
    }
}
