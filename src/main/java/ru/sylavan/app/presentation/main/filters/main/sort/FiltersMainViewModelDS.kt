/*
 * Turns user edits on the filters screen into changes on a shared FiltersFlowViewModel and records
 * analytics for them. Range edits from text fields or sliders only update the element while it is
 * being edited. A finished range edit or a switch toggle rebuilds the transient filter state,
 * refetches the filters, and restores the old state if the fetch fails. Fetch, clear and these
 * committed edits share one loadingJob, so each skips its work while the stored job is active.
 * Text edits run on a private single-thread dispatcher that is closed when the view model is
 * cleared.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterEvent
import ru.sylavan.app.extension.getAnalitycsStringValue
import ru.sylavan.app.presentation.main.filters.FilterParameters
import ru.sylavan.app.presentation.main.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.FilterItem
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.main.filters.model.getStringRepresentation
import ru.sylavan.app.presentation.main.filters.model.powStep
import ru.sylavan.app.presentation.model.CatalogSortOptions
import java.math.BigDecimal

class FiltersMainViewModelDS(
    private val flowViewModel: FiltersFlowViewModel,
    isApplied: Boolean,

    override val analyticsInteractor: AnalyticsInteractor,
) : BaseComposeViewModelDS() {

    private var loadingJob: Job? = null
    /**
     * Read once at construction; it is false whenever the bridge holds parameters other than
     * SearchResultParameters.
     */
    private val aiSearchModeEnabled: Boolean =
        (flowViewModel.bridge.filterParameters as? FilterParameters.SearchResultParameters)?.isAiSearchModeEnabled ?: false

    // Restores the previous filter state and rethrows the error
    private val onItemChangeErrorBlock: (Throwable, String, FiltersState) -> Nothing =
        { e, _, oldFiltersState ->
            flowViewModel.updateTransientFilterState(oldFiltersState)
            throw e
        }

    /**
     * Kotlin runs initializers in textual order, so dispatcher and scope below are not yet set
     * here; code in this block must not use them.
     */
    init {
        if (isApplied.not()) {
            flowViewModel.bridge.resetTransientState()
            fetchFilters()
        }
    }

    /**
     * A single thread runs text-edit updates one at a time, in the order they were launched, so
     * rapid typing cannot apply them out of order.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val dispatcher = newSingleThreadContext("FilterDispatcher")
    private val scope = CoroutineScope(dispatcher)

    override val loading: MutableLiveData<Boolean>
        get() = flowViewModel.loading

    /**
     * The lambda reads filtersData each time it is called, so the error screen tracks the current
     * data rather than the data at creation.
     */
    override fun isFullscreenError(): () -> Boolean = { flowViewModel.filtersData.isEmpty() }

    val isAiSearchModeEnabled: Boolean
        get() = aiSearchModeEnabled

    fun fetchFilters() {
        // A request is skipped while a previous one still runs; a null or finished job lets it
        // through.
        if (loadingJob?.isActive == true) return
        loadingJob = launchLoadingErrorJob {
            flowViewModel.fetchFiltersAsync()
        }
    }

    /**
     * Uses the same gate as fetchFilters, so a clear tap is dropped while a fetch or committed
     * edit is still running.
     */
    fun onClearFiltersClick() {
        if (loadingJob?.isActive == true) return
        loadingJob = launchLoadingErrorJob {
            flowViewModel.onClearFiltersClick()
        }
    }

    override fun onCleared() {
        dispatcher.close()
        super.onCleared()
    }

    /**
     * Rejected input keeps the previous string, so the field never shows invalid characters; the
     * numeric currentStepFrom is only updated later in onTextRangeFromFocusLost.
     */
    fun onFilterRangeTextFromUpdate(from: String, item: FilterRangeItem) {
        scope.launch {
            val updatedItem = item.copy(
                currentStepFromAsString = from.filterDecimalInput(item.accuracy) ?: item.currentStepFromAsString
            )
            flowViewModel.updateFilterElement(updatedItem)
        }
    }

    /**
     * Mirrors onFilterRangeTextFromUpdate for the upper bound; currentStepTo stays unchanged until
     * onTextRangeToFocusLost.
     */
    fun onFilterRangeTextToUpdate(to: String, item: FilterRangeItem) {
        scope.launch {
            val updatedItem = item.copy(
                currentStepToAsString = to.filterDecimalInput(item.accuracy) ?: item.currentStepToAsString
            )
            flowViewModel.updateFilterElement(updatedItem)
        }
    }

    /**
     * Runs on the caller's thread and sets both the numeric bounds and their text forms together,
     * so the text fields follow the slider.
     */
    fun onFilterRangeValueUpdate(
        range: ClosedFloatingPointRange<Float>,
        isIntermediate: Boolean,
        item: FilterRangeItem
    ) {
        val updatedItem = item.copy(
            currentStepFrom = range.start,
            currentStepTo = range.endInclusive,
            currentStepFromAsString = range.start.getStringRepresentation(item.accuracy),
            currentStepToAsString = range.endInclusive.getStringRepresentation(item.accuracy)
        )
        flowViewModel.updateFilterElement(updatedItem)
    }

    fun onRangeFilterEvent(
        filterRangeItem: FilterRangeItem,
        filterEvent: FilterEvent,
    ) {
        // The two track calls below send the same map, once as plain parameters and once as
        // ecomParams; both fire even when the refetch below is skipped.
        val eventData = mapOf(
            "filter_type" to filterRangeItem.title,
            "screen" to EcomScreen.CATALOG_FILTERS.screenName,
            "filter_value" to "${filterRangeItem.currentStepFrom.getStringRepresentation(filterRangeItem.accuracy)}, ${
                filterRangeItem.currentStepTo.getStringRepresentation(filterRangeItem.accuracy)
            }",
        )
        analyticsInteractor.track(filterEvent.eventName, eventData)

        analyticsInteractor.track(filterEvent.eventName, ecomParams = eventData)

        if (loadingJob?.isActive == true) return
        loadingJob = launchLoadingErrorJob {
            // Remove item to change with old one value
            val oldFiltersState = flowViewModel.filtersState
            val filtersWithRemovedItemToUpdate =
                oldFiltersState.range.filter { it.id != filterRangeItem.id }.toMutableList()
            // A null model leaves the item out of the list, which drops that range from the
            // transient state.
            val rangeModel = filterRangeItem.toFilterRange()
            if (rangeModel != null) {
                filtersWithRemovedItemToUpdate.add(rangeModel)
            }

            flowViewModel.updateTransientFilterState(
                oldFiltersState.copy(range = filtersWithRemovedItemToUpdate)
            )
            // On failure the block restores oldFiltersState and rethrows, so the UI does not keep
            // a state the server did not accept.
            try {
                flowViewModel.fetchFiltersAsync()
            } catch (t: Exception) {
                onItemChangeErrorBlock(t, filterRangeItem.id, oldFiltersState)
            }
        }
    }

    override fun onRefreshClick() {
        fetchFilters()
    }

    /**
     * Only stores the option in the bridge; no fetch starts here.
     */
    fun onSortSelected(catalogSortOptions: CatalogSortOptions) {
        flowViewModel.bridge.transientSortOption = catalogSortOptions
        val eventData = mapOf(
            "screen" to EcomScreen.CATALOG_FILTERS.screenName,
            "filter_value" to CatalogSortOptions.getTitle(catalogSortOptions),
        )
        analyticsInteractor.track("filter_sorting", eventData)

        analyticsInteractor.track("filter_sorting", ecomParams = eventData)
    }

    fun onSwitchChanged(
        id: String,
        title: String,
        isChecked: Boolean,
        valuePresentation: String,
        valueId: String,
    ) {
        if (loadingJob?.isActive == true) return
        // Tracking is inside the job, so a toggle that arrives while a job is active sends no
        // analytics either.
        loadingJob = launchLoadingErrorJob {
            trackSwitch(title, isChecked)
            val oldFiltersState = flowViewModel.filtersState
            val filtersWithRemovedItemToUpdate =
                oldFiltersState.filter.filter { it.id != id }.toMutableList()
            // Any old entry with this id was already removed, so unchecking removes the switch and
            // checking replaces it rather than adding a duplicate.
            if (isChecked) {
                filtersWithRemovedItemToUpdate.add(
                    FilterEntry.SwitchFilterEntry(
                        valuePresentation, valueId, id, title
                    )
                )
            }
            flowViewModel.updateTransientFilterState(
                oldFiltersState.copy(filter = filtersWithRemovedItemToUpdate)
            )
            try {
                flowViewModel.fetchFiltersAsync()
            } catch (t: Exception) {
                onItemChangeErrorBlock(t, id, oldFiltersState)
            }
        }
    }

    /**
     * Commits the typed lower bound: for example, if the typed value scales above currentStepTo,
     * it becomes currentStepTo before being stored and tracked.
     */
    fun onTextRangeFromFocusLost(item: FilterRangeItem) {
        val actualLeftValue = item.currentStepFromAsString.clampRangeValue(
            isFrom = true, item = item
        )
        val updatedItem = item.copy(
            currentStepFrom = actualLeftValue,
            currentStepFromAsString = actualLeftValue.getStringRepresentation(item.accuracy)
        )
        flowViewModel.updateFilterElement(updatedItem)
        onRangeFilterEvent(updatedItem, FilterEvent.FILTER_VALUE_EVENT)
    }

    fun onTextRangeToFocusLost(item: FilterRangeItem) {
        val actualRightValue = item.currentStepToAsString.clampRangeValue(
            isFrom = false, item = item
        )
        val updatedItem = item.copy(
            currentStepTo = actualRightValue,
            currentStepToAsString = actualRightValue.getStringRepresentation(item.accuracy)
        )
        flowViewModel.updateFilterElement(updatedItem)
        onRangeFilterEvent(updatedItem, FilterEvent.FILTER_VALUE_EVENT)
    }

    /**
     * Does nothing when no range item in filtersData has this id.
     */
    fun onValueChangeFinished(itemId: String) {
        val changedFilter =
            flowViewModel.filtersData.filterIsInstance<FilterRangeItem>().firstOrNull {
                it.id == itemId
            } ?: return
        onRangeFilterEvent(changedFilter, FilterEvent.FILTER_VALUE_EVENT)
    }

    fun trackBoxListClick(checkBox: CheckBoxListItem) {
        val filtersData = flowViewModel.filtersData
        // The position is 1-based within FilterItem entries; a checkbox that is not found gets
        // indexOf -1 and is reported as position "0".
        val index = filtersData.filterIsInstance<FilterItem>().indexOf(checkBox)
        val eventData = linkedMapOf(
            "filter_id" to checkBox.id,
            "filter_name" to checkBox.title,
            "filter_position" to (index + 1).toString()
        )
        analyticsInteractor.track(
            "list_item_click", eventData, screenId = EcomScreen.CATALOG_FILTERS_MAIN
        )
    }

    fun trackFilterClear() {
        val parameters = mapOf("screen" to EcomScreen.CATALOG_FILTERS.screenName)
        analyticsInteractor.track("filter_clear", parameters)
    }

    private fun trackSwitch(
        title: String,
        isChecked: Boolean,
    ) {
        val screenName = EcomScreen.CATALOG_FILTERS.screenName
        val eventData = mapOf(
            "screen" to screenName,
            "filter_value" to "$title - ${isChecked.getAnalitycsStringValue()}",
        )
        analyticsInteractor.track("filter_single_checkbox_choose", eventData)

        analyticsInteractor.track("filter_single_checkbox_choose", ecomParams = eventData)
    }

    // Keeps only allowed characters and returns null if the result is not a valid decimal number
    private fun String.filterDecimalInput(accuracy: Int): String? {
        // With accuracy 0, decimal separators are stripped, so only whole numbers can be typed.
        val allowedChars = if (accuracy > 0) "0123456789.," else "0123456789"
        val filtered = filter { allowedChars.contains(it) }
        if (filtered.isNotEmpty()) {
            // Allows one leading digit plus at most 9 - accuracy more, then an optional '.' or ','
            // with up to accuracy digits. With accuracy 2, "12.345" has three fraction digits and
            // yields null, while "12,3" passes. Input with no allowed characters is returned
            // without this check.
            val pattern = "(-?)((([0-9]{1})([0-9]{0,${9 - accuracy}})?)?([\\.,][0-9]{0,$accuracy})?)?"
            if (!Regex(pattern).matches(filtered)) {
                return null
            }
        }
        return filtered
    }

    // Parses the entered value and clamps it to the current range and the item's limits
    private fun String.clampRangeValue(isFrom: Boolean, item: FilterRangeItem): Float {
        // A comma is accepted as the decimal separator, so "1,5" parses the same as "1.5".
        val parsedValue = replace(',', '.').toFloatOrNull()
        if (parsedValue != null) {
            // Going through toString and BigDecimal makes the multiplication use the float's
            // printed decimal digits rather than its exact binary value.
            val value = BigDecimal(parsedValue.toString()).multiply(powStep(item.accuracy)).toFloat()
            // Clamping against the other bound comes first, then against the item's limits. For
            // example, with currentStepFrom 100 and minValue 0, a scaled lower value of -5 becomes
            // 0, and a scaled upper value of 50 becomes 100.
            if (isFrom && value > item.currentStepTo) {
                return item.currentStepTo
            }
            if (!isFrom && value < item.currentStepFrom) {
                return item.currentStepFrom
            }
            if (isFrom && value < item.minValue) {
                return item.minValue
            }
            return if (!isFrom && value > item.maxValue) item.maxValue else value
        }
        // Text that does not parse, such as a lone separator, resets the bound to the item's
        // full-range limit.
        return if (isFrom) item.minValue else item.maxValue
    }
}
