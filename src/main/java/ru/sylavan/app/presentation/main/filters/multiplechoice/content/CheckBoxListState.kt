/*
 * Keeps the selection, expansion and search state of a checkbox list of filter values, which is
 * either flat or a tree, and turns it into immutable CheckBoxItem rows published through a Compose
 * mutable state. Construction runs createListItems once with update true. That pass fills the id
 * maps and seeds the selection from each value's isSelected flag. Every later rebuild passes
 * update false and reads those maps instead. onCheckedChange, onExpandChange and
 * onSearchTextChange each change the stored sets and then rebuild the rows.
 * getSelectedKeyAndValueIds turns the selection back into pairs ordered by hierarchy level.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.domain.model.FilterValue
import ru.sylavan.app.presentation.main.filters.model.CheckBoxItem
import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.filters.model.FilterLevel
import ru.sylavan.app.presentation.main.filters.model.SelectionState
import ru.sylavan.app.presentation.main.filters.model.getSelectedKeyAndValueIds
import ru.sylavan.app.presentation.main.filters.model.isValueSatisfiesFilter
import ru.sylavan.app.presentation.main.filters.model.toCheckBoxItemWithFilter

/**
 * Holds mutable sets and maps that are not thread-confined by any code here, so the handlers are
 * expected to be called in sequence.
 */
class CheckBoxListState (
    private val checkBoxListItem: CheckBoxListItem
){
    /**
     * Last text given to onSearchTextChange, reused by check and expand rebuilds so that filtering
     * and highlighting persist after a search.
     */
    private var searchText: String = ""
    /**
     * Selected id mapped to its hierarchy level number; containsKey is the selection test in every
     * update-false rebuild and in selectParent, and the value orders the output of
     * getSelectedKeyAndValueIds.
     */
    private val selectedLevels = mutableMapOf<String, Int>()
    /**
     * Written only during the update pass and never by onCheckedChange, so the flat list's
     * selected-first grouping follows the selection as first loaded.
     */
    private val selectedIds = mutableSetOf<String>()
    /**
     * Ids of parent rows shown open; toggled by onExpandChange, added to by rebuilds and emptied
     * at the start of each search-mode rebuild.
     */
    private val expandedIds = mutableSetOf<String>()
    /**
     * Ids whose own value matched the search text; cleared before and after each search-mode
     * build, so it holds entries only during that one pass, where hasMatchingDescendant reads it.
     */
    private val matchingIds = mutableSetOf<String>()

    /**
     * valuesById and idsByValue are inverse maps between ids and values, filled only while update
     * is true.
     */
    private val valuesById = mutableMapOf<String, FilterValue>()
    private val idsByValue = mutableMapOf<FilterValue, String>()
    /**
     * Child id mapped to parent id; top-level values and every flat-list value have no entry,
     * which is where the parent walks stop.
     */
    private val parentIds = mutableMapOf<String, String>()

    /**
     * Declared after the maps because Kotlin initializes properties in order and createListItems
     * writes into them; moved above them, this call would hit uninitialized fields.
     */
    private val searchResult = mutableStateOf(
        createListItems(text = "", update = true, isSearchModeActive = false, highlightColor = null)
    )



    /**
     * Reads a Compose state value, so a composable calling this recomposes whenever a handler
     * assigns a new list.
     */
    fun getSearchResult(): ImmutableList<CheckBoxItem> {
        return searchResult.value
    }

    /**
     * Drops ids without a known value and sorts by level before toMap, whose insertion order keeps
     * lower levels first. Example: {"a.b" to 2, "a" to 1} becomes A then AB.
     */
    fun getSelectedKeyAndValueIds(): List<Pair<String, String>> {
        val resultMap = selectedLevels.mapNotNull { (id, level) ->
            valuesById[id]?.let { it to level }
        }.sortedBy { it.second }
            .toMap()
        return resultMap.getSelectedKeyAndValueIds()

    }
    /**
     * On the update pass, isSelected or a forced parent selection records the id and yields
     * FULLY_SELECTED; later passes only check selectedLevels. PARTIALLY_SELECTED never comes from
     * here, only from parents.
     */
    private fun computeSelectionState(
        value: FilterValue, update: Boolean, parentFullPath: String, forceSelected: Boolean, level: Int
    ): SelectionState {
        val id = value.getIDWithPath(parentFullPath)
        return if (update) {
            if (value.isSelected == true || forceSelected) {
                selectedIds.add(id)
                selectedLevels[id] = level
            }
            if (value.isSelected == true || forceSelected) SelectionState.FULLY_SELECTED else SelectionState.EMPTY
        } else {
            if (selectedLevels.containsKey(id)) SelectionState.FULLY_SELECTED else SelectionState.EMPTY
        }
    }

    /**
     * Recursive walk over one level of values, starting at level 0. It returns the visible rows in
     * display order, each parent followed by its children when expanded. It also returns whether
     * anything in this list is selected or partial, which lets the caller mark itself
     * PARTIALLY_SELECTED.
     */
    private fun buildCheckBoxItems(
        list: Collection<FilterValue>,
        filterText: String,
        update: Boolean,
        parentFullPath: String,
        level: Int,
        forceSelected: Boolean,
        parentId: String?,
        initialPosition: String,
        isSearchModeActive: Boolean,
        searchText: String
    ): Pair<List<CheckBoxItem>, Boolean> {
        val items = mutableListOf<CheckBoxItem>()
        var hasSelectedChildren = false
        // Counts only the items actually shown, so positions stay consecutive
        var index = 0

        list.forEach { filterValue ->
            if (filterValue.categories.isNullOrEmpty() || level == 2) {
                val id = filterValue.getIDWithPath(parentFullPath)
                if (update) {
                    valuesById[id] = filterValue
                    idsByValue[filterValue] = id
                    // The parent id is null at the top level, so top-level values get no parentIds
                    // entry.
                    parentId?.let { parentIds[id] = it }
                }

                val state = computeSelectionState(filterValue, update, parentFullPath, forceSelected, level)
                if (state == SelectionState.FULLY_SELECTED) hasSelectedChildren = true

                // A null level gives no row, but the maps and selection recorded above still
                // apply.
                FilterLevel.getFilterLevel(level, checkBoxListItem.isFlatList, isDescendantPresent = false)?.let { filterLevel ->
                    val position = if (initialPosition.isEmpty()) "${index + 1}" else "$initialPosition.${index + 1}"
                    val item = filterValue.toCheckBoxItemWithFilter(
                        filter = filterText,
                        path = parentFullPath,
                        hierarchyLevel = filterLevel,
                        selectionState = state,
                        isExpanded = false,
                        position = position,
                        isChildPresent = false
                    )
                    // Recorded before knowing whether the row is kept, so a leaf filtered out of
                    // the rows can still open its ancestors.
                    if (isSearchModeActive && searchText.isNotEmpty() && filterValue.isValueSatisfiesFilter(searchText, false))
                        matchingIds.add(id)
                    // A null item adds no row and does not advance index.
                    item?.let {
                        items.add(it)
                        index++
                    }
                }
            } else {
                val id = filterValue.getIDWithPath(parentFullPath)
                if (update) {
                    valuesById[id] = filterValue
                    idsByValue[filterValue] = id
                    parentId?.let { parentIds[id] = it }
                    // Parents record selection inline rather than through computeSelectionState,
                    // because their shown state also depends on their children.
                    if (filterValue.isSelected == true || forceSelected) {
                        selectedIds.add(id)
                        selectedLevels[id] = level
                    }
                }

                // A parent that matches the filter itself shows all of its children
                val isSelfMatching = !update && filterValue.isValueSatisfiesFilter(
                    filterText,
                    false
                )

                val subFilterText = if (isSelfMatching) "" else filterText

                val nextLevel = level + 1
                val position = if (initialPosition.isEmpty()) "${index + 1}" else "$initialPosition.${index + 1}"
                val filteredValueFullPath = filterValue.getIDWithPath(parentFullPath)
                // On the update pass this was just set above, so a parent selected in the data
                // forces all its children selected; on later passes forceSelected has no effect.
                val initialParentState = selectedLevels.containsKey(filteredValueFullPath)
                // Children are built first because the parent's state and expansion depend on
                // hasSelectedInSubChildren and on the matches found below it.
                val (nestedItems, hasSelectedInSubChildren) = buildCheckBoxItems(
                    filterValue.categories,
                    subFilterText,
                    update,
                    filteredValueFullPath,
                    nextLevel,
                    initialParentState,
                    id,
                    position,
                    isSearchModeActive,
                    searchText = searchText
                )

                FilterLevel.getFilterLevel(level, checkBoxListItem.isFlatList, isDescendantPresent = true)?.let { filterLevel ->
                    if (isSearchModeActive && searchText.isNotEmpty() && filterValue.isValueSatisfiesFilter(searchText, false))
                        matchingIds.add(id)

                    // Own selection wins; otherwise any selected or partial descendant makes the
                    // parent partial. Both cases set hasSelectedChildren, so a single checked leaf
                    // shows its parent and grandparent as PARTIALLY_SELECTED.
                    val finalSelectionState = when {
                        selectedLevels.containsKey(id) -> {
                            hasSelectedChildren = true
                            SelectionState.FULLY_SELECTED
                        }
                        !hasSelectedInSubChildren -> SelectionState.EMPTY
                        else -> {
                            hasSelectedChildren = true
                            SelectionState.PARTIALLY_SELECTED
                        }
                    }

                    // Reads matches recorded by the recursive call above; outside search mode
                    // matchingIds is empty, so this opens nothing.
                    if (hasMatchingDescendant(filterValue)) {
                        expandedIds.add(id)
                    }
                    // With filter text, the update pass opens any parent that has visible child
                    // rows, and later passes use expandedIds. In search mode that set holds only
                    // parents of matches.
                    if (filterText.isNotEmpty()) {
                        val isExpanded = if (update) {
                            if (nestedItems.isNotEmpty()) {
                                expandedIds.add(id)
                                true
                            } else false

                        } else expandedIds.contains(id)
                        val position =
                            if (initialPosition.isEmpty()) "${index + 1}" else "$initialPosition.${index + 1}"
                        val filteredCheckBox = filterValue.toCheckBoxItemWithFilter(
                            filter = filterText,
                            path = parentFullPath,
                            hierarchyLevel = filterLevel,
                            selectionState = finalSelectionState,
                            isExpanded = isExpanded,
                            position = position,
                            isChildPresent = nestedItems.isNotEmpty()
                        )
                        filteredCheckBox?.let { item ->
                            items.add(item)
                            index++
                        }
                        // Children are always built but appended right after their parent only
                        // when it is open, so collapsed rows are discarded.
                        if (isExpanded) items.addAll(nestedItems)
                    } else {
                        // Empty filter text. In search mode this happens when the search was
                        // cleared, or under a self-matching parent. The update pass and a cleared
                        // search open selected or partial parents, because expandedIds was just
                        // emptied. Plain rebuilds keep the user's toggles.
                        val isExpanded = if (!update && (!isSearchModeActive || searchText.isNotEmpty()))
                            expandedIds.contains(id)
                        else
                            when (finalSelectionState) {
                                // Stored so that later rebuilds and onExpandChange treat the
                                // parent as open.
                                SelectionState.FULLY_SELECTED, SelectionState.PARTIALLY_SELECTED -> {
                                    expandedIds.add(id)
                                    true
                                }
                                SelectionState.EMPTY -> false
                            }

                        val position =
                            if (initialPosition.isEmpty()) "${index + 1}" else "$initialPosition.${index + 1}"
                        val filteredCheckBox = filterValue.toCheckBoxItemWithFilter(
                            filter = filterText,
                            path = parentFullPath,
                            hierarchyLevel = filterLevel,
                            selectionState = finalSelectionState,
                            isExpanded = isExpanded,
                            position = position,
                            isChildPresent = false
                        )
                        filteredCheckBox?.let { item ->
                            items.add(item)
                            index++
                        }
                        if (isExpanded) items.addAll(nestedItems)
                    }
                }
            }
        }

        return items to hasSelectedChildren
    }

    // True when any nested value was matched by the current search
    private fun hasMatchingDescendant(value: FilterValue): Boolean {
        // Searches every depth through categories, unlike row building; a value with null
        // categories gives false.
        return value.categories?.any { childValue ->
            val childId = idsByValue[childValue]
            (childId != null && matchingIds.contains(childId)) || hasMatchingDescendant(childValue)
        } ?: false
    }

    /**
     * Builds the rows as a flat or tree list. When text is not empty, it then highlights the first
     * case-insensitive match in each title.
     */
    private fun createListItems(
        text: String,
        update: Boolean,
        isSearchModeActive: Boolean,
        highlightColor: Color?
    ): ImmutableList<CheckBoxItem> {
        // Selected rows come first, then positions are renumbered. Example: A, B, C with only C
        // selected gives C "1", A "2", B "3".
        val rows = if (checkBoxListItem.isFlatList) {
            val selectedItems = mutableListOf<CheckBoxItem>()
            val unselectedItems = mutableListOf<CheckBoxItem>()

            checkBoxListItem.listOfValues.forEach { value ->
                if (update) {
                    // Flat ids are the raw value ids with no parent path, and no parentIds are
                    // stored.
                    valuesById[value.id] = value
                    idsByValue[value] = value.id
                }
                val selectionState = computeSelectionState(value, update, "", forceSelected = false, level = 1)
                val item = value.toCheckBoxItemWithFilter(
                    filter = text,
                    path = "",
                    hierarchyLevel = FilterLevel.FLAT,
                    selectionState = selectionState,
                    isExpanded = false,
                    position = "",
                    isChildPresent = false
                )
                item?.let {
                    if (selectedIds.contains(it.id)) selectedItems.add(it)
                    else unselectedItems.add(it)
                }
            }
            val combinedList = mutableListOf<CheckBoxItem>()
            combinedList.addAll(selectedItems)
            combinedList.addAll(unselectedItems)
            combinedList.mapIndexed { index, item -> item.copy(position = "${index + 1}") }
        } else {
            // Clearing here drops the user's toggles, so search mode shows only parents of matches
            // or, with empty text, selected ones.
            if (isSearchModeActive) {
                expandedIds.clear()
                matchingIds.clear()
            }
            val result = buildCheckBoxItems(
                list = checkBoxListItem.listOfValues,
                filterText = text,
                update = update,
                parentFullPath = "",
                level = 0,
                forceSelected = false,
                parentId = null,
                initialPosition = "",
                isSearchModeActive = isSearchModeActive,
                searchText = text
            )
            // Emptied so that non-search rebuilds and hasMatchingDescendant see no stale matches.
            if (isSearchModeActive) {
                matchingIds.clear()
            }
            result.first
        }

        // Empty text returns the rows unchanged, without highlight work.
        if (text.isEmpty()) return rows.toImmutableList()
        val annotatedValues = rows.map { item ->
            val builder = AnnotatedString.Builder()
            val title = item.title
            // Example: title "Red wine" and text "WINE" give index 4, so characters 4 to 8 get the
            // background and the rest is appended plain.
            val indexOrNull = title.indexOf(text, ignoreCase = true)
            // A null highlight color, allowed by onSearchTextChange, leaves every title unchanged.
            if (indexOrNull != -1 && highlightColor != null) {
                builder.append(title, 0, indexOrNull)
                val spanStyle = SpanStyle(background = highlightColor)
                val spanIndex = builder.pushStyle(spanStyle)
                // The finally block keeps pop paired with pushStyle even if append throws.
                try {
                    builder.append(title, indexOrNull, indexOrNull + text.length)
                } finally {
                    builder.pop(spanIndex)
                }
                builder.append(title, indexOrNull + text.length, title.text.length)
            } else {
                builder.append(title)
            }
            val annotatedText = builder.toAnnotatedString()
            item.copy(title = annotatedText)
        }
        return annotatedValues.toImmutableList()
    }

    /**
     * Removes every ancestor's entry up the parentIds chain, because a parent cannot stay fully
     * selected once a descendant is cleared.
     */
    private fun deselectParent(value: FilterValue) {
        val valueId = idsByValue[value]
        val parentId = parentIds[valueId]
        val parent = valuesById[parentId]

        if (parent != null) {
            selectedLevels.remove(parentId)
            deselectParent(parent)
        }
    }

    // Selects the parent once all of its children are selected, then walks further up
    private fun selectParent(value: FilterValue, hierarchyLevel: Int) {
        val valueId = idsByValue[value]
        val parentId = parentIds[valueId]

        if (parentId != null) {
            val parent = valuesById[parentId]
            if (parent != null) {

                val parentChildren = parent.categories
                // Null categories make allChildrenSelected null, which selects nothing.
                val allChildrenSelected = parentChildren?.all { child ->
                    selectedLevels.containsKey(idsByValue[child])
                }

                // Example: checking the last unselected leaf at level 2 sets its parent to 1; if
                // that completes the grandparent, the grandparent gets 0.
                if (allChildrenSelected == true) {
                    selectedLevels[parentId] = hierarchyLevel - 1
                    selectParent(parent, hierarchyLevel - 1)
                }
            }
        }
    }

    /**
     * Adds or removes every descendant, one level deeper per step. Example: checking a level 1
     * node gives its child 2 and its grandchild 3; this walk goes past level 2, unlike row
     * building.
     */
    private fun propagateSelection(
        value: FilterValue,
        up: Boolean,
        hierarchyLevel: Int
    ) {
        if (value.categories.isNullOrEmpty()) {
            return
        }
        value.categories.forEach { child ->
            val childId = idsByValue[child]

            if (childId != null) {
                if (up)
                    selectedLevels[childId] = hierarchyLevel + 1
                else
                    selectedLevels.remove(childId)
            }
            propagateSelection(child, up, hierarchyLevel + 1)
        }
    }

    /**
     * Sets the item's own entry first, then cascades by level, then rebuilds with the stored
     * search text in non-search mode, which keeps expandedIds.
     */
    fun onCheckedChange(item: CheckBoxItem, isChecked: Boolean, highLightningColor: Color) {
        if (isChecked) {
            selectedLevels[item.id] =
                item.hierarchyLevel.getHierarchyLevelAsInt()
        } else
            selectedLevels.remove(item.id)


        when (item.hierarchyLevel) {
            // A first-level node has no parent, so only its descendants change.
            FilterLevel.FIRST_LEVEL_NODE -> {
                val currentValue = valuesById[item.id]
                currentValue?.let { value ->
                    propagateSelection(
                        value = value,
                        up = isChecked,
                        hierarchyLevel = item.hierarchyLevel.getHierarchyLevelAsInt()
                    )
                }
            }

            FilterLevel.FLAT -> {
                // In a flat list a FLAT item changes only its own entry; in a tree it cascades
                // both down and up.
                if (!checkBoxListItem.isFlatList) {
                    val currentValue = valuesById[item.id]
                    currentValue?.let { value ->
                        propagateSelection(
                            value = value,
                            up = isChecked,
                            hierarchyLevel = item.hierarchyLevel.getHierarchyLevelAsInt()
                        )
                        val hierarchyLevel = item.hierarchyLevel.getHierarchyLevelAsInt()

                        if (isChecked) {
                            selectParent(value = value, hierarchyLevel)
                        } else {
                            deselectParent(value = value)
                        }
                    }
                }
            }

            FilterLevel.SECOND_LEVEL_NODE -> {
                val currentValue = valuesById[item.id]
                currentValue?.let { value ->
                    propagateSelection(
                        value = value,
                        up = isChecked,
                        hierarchyLevel = item.hierarchyLevel.getHierarchyLevelAsInt()
                    )
                    val hierarchyLevel = item.hierarchyLevel.getHierarchyLevelAsInt()

                    if (isChecked) {
                        selectParent(value = value, hierarchyLevel)
                    } else {
                        deselectParent(value = value)
                    }

                }
            }

            // Leaves have no descendants, so only the ancestors are rechecked.
            FilterLevel.SECOND_LEVEL_LEAF,
            FilterLevel.THIRD_LEVEL_LEAF -> {
                val currentValue = valuesById[item.id]
                currentValue?.let { value ->
                    val hierarchyLevel = item.hierarchyLevel.getHierarchyLevelAsInt()

                    if (isChecked) {
                        selectParent(value = value, hierarchyLevel)
                    } else {
                        deselectParent(value = value)
                    }
                }
            }

            // This level changes only the item's own entry.
            FilterLevel.FIRST_LEVEL_LEAF -> {}
        }
        searchResult.value = createListItems(
            searchText,
            update = false,
            isSearchModeActive = false,
            highlightColor = highLightningColor
        )
    }

    /**
     * Toggles one id and rebuilds in non-search mode so that the other expansions survive.
     */
    fun onExpandChange(item: CheckBoxItem, highLightningColor: Color) {
        val id = item.id
        if (expandedIds.contains(id)) {
            expandedIds.remove(item.id)
        } else {
            expandedIds.add(item.id)
        }
        searchResult.value = createListItems(
            searchText,
            update = false,
            isSearchModeActive = false,
            highlightColor = highLightningColor
        )
    }

    /**
     * The text is stored before the rebuild so later check and expand rebuilds use it, and search
     * mode resets expansions to the parents of matches.
     */
    fun onSearchTextChange(searchText: String, highLightningColor: Color?) {
        this.searchText = searchText
        searchResult.value = createListItems(
            searchText,
            update = false,
            isSearchModeActive = true,
            highlightColor = highLightningColor
        )
    }
}
