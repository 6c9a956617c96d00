/*
 * A named list of items; isSame compares only the names and ignores the items.
 */
package ru.sylavan.app.domain.model

class PagingGroupEntity<T> (val items: List<T>, val name: String) {
    fun isSame(other: PagingGroupEntity<*>): Boolean {
        return name == other.name
    }

    companion object {
        const val DEFAULT_GROUP_NAME = "Другое"
    }
}
