/*
 * Events that restart a product list query: keep the current filters, apply a new tag-id set, or
 * switch the role tab.
 */
package ru.sylavan.app.presentation.main.filters

import ru.sylavan.app.data.model.request.FilterRoleTab

sealed class NewFilterEvent {
    object DoNothingWithFilters : NewFilterEvent()
    data class NewFilter(val tagsIds: Set<String>) : NewFilterEvent()
    data class NewRole(val newRoleTab: FilterRoleTab) : NewFilterEvent()
}
