/*
 * A store notification with its text and an integer importance.
 */
package ru.sylavan.app.domain.model.stores

class StoreNotificationDomain(
    val id: Int,
    val text: String,
    val importance: Int
)
