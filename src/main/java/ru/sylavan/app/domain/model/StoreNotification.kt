/*
 * Plain value holding a notification's id, text and color; as a data class, equality compares all
 * three fields.
 */
package ru.sylavan.app.domain.model

data class StoreNotification(
    val id: Int,
    val text: String,
    val color: String
)
