/*
 * Holds an untyped add-to-list result and optional notifications, which default to null.
 */
package ru.sylavan.app.domain.model.shopping_list

import ru.sylavan.app.domain.model.NotificationAboutAdded

data class AddedToShoppingListModel(
    val data: Any?,
    val notifications: List<NotificationAboutAdded>? = null
)
