/*
 * Store notification: an Int id plus text and color, both kept as strings.
 */
package ru.sylavan.app.data.model.response.main_page

data class StoreNotification(
    val id: Int,
    val text: String,
    val color: String,
)
