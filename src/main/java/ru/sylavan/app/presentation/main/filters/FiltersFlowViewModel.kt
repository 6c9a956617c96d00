/*
 * Builds a filter request from the bridge's current FilterParameters and transient sort option,
 * loads filters through catalogInteractor, turns them into screen items and keeps them in Compose
 * state that the UI reads through plain getters. Edits made on screen come back through
 * updateFilterElement and updateTransientFilterState, and applyFilters commits the transient state
 * on the bridge and reports it to analytics. The bridge is the shared state here: getFilters both
 * reads its parameters and writes the transient state back, so any change to transient filters is
 * followed by a refetch, as in onClearFiltersClick.
 */
package ru.sylavan.app.presentation.main.filters

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import ru.sylavan.app.data.model.request.FilterAction
import ru.sylavan.app.data.model.request.FilterActionType
import ru.sylavan.app.data.model.request.FilterPurpose
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.Filter
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.main.filters.model.FilterItem
import ru.sylavan.app.presentation.main.filters.model.FilterMainFragmentItem
import ru.sylavan.app.presentation.main.filters.model.FilterMainFragmentItem.Companion.appendStubAndDividers
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.main.filters.model.toCheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.toCheckableFilterItem
import ru.sylavan.app.presentation.main.filters.model.toRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Every operation here reads or changes bridge; the three MutableState fields below hold only what
 * the screen renders.
 */
class FiltersFlowViewModel(
  val bridge: ProductListBridge,
  private val analyticsInteractor: AnalyticsInteractor,
  private val catalogInteractor: CatalogInteractor,
) : BaseViewModel() {
  /**
   * Single-delivery event, posted from init when the bridge carries no parameters, so the screen
   * can show an error instead of a list.
   */
  val fullscreenErrorEvent = SingleLiveEvent<ErrorEvent>()

  /**
   * Property initializers and init blocks run in textual order, so only fullscreenErrorEvent,
   * declared above, is ready at this point; the state fields below are not yet set.
   */
  init {
    if (bridge.filterParameters == FilterParameters.Uninitialized) {
      fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
    }
  }

  /**
   * Replaced with a new list on each change rather than mutated, so Compose sees a new value.
   */
  private val filtersDataState: MutableState<ImmutableList<FilterMainFragmentItem>> =
    mutableStateOf(persistentListOf())
  /**
   * Stays false until a fetch reports a nonzero product count.
   */
  private val applyButtonEnabled: MutableState<Boolean> = mutableStateOf(false)
  private val productCounter: MutableState<String> = mutableStateOf("")

  val filtersData: ImmutableList<FilterMainFragmentItem>
    get() = filtersDataState.value

  /**
   * The non-null assertion throws a NullPointerException when the parameters hold no transient
   * state.
   */
  val filtersState: FiltersState
    get() = bridge.filterParameters.transientFilterState!!

  val productCounterAsString: String
    get() = productCounter.value

  val isApplyButtonEnabled: Boolean
    get() = applyButtonEnabled.value

  /**
   * Every branch picks a purpose from the parameter kind, so one request shape serves all catalog
   * entry points; the same method also refreshes the counter, the button state and the bridge's
   * transient state.
   */
  suspend fun getFilters(): List<FilterMainFragmentItem> {
    val filters = bridge.toFilterRequest()

    val request = when (bridge.filterParameters) {
      is FilterParameters.Combo -> {
        val param = (bridge.filterParameters as FilterParameters.Combo)
        // A non-null override from the bridge replaces the role tab stored in the combo
        // parameters.
        val roleTab = bridge.dynamicFilterRoleTabOverride ?: param.roleTab

        FiltersRequest(
          sort = bridge.transientSortOption.value,
          filter = filters.orNullIfEmpty(),
          action = FilterAction(
            id = param.actionId,
            type = FilterActionType.COMBO,
            roleTab = roleTab,
          ),
          purpose = FilterPurpose.PROMOTION_PAGE,
        )
      }

      is FilterParameters.LVL2CategoryParameters -> {
        val param = (bridge.filterParameters as FilterParameters.LVL2CategoryParameters)
        FiltersRequest(
          categoryId = param.categoryId,
          sort = bridge.transientSortOption.value,
          filter = filters.orNullIfEmpty(),
          purpose = FilterPurpose.LVL2_CATEGORY,
        )
      }

      is FilterParameters.SearchResultParameters -> {
        val param = (bridge.filterParameters as FilterParameters.SearchResultParameters)
        FiltersRequest(
          query = param.searchQuery,
          sort = bridge.transientSortOption.value,
          filter = filters.orNullIfEmpty(),
          purpose = if (param.isAiSearchModeEnabled) {
            FilterPurpose.AI_SEARCH_RESULT
          } else {
            FilterPurpose.SEARCH_RESULT
          },
        )
      }

      is FilterParameters.LVL2SetParameters -> {
        val param = (bridge.filterParameters as FilterParameters.LVL2SetParameters)

        FiltersRequest(
          sort = bridge.transientSortOption.value,
          setId = param.setId.toIntOrNull(),
          filter = filters.orNullIfEmpty(),
          purpose = FilterPurpose.LVL2_SET,
        )
      }

      // init has already posted an error event for this case; a fetch here aborts with this
      // exception.
      FilterParameters.Uninitialized -> {
        throw IllegalArgumentException("bridge is not initialized")
      }

      is FilterParameters.FavoritesParameters -> {
        // Filters are passed unchanged here, even when empty, unlike the branches that use
        // orNullIfEmpty.
        FiltersRequest(
          sort = bridge.transientSortOption.value,
          filter = filters,
          purpose = FilterPurpose.FAVORITE,
        )
      }

      is FilterParameters.OblevexFilterParameters -> {
        FiltersRequest(
          sort = bridge.transientSortOption.value,
          filter = filters.orNullIfEmpty(),
          purpose = FilterPurpose.OBLEVEX,
        )
      }

      is FilterParameters.AlreadyBoughtFilterParameters -> {
        FiltersRequest(
          sort = bridge.transientSortOption.value,
          filter = filters,
          purpose = FilterPurpose.ALREADY_BOUGHT,
        )
      }
    }

    val result = catalogInteractor.getFilters(request)

    // Each item is told whether the next filter has the same type: types [RANGE, LIST, LIST] give
    // false, true, false, and the last item always gets false because nextFilter is null.
    val filterList = result.validFilters.mapIndexedNotNull { index, filter ->
      val nextFilter = result.validFilters.getOrNull(index + 1)

      val nextNotCategory = filter.type == nextFilter?.type
      return@mapIndexedNotNull when (filter.type) {
        Filter.Type.LIST, Filter.Type.MULTI_SWITCH -> {
          filter.toCheckBoxListItem(nextNotCategory)
        }
        Filter.Type.RANGE -> {
          filter.toRangeItem(nextNotCategory)
        }
        Filter.Type.SINGLE_SWITCH -> {
          filter.toCheckableFilterItem(nextNotCategory)
        }
        // Either of these types aborts the whole fetch, not only the one item.
        Filter.Type.UNKNOWN, Filter.Type.LAZY_LIST -> {
          throw IllegalArgumentException("FiltersFlowViewModel - unknown filter type")
        }
      }
    }.toMutableList()

    val transient = bridge.filterParameters.transientFilterState
    // Runs before appendStubAndDividers, so updateTransientState gets only filter items, without
    // the stub and dividers.
    bridge.filterParameters.updateTransientState(transient, filterList)

    val updatedList = filterList.appendStubAndDividers()

    // For example, a countValue of 0 disables the apply button while the counter still shows
    // countRepresentation.
    applyButtonEnabled.value = result.countValue != 0
    productCounter.value = result.countRepresentation

    return updatedList
  }

  /**
   * commitFilters runs first, so appliedFilterState below holds the values that were just
   * committed.
   */
  fun applyFilters() {
    bridge.commitFilters()
    val sort = bridge.sortOptions
    val allFilters = bridge.filterParameters.appliedFilterState

    // Keyed by title, so a later entry with the same title overwrites an earlier one; a range is
    // shown as "min; max", for example "100; 500", and list values are joined by the second
    // element of each pair.
    val filterSummary = mutableMapOf<String, String>().apply {
      allFilters?.range?.forEach { range ->
        this[range.title] = "${range.minValueAsString}; ${range.maxValueAsString}"
      }
      allFilters?.filter?.forEach { filter ->
        this[filter.title] = when (filter) {
          is FilterEntry.ListOfValuesFilterEntry ->
            filter.values.joinToString(separator = "; ") { it.second }
          is FilterEntry.SwitchFilterEntry -> filter.valuePresentation
        }
      }
    }

    val analyticsAttributes = mutableMapOf(
      "button_id" to "show",
      "button_name" to "Показать товары",
      "sort" to sort.value,
    ).apply {
      // The key is added only when some filter is applied; the map's toString gives a form like
      // "{Price=100; 500}".
      if (filterSummary.isNotEmpty()) {
        this["filter_summary"] = filterSummary.toString()
      }
    }

    // Entries of the category filter, reported separately
    val categoryValues = allFilters?.filter
      ?.filterIsInstance<FilterEntry.ListOfValuesFilterEntry>()
      ?.filter { it.id == "MjE0NzQ4MzY0Ng==" }
      .orEmpty()

    // The first element of each pair is joined: entries holding ("1", "A") and ("2", "B") give "1,
    // 2".
    if (categoryValues.isNotEmpty()) {
      analyticsAttributes["filter_category_summary"] = categoryValues
        .flatMap { it.values }
        .joinToString(", ") { it.first }
    }

    analyticsInteractor.track(
      "button_click",
      analyticsAttributes,
      screenId = EcomScreen.CATALOG_FILTERS_MAIN,
    )

    // The ecom summary is built from bridge.sortOptions and formFilterSummary, not from the map
    // sent above.
    bridge.updateFilterAnalytics(
      EcomAnalyticsInteractor.AppliedFilters(
        sorting = CatalogSortOptions.getTitle(bridge.sortOptions),
        filters = bridge.formFilterSummary(),
      ),
    )
  }

  /**
   * Publishes a fresh fetch to the state the screen reads.
   */
  suspend fun fetchFiltersAsync() {
    filtersDataState.value = getFilters().toImmutableList()
  }

  /**
   * For range and list filters the transient state wins, and the search prefilter is used only
   * when that state or its field is null; an empty transient list does not fall back, because the
   * elvis operator only catches null.
   */
  fun isActiveFiltersSet(): Boolean {
    val rangeFilter = bridge.filterParameters.transientFilterState?.range ?: (
      bridge.filterParameters as? FilterParameters.SearchResultParameters
      )?.transientPrefilter?.range ?: emptyList()
    val listFilter = bridge.filterParameters.transientFilterState?.filter ?: (
      bridge.filterParameters as? FilterParameters.SearchResultParameters
      )?.transientPrefilter?.filter ?: emptyList()
    // Tag ids take precedence when present; otherwise the search prefilter's categories are
    // checked.
    val categoriesFilter = if (bridge.transientTagsIds.isEmpty()) {
      (
        bridge.filterParameters as? FilterParameters.SearchResultParameters
        )?.transientPrefilter?.categories ?: emptyList()
    } else {
      bridge.transientTagsIds
    }
    return rangeFilter.isNotEmpty() || listFilter.isNotEmpty() || categoriesFilter.isNotEmpty()
  }

  /**
   * Clearing first means the refetch is built without filters, which also resets the counter and
   * the apply button.
   */
  suspend fun onClearFiltersClick() {
    bridge.clearTransientFilters()
    filtersDataState.value = getFilters().toImmutableList()
  }

  fun trackEvent(event: String) {
    // Each event is tagged with the filters screen name.
    val params = mapOf("screen" to EcomScreen.CATALOG_FILTERS.screenName)
    analyticsInteractor.track(event, params)
  }

  /**
   * Only the first item with a matching id is replaced; if no id matches, the list stays as it is
   * and the miss is logged.
   */
  fun <T : FilterItem> updateFilterElement(element: T) {
    val index = filtersData.indexOfFirst { it.id == element.id }

    if (index >= 0) {
      val newList = filtersData.toMutableList()
      newList[index] = element
      filtersDataState.value = newList.toImmutableList()
    } else {
      CrashReporter.log("No such element with id: ${element.id} on updateFilterElement")
    }
  }

  fun updateTransientFilterState(filterState: FiltersState) {
    // No refetch happens here, so the counter and apply button keep their values until the next
    // getFilters call.
    bridge.filterParameters.updateTransientState(filterState)
  }

  companion object
}
