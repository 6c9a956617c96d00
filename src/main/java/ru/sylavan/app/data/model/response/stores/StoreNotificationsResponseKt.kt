/*
 * Copies a parsed store notification field for field into its domain form, keeping importance
 * unchanged.
 */
package ru.sylavan.app.data.model.response.stores

import ru.sylavan.app.domain.model.stores.StoreNotificationDomain

//region map
fun StoreNotificationsResponse.toDomain(): StoreNotificationDomain {
    return StoreNotificationDomain(
        id = this.id,
        text = this.text,
        importance = this.importance,
    )
}
//endregion
