/*
 * Keeps two copies of the product list's filter, tag and sort state: a committed one that drives
 * the list and a transient draft that the filter screen edits. Edits go to transientSortOption,
 * transientTagsIds and the transient state of filterParameters. commitFilters or
 * commitSortingOptions then copy the draft into the committed fields and post a one-shot
 * NewFilterEvent so the list restarts its query. resetTransientState throws the draft away by
 * copying committed values back into it. Tag clicks and tag lists change tagsIds directly and do
 * not go through the draft.
 */
package ru.sylavan.app.presentation.main.filters

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import ru.sylavan.app.data.model.request.Filter
import ru.sylavan.app.data.model.request.FilterRoleTab
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.domain.model.toCategoryRequest
import ru.sylavan.app.domain.model.toFilterRequest
import ru.sylavan.app.extension.androidx.lifecycle.OneShotEventState
import ru.sylavan.app.extension.androidx.lifecycle.OneShotMutableEventState
import ru.sylavan.app.presentation.main.filters.model.formFilterSummary
import ru.sylavan.app.presentation.model.CatalogSortOptions

class ProductListBridge(
    val filterParameters: FilterParameters,
    initialSortOptions: CatalogSortOptions
) {

    /**
     * commitFilters sets this to true, and nothing in this class sets it back to false.
     */
    var isFromFilters = false
    var dynamicFilterRoleTabOverride: FilterRoleTab? = null
    var appliedFilters: EcomAnalyticsInteractor.AppliedFilters? = null

    /**
     * Every commit, role change and tag click posts here; the event is one-shot and exposed
     * read-only as restartQueryAndIsNewFilterEvent.
     */
    private val restartQueryAndIsNewFilterEventMutable =
        OneShotMutableEventState<NewFilterEvent>()
    val restartQueryAndIsNewFilterEvent: OneShotEventState<NewFilterEvent> =
        restartQueryAndIsNewFilterEventMutable

    var tagsIds: Set<String> = emptySet()
    var transientTagsIds: Set<String> = emptySet()
    private val mutableSortOptionsState = mutableStateOf(initialSortOptions)
    val sortOptionsState: State<CatalogSortOptions>
        get() = mutableSortOptionsState
    /**
     * Reads go through Compose state, so composables that read sortOptions recompose when a commit
     * changes it.
     */
    val sortOptions by sortOptionsState

    /**
     * This is taken from sortOptions only once, at construction; after that only
     * resetTransientState and clearTransientFilters bring it back in line.
     */
    var transientSortOption by mutableStateOf(sortOptions)

    fun resetTransientState() {
        transientSortOption = sortOptions
        transientTagsIds = tagsIds
        filterParameters.resetTransientState()
    }

    /**
     * Only the filter and range lists are emptied; other fields of the applied state, such as
     * isFavorite, are kept. When there is no applied state, null is passed on as the new transient
     * state. Nothing is committed until commitFilters runs.
     */
    fun clearTransientFilters() {
        val oldState = filterParameters.appliedFilterState
        val newState = oldState?.copy(
            filter = emptyList(),
            range = emptyList()
        )
        filterParameters.updateTransientState(newState)

        transientTagsIds = emptySet()
        transientSortOption = CatalogSortOptions.BY_POPULARITY
    }

    /**
     * filterParameters, sort and tags are all committed before the event is posted, so an observer
     * that restarts the query reads the new values.
     */
    fun commitFilters() {
        filterParameters.commitTransientState()
        mutableSortOptionsState.value = transientSortOption
        tagsIds = transientTagsIds
        isFromFilters = true
        restartQueryAndIsNewFilterEventMutable.postValue(NewFilterEvent.DoNothingWithFilters)
    }

    /**
     * Only the sort is committed; draft tags and the transient state of filterParameters stay
     * uncommitted.
     */
    fun commitSortingOptions() {
        mutableSortOptionsState.value = transientSortOption
        restartQueryAndIsNewFilterEventMutable.postValue(NewFilterEvent.DoNothingWithFilters)
    }

    fun updateFilterAnalytics(appliedFilters: EcomAnalyticsInteractor.AppliedFilters) {
        this.appliedFilters = appliedFilters
    }

    fun changeRole(newRoleTab: FilterRoleTab) {
        restartQueryAndIsNewFilterEventMutable.postValue(NewFilterEvent.NewRole(newRoleTab))
    }

    /**
     * Returns an empty string when there is no applied filter state.
     */
    fun formFilterSummary(isFromFilterDepartment: Boolean = false): String =
        filterParameters.appliedFilterState?.formFilterSummary(
            sortOptions,
            isFromFilterDepartment
        ).orEmpty()

    /**
     * The request comes from the first source available. First is the transient filter state,
     * where transientTagsIds win over categories derived from the entries. Next is a search
     * screen's transientPrefilter. Last is an empty filter that carries only transientTagsIds.
     * Example: on a search screen with no transient state but a prefilter, the prefilter's lists
     * are used and the favorite and bought flags are false.
     */
    fun toFilterRequest(): Filter {
        return filterParameters.transientFilterState?.let { transientFilter ->
            Filter(
                filter = transientFilter.filter.toFilterRequest(),
                range = transientFilter.range.map { it.toRequest() },
                isFavorite = transientFilter.isFavorite ?: false,
                isNovelty = transientFilter.isNovelty ?: false,
                brandId = null,
                isAlreadyBought = transientFilter.isAlreadyBought ?: false,
                categories = transientTagsIds.ifEmpty { transientFilter.filter.toCategoryRequest() }
            )
        } ?: when (filterParameters) {
            is FilterParameters.AlreadyBoughtFilterParameters,
            is FilterParameters.Combo,
            is FilterParameters.FavoritesParameters,
            is FilterParameters.LVL2CategoryParameters,
            is FilterParameters.LVL2SetParameters,
            is FilterParameters.OblevexFilterParameters,
            FilterParameters.Uninitialized -> null
            is FilterParameters.SearchResultParameters -> filterParameters.transientPrefilter
        }?.let { transientPrefilter ->
            Filter(
                filter = transientPrefilter.filter.orEmpty(),
                range = transientPrefilter.range.orEmpty(),
                isFavorite = false,
                isAlreadyBought = false,
                categories = transientPrefilter.categories.orEmpty()
            )
        } ?: Filter(
            filter = emptyList(),
            range = emptyList(),
            isFavorite = false,
            isAlreadyBought = false,
            categories = transientTagsIds
        )
    }

    /**
     * Builds tagsIds from the selected tags, leaving out TAG_ALL, and uses a tag's
     * selectedCategories in place of its id when it has any. Example: selected tag A with
     * categories {c1,c2} plus tag B with none gives {c1,c2,B}.
     */
    fun updateWithNewTags(tags: Collection<TagEntity>) {
        tagsIds = tags
            .filter { it.isSelected }
            .filterNot { it.id == "TAG_ALL" }
            .flatMap {
                if (!it.selectedCategories.isNullOrEmpty()) it.selectedCategories.toSet() else setOf(it.id)
            }
            .toSet()

        // tagsIds is already updated when this returns early for a missing applied state.
        val oldParameters = filterParameters.appliedFilterState ?: return

        // The list-of-values entry with this fixed id is dropped and the result is committed at
        // once, without a draft step.
        val withoutTags = oldParameters.filter.filter {
            !(it is FilterEntry.ListOfValuesFilterEntry && it.id == "MjE0NzQ4MzY0Ng==")
        }
        filterParameters.updateTransientState(oldParameters.copy(filter = withoutTags))
        filterParameters.commitTransientState()
    }

    /**
     * TAG_ALL clears every tag. Clicking a selected tag removes its ids from tagsIds and asks for
     * an empty filter only when nothing is left. Clicking an unselected tag posts just that tag's
     * ids and does not add them to tagsIds here. Example: tagsIds {c1,c2,B}, click on selected B
     * gives {c1,c2} and DoNothingWithFilters.
     */
    fun updateWithTagClick(tag: TagEntity) {
        val newEvent = if (tag.id == "TAG_ALL") {
            NewFilterEvent.NewFilter(emptySet())
        } else {
            val tags = if (!tag.selectedCategories.isNullOrEmpty()) {
                tag.selectedCategories.toSet()
            } else {
                setOf(tag.id)
            }
            if (tag.isSelected) {
                tagsIds -= tags
                if (tagsIds.isEmpty()) {
                    NewFilterEvent.NewFilter(emptySet())
                } else {
                    NewFilterEvent.DoNothingWithFilters
                }

            } else {
                NewFilterEvent.NewFilter(tags)
            }
        }

        restartQueryAndIsNewFilterEventMutable.postValue(newEvent)
    }
}
