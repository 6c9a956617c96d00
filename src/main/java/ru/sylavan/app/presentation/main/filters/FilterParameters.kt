/*
 * Describes the context a filter screen was opened from, with each subclass carrying its own
 * identifiers, and keeps two copies of the filter state. Edits go into the transient copy through
 * updateTransientState, commitTransientState promotes that copy to applied, and
 * resetTransientState discards it by copying applied back. SearchResultParameters also pairs
 * prefilter with transientPrefilter and handles them the same way. Both copies start from the
 * constructor's filterState, which for Uninitialized is null.
 */
package ru.sylavan.app.presentation.main.filters

import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.data.model.response.PrefilterSettings
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.CheckableFilterItem
import ru.sylavan.app.presentation.main.filters.model.FilterItem
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.main.filters.model.FiltersState
import ru.sylavan.app.presentation.main.filters.model.getSelectedKeyAndValueIds

sealed class FilterParameters(filterState: FiltersState?) {

	object Uninitialized : FilterParameters(null)

	class LVL2CategoryParameters(
		val categoryId: String,
		filterState: FiltersState?
	) : FilterParameters(filterState)

	class OblevexFilterParameters(filterState: FiltersState) : FilterParameters(filterState)

	class Combo(
		val actionId: String?,
		val roleTab: FilterRoleTab?,
		filterState: FiltersState?
	) : FilterParameters(filterState)

	class FavoritesParameters(
		val categoryName: String,
		filterState: FiltersState?
	) : FilterParameters(filterState)

	class SearchResultParameters(
		val searchQuery: String,
		var prefilter: PrefilterSettings?,
		var transientPrefilter: PrefilterSettings? = null,
		val isAiSearchModeEnabled: Boolean,
		filterState: FiltersState?,
	) : FilterParameters(filterState)

	class AlreadyBoughtFilterParameters(filterState: FiltersState) : FilterParameters(filterState)
	class LVL2SetParameters(val setId: String, filterState: FiltersState?) :
		FilterParameters(filterState)

	/**
	 * Apart from construction, this changes only in commitTransientState.
	 */
	var appliedFilterState: FiltersState? = filterState
		private set

	var transientFilterState: FiltersState? = filterState
		private set

	/**
	 * For search parameters, committing also replaces prefilter with transientPrefilter, which is
	 * null whenever the state was last rebuilt from filter items.
	 */
	fun commitTransientState() {
		appliedFilterState = transientFilterState
		if (this is SearchResultParameters) {
			prefilter = transientPrefilter
		}
	}

	fun resetTransientState() {
		transientFilterState = appliedFilterState
		if (this is SearchResultParameters) {
			transientPrefilter = prefilter
		}
	}

	fun updateTransientState(newState: FiltersState?) {
		transientFilterState = newState
	}

	/**
	 * Turns the on-screen filter items into a new transient state, in which other item types add
	 * nothing. For example, a checkbox list with nothing selected, a checked switch and a set
	 * range give one switch entry and one range.
	 */
	fun updateTransientState(oldState: FiltersState?, filterItems: List<FilterItem>) {
		val ranges = mutableListOf<FilterRange>()
		val filters = mutableListOf<FilterEntry>()

		filterItems.forEach { filterItem ->
			when (filterItem) {
				is CheckBoxListItem -> {

					val filter: FilterEntry.ListOfValuesFilterEntry? = with(filterItem) {
						// A flat list takes the id and value of each selected entry, while a
						// nested list gets its pairs from the level-ordered helper.
						val selectedListOfValues = if (isFlatList) {
							listOfValues.filter { it.isSelected == true }
								.map { it.id to it.value }
						} else {
							filtersSortedByAscendingLevel.getSelectedKeyAndValueIds()
						}

						// A list with no selected values adds no entry, so a cleared list is left
						// out instead of being stored as an empty entry.
						if (selectedListOfValues.isNotEmpty()) {
							FilterEntry.ListOfValuesFilterEntry(
								selectedListOfValues,
								id,
								title
							)
						} else {
							null
						}
					}

					filter?.let(filters::add)
				}

				is CheckableFilterItem -> {
					if (filterItem.isChecked) {
						with(filterItem) {
							FilterEntry.SwitchFilterEntry(
								valuePresentation = valuePresentation,
								valueId = valueId,
								id = id,
								title = title
							)
						}.let(filters::add)
					}
				}

				is FilterRangeItem -> {
					// A range item adds something only when toFilterRange returns a non-null
					// range.
					filterItem.toFilterRange()?.let(ranges::add)
				}
			}
		}

		// Copying oldState keeps all of its fields except filter and range, which are fully
		// replaced; with no old state, a new FiltersState is built from just these two lists.
		val newState = if (oldState != null) {
			oldState.copy(
				filter = filters,
				range = ranges
			)
		} else {
			FiltersState(
				filter = filters,
				range = ranges
			)
		}

		// Rebuilding from items clears the transient prefilter, so a later commit sets prefilter
		// to null.
		if (this is SearchResultParameters) {
			transientPrefilter = null
		}

		transientFilterState = newState
	}
}
