/*
 * Maps a filter's depth in a hierarchical list, plus whether the list is flat and whether the
 * filter has children, to a FilterLevel; each constant carries its depth, and FLAT counts as depth
 * 0.
 */
package ru.sylavan.app.presentation.main.filters.model

import ru.sylavan.app.util.CrashReporter

enum class FilterLevel(
    private val hierarchyLevel: Int
) {

    FLAT(0),
    FIRST_LEVEL_NODE(0),
    FIRST_LEVEL_LEAF(0),
    SECOND_LEVEL_NODE(1),
    SECOND_LEVEL_LEAF(1),
    THIRD_LEVEL_LEAF(2);

    fun getHierarchyLevelAsInt(): Int {
        return hierarchyLevel
    }

    companion object {

        fun getFilterLevel(
            hierarchyLevel: Int,
            isFlatList: Boolean,
            isDescendantPresent: Boolean
        ): FilterLevel? {
            // A flat list wins over depth, so (5, true, false) yields FLAT; depth 2 is always a
            // leaf, and any depth other than 0, 1 or 2 is logged and gives null.
            if (isFlatList) {
                return FLAT
            }
            return when (hierarchyLevel) {
                0 -> {
                    if (isDescendantPresent) FIRST_LEVEL_NODE
                    else FIRST_LEVEL_LEAF
                }
                1 -> {
                    if (isDescendantPresent) SECOND_LEVEL_NODE
                    else SECOND_LEVEL_LEAF
                }
                2 -> THIRD_LEVEL_LEAF
                else -> {
                    CrashReporter.log("hierarchyLevel $hierarchyLevel")
                    null
                }
            }
        }
    }
}
