/*
 * Stands in wherever a CheckBoxListItem action is required but nothing should happen.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import ru.sylavan.app.presentation.main.filters.model.CheckBoxListItem

object NoOpCheckBoxListItemAction : (CheckBoxListItem) -> Unit {
    override fun invoke(item: CheckBoxListItem) = Unit
}
