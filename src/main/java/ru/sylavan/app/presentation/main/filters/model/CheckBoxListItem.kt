/*
 * Carries one list filter through a Parcel and works out, from its value tree, which values are
 * selected, in breadth-first order.
 */
package ru.sylavan.app.presentation.main.filters.model

import android.os.Parcelable
import java.util.LinkedList
import java.util.Queue
import kotlinx.parcelize.Parcelize
import ru.sylavan.app.domain.model.FilterValue

@Parcelize
data class CheckBoxListItem(
    override val id: String,
    override val isDividerVisible: Boolean,
    val title: String,
    val listOfValues: List<FilterValue>,
    val appliedNames: List<String> = emptyList<String>(),
    val isFlatList: Boolean
): FilterItem, Parcelable {
    /**
     * This is recomputed on each read. The LinkedHashMap keeps insertion order, so ancestors come
     * before their descendants.
     */
    val filtersSortedByAscendingLevel: Map<FilterValue, Int> get() {
        val map: MutableMap<FilterValue, Int> = LinkedHashMap<FilterValue, Int>()
        // A synthetic root wraps the top-level values, so the walk starts from a single queue
        // entry at level 0.
        val rootElement = FilterValue("", "",0,false, listOfValues)
        val queue: Queue<Pair<FilterValue, Int>> = LinkedList<Pair<FilterValue, Int>>()
        queue.add(Pair(rootElement, 0))
        // Breadth-first walk over the value tree, collecting the selected values
        while (queue.isNotEmpty()) {
            val element = queue.poll()
            element?.let { if (it.first.isSelected == true) map[it.first] = it.second }
            // Every child is queued with level 1, however deep it sits in the tree.
            element?.first?.categories?.forEach { queue.add(Pair(it, 1)) }
        }

        return map
    }
}
